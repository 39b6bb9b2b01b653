package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerListResponse extends BaseResponse {
    @SerializedName("data")
    public List<Submission> submissionList;

    public class Submission {
        @SerializedName("id")
        public Integer id;
        @SerializedName("c_to_c_question")
        public OMQuestionModel question;
        @SerializedName("c_to_c_answers")
        public List<Answer> answers;

        public Submission(Integer id, OMQuestionModel question, List<Answer> answers) {
            this.id = id;
            this.question = question;
            this.answers = answers;
        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public Integer getId() {
            return id;
        }

        public OMQuestionModel getQuestion() {
            return question;
        }
    }

    public class Answer {
        @SerializedName("c_to_c_question_option_id")
        public Integer questionOptionId;

        public Answer(Integer questionOptionId) {
            this.questionOptionId = questionOptionId;
        }

        public Integer getQuestionOptionId() {
            return questionOptionId;
        }
    }

    public MyAnswerListResponse(List<Submission> submissionList) {
        this.submissionList = submissionList;
    }

    public List<Submission> getSubmissionList() {
        return submissionList;
    }

    /**
     * Marks choices in place on the question objects held by this response, and returns those same
     * objects, one per submission in list order. Flags are only set to true and never cleared.
     * Example: a question with choices 1, 2 and 3 and answers [2, null] comes back with choice 2
     * selected, and the null answer is ignored.
     */
    public List<OMQuestionModel> getQuestions() {
        List<OMQuestionModel> omQuestionModelList = new ArrayList<>();
        // A null submission list, answers list or choices list ends in NullPointerException.
        for (Submission submission : getSubmissionList()) {
            for (Answer answer : submission.getAnswers()) {
                for (OMChoiceModel choice : submission.getQuestion().getChoices()) {
                    // The null check keeps an answer without an option id from matching any
                    // choice.
                    if (answer.getQuestionOptionId() != null && answer.getQuestionOptionId().equals(choice.getId())) {
                        choice.setSelected(true);
                    }
                }
            }

            omQuestionModelList.add(submission.getQuestion());
        }

        return omQuestionModelList;
    }
}
