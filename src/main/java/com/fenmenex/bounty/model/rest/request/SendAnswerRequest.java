package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendAnswerRequest {
    @SerializedName("c_to_c_submission")
    public Submission submission;

    public static class Submission {
        @SerializedName("c_to_c_question_id")
        public Integer questionId;

        /**
         * Each element contributes one chosen option id, so one submission can carry several
         * options for the same question.
         */
        @SerializedName("c_to_c_answers_attributes")
        public List<AnswersAttributes> answersAttributes;

        public Submission(Integer questionId, List<AnswersAttributes> answersAttributes) {
            this.questionId = questionId;
            this.answersAttributes = answersAttributes;
        }
    }

    public static class AnswersAttributes {
        @SerializedName("c_to_c_question_option_id")
        public Integer questionOptionId;

        public AnswersAttributes(Integer questionOptionId) {
            this.questionOptionId = questionOptionId;
        }
    }

    public SendAnswerRequest(Submission submission) {
        this.submission = submission;
    }
}
