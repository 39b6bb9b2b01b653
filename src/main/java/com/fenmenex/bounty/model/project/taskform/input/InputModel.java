package com.fenmenex.bounty.model.project.taskform.input;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.taskform.MediaModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Question model for a task form, filled by Gson from the server JSON. The answer hooks here
 * (buildAnswer, getAnswer, getStringAnswer, isAnswered, setDefaultAnswer, validate) only return
 * empty or false defaults in this class.
 */
public class InputModel {
    /**
     * Fields and Properties
     */
    @SerializedName("is_random")
    public boolean isRandom = false;

    @SerializedName("is_visible")
    public boolean isVisible = true;

    @SerializedName("constraints")
    public ConstraintModel constraintModel;

    public boolean isInteractionBlocked, isLockableInformationShown;

    @SerializedName("media")
    public MediaModel mediaModel;

    public EvaluationNotesResponseModel evaluationNote;

    @SerializedName("validation_message")
    public String validationMessage;

    public boolean isSeen;

    @SerializedName("label")
    public String label;

    @SerializedName("description")
    public String description;

    @SerializedName("is_lockable")
    public boolean isLockable = false;

    /**
     * Boxed so that a missing id stays null. hashCode needs it to be set.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("is_completed")
    public boolean isCompleted;

    @SerializedName("relations")
    public List<InputRelationModel> inputRelationModelList;

    @SerializedName("question_number")
    public int questionNumber;

    @SerializedName("option_group")
    public List<OptionGroupModel> optionGroupModel;

    /*
     * Getter & Setter Methods
     */
    public ConstraintModel getConstraintModel() {
        return constraintModel;
    }

    public String getDescription() {
        return description;
    }

    public EvaluationNotesResponseModel getEvaluationNote() {
        return evaluationNote;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    public List<InputRelationModel> getInputRelationModelList() {
        return inputRelationModelList;
    }

    public String getLabel() {
        return label;
    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    /**
     * Returns {@link OptionGroupModel}
     *
     * @return The OptionGroupModel
     */
    public List<OptionGroupModel> getOptionGroupModel() {
        return optionGroupModel;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    /**
     * Return the list of jumps of the selected options if any else empty list
     *
     * @return list
     */
    public List<Integer> getVisibleJumpQuestions() {
        List<Integer> jumpList = new ArrayList<>();
        if (getOptionGroupModel() != null) {
            // Only the first option group is read. A non-null but empty list throws
            // IndexOutOfBoundsException here.
            List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
            for (int index = 0; index < optionModelList.size(); index++) {
                OptionModel optionModel = optionModelList.get(index);
                if (optionModel.getJump() != null) {
                    for (Integer jump : optionModel.getJump()) {
                        // Only selected options add their jumps. Duplicates are dropped and
                        // first-seen order is kept. For example, selected jumps [3,5] and [5,7]
                        // give [3,5,7].
                        if (optionModel.isSelected()) {
                            if (!jumpList.contains(jump)) {
                                jumpList.add(jump);
                            }
                        }
                    }
                }
            }
        }
        return jumpList;
    }

    /**
     * Return the visible options else empty list
     *
     * @return list of visible options
     */
    public List<OptionModel> getVisibleOptions() {
        List<OptionModel> optionModelList = new ArrayList<>();
        // There is no null check here, so optionGroupModel must be non-null and non-empty before
        // this is called.
        for (OptionModel optionModel : getOptionGroupModel().get(0).getOptionModelList()) {
            if (optionModel.isVisible()) {
                optionModelList.add(optionModel);
            }
        }
        return optionModelList;
    }

    /**
     * Return true if the question has any visible options
     *
     * @return true if any option is visible
     */
    public boolean hasVisibleOption() {
        return !getVisibleOptions().isEmpty();
    }

    @Override
    public int hashCode() {
        // Unboxes id, so a null id throws NullPointerException.
        return getId();
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isInteractionBlocked() {
        return isInteractionBlocked;
    }

    public boolean isLockable() {
        return isLockable;
    }

    public boolean isLockableInformationShown() {
        return isLockableInformationShown;
    }

    public boolean isRandom() {
        return isRandom;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setConstraintModel(ConstraintModel constraintModel) {
        this.constraintModel = constraintModel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvaluationNote(EvaluationNotesResponseModel evaluationNote) {
        this.evaluationNote = evaluationNote;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInputRelationModelList(List<InputRelationModel> inputRelationModelList) {
        this.inputRelationModelList = inputRelationModelList;
    }

    public void setInteractionBlocked(boolean interactionBlocked) {
        isInteractionBlocked = interactionBlocked;
    }

    public void setIsSeen(boolean seen) {
        isSeen = seen;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLockable(boolean lockable) {
        isLockable = lockable;
    }

    public void setLockableInformationShown(boolean lockableInformationShown) {
        isLockableInformationShown = lockableInformationShown;
    }

    public void setMediaModel(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }

    public void setOptionGroupModel(List<OptionGroupModel> optionGroupModel) {
        this.optionGroupModel = optionGroupModel;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setRandom(boolean random) {
        isRandom = random;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
        // Hiding a question resets its answer to the default. Making it visible again does not
        // restore the earlier answer.
        if (!isVisible) {
            setDefaultAnswer();
        }
    }

    /**
     * This method checks that the given value lies within the limit's minimum and maximum.
     *
     * @param limitModel : {@link LimitModel} object.
     * @param value      : Double value to check.
     * @return : Returns boolean, stating that value is in limit range or not.
     */
    public boolean checkLimit(final LimitModel limitModel, final Double value) {
        if (limitModel != null) {
            // Both bounds are inclusive and a null limit or bound passes. With min 1 and max 5,
            // the value 5 passes and 5.1 fails. The value is unboxed, so it must not be null.
            if (limitModel.getMin() != null && value < limitModel.getMin()) {
                return false;
            }
            // Written as a negation so that NaN fails when a max is set. It still passes the min
            // test.
            if (limitModel.getMax() != null && !(value <= limitModel.getMax())) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method checks that the given list size lies within the limit's minimum and maximum.
     *
     * @param limitModel : {@link LimitModel} object.
     * @param data       : List whose size is checked.
     * @return : Returns boolean, stating that limit followed or not.
     */
    public boolean checkLimit(final LimitModel limitModel, final List<?> data) {
        if (limitModel != null) {
            // Bounds are truncated by intValue, so a min of 2.7 requires at least 2 items.
            if (limitModel.getMin() != null && data.size() < limitModel.getMin().intValue()) {
                return false;
            }
            if (limitModel.getMax() != null && data.size() > limitModel.getMax().intValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param limitModel {@link LimitModel}
     * @param text       text whose characters or words are counted
     * @return true if the character or word count of text lies within the limit's minimum and maximum, else false
     */
    public boolean checkLimit(LimitModel limitModel, String text) {
        // With no limit type, any text passes.
        if (limitModel != null && limitModel.getType() != null) {

            if (limitModel.getType().equals(LimitModel.Type.CHARACTER)) {

                if (limitModel.getMin() != null && text.length() < limitModel.getMin().intValue()) {
                    return false;
                }

                if (limitModel.getMax() != null && text.length() > limitModel.getMax().intValue()) {
                    return false;
                }

            } else if (limitModel.getType().equals(LimitModel.Type.WORD)) {

                // Words are runs split on whitespace. Trailing whitespace adds nothing, but
                // leading whitespace adds an empty first token, so " a b" counts as 3.
                if (limitModel.getMin() != null && text.split("\\s+").length < limitModel.getMin().intValue()) {
                    return false;
                }

                if (limitModel.getMax() != null && text.split("\\s+").length > limitModel.getMax().intValue()) {
                    return false;
                }

            }

        }
        return true;
    }

    /**
     * This method checks that the given list size does not exceed the limit's maximum.
     *
     * @param limitModel : {@link LimitModel} object.
     * @param data       : List whose size is checked.
     * @return : Returns boolean, stating that the size is within the maximum or not.
     */
    public boolean checkMaxLimit(final LimitModel limitModel, final List<?> data) {
        // Only the maximum is checked, and the minimum is ignored. A null limit or null max
        // passes.
        if (limitModel == null || limitModel.getMax() == null) {
            return true;
        }
        return (data.size() <= limitModel.getMax().intValue());
    }

    public void buildAnswer(AnswerResponseModel answerResponseModel) {

    }

    /**
     * This method returns the selected answer
     */
    public List<BaseAnswerModel> getAnswer() {
        return new ArrayList<>();
    }

    /**
     * Returns the selected string answer
     *
     * @return The Answer
     */
    public String getStringAnswer() {
        return "";
    }

    public boolean isAnswered() {
        return false;
    }

    /**
     * Return the jump questions list
     *
     * @param isVisible true if need visible jump question list else all the jump question
     * @return list of jump questions
     */
    public List<Integer> getJumpQuestions(boolean isVisible) {
        List<Integer> jumpList = new ArrayList<>();
        List<Integer> visibleJumpList = new ArrayList<>();
        // Unlike the other jump methods, this one also tolerates a null first group.
        if (getOptionGroupModel() != null && getOptionGroupModel().get(0) != null) {
            List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
            for (int index = 0; index < optionModelList.size(); index++) {
                OptionModel optionModel = optionModelList.get(index);
                if (optionModel.getJump() != null) {
                    for (Integer jump : optionModel.getJump()) {
                        if (!jumpList.contains(jump)) {
                            jumpList.add(jump);
                        }
                        // This calls isVisible(), the question's own visibility, and not the
                        // parameter. A hidden question therefore never adds visible jumps,
                        // whatever its selections.
                        if (isVisible() && optionModel.isSelected()) {
                            if (!visibleJumpList.contains(jump)) {
                                visibleJumpList.add(jump);
                            }
                        }
                    }
                }
            }
        }
        // The parameter only chooses which list is returned. Both lists are built either way.
        if (isVisible) {
            return visibleJumpList;
        } else {
            return jumpList;
        }
    }

    /**
     * Return the list of all jumps if any else empty list
     *
     * @return list
     */
    public List<Integer> getAllJumpQuestions() {
        // Collects the jumps of every option, selected or not, without duplicates and in
        // first-seen order.
        List<Integer> jumpList = new ArrayList<>();
        if (getOptionGroupModel() != null) {
            List<OptionModel> optionModelList = getOptionGroupModel().get(0).getOptionModelList();
            for (int index = 0; index < optionModelList.size(); index++) {
                OptionModel optionModel = optionModelList.get(index);
                if (optionModel.getJump() != null) {
                    for (Integer jump : optionModel.getJump()) {
                        if (!jumpList.contains(jump)) {
                            jumpList.add(jump);
                        }
                    }
                }
            }
        }
        return jumpList;
    }

    public void setDefaultAnswer() {

    }

    public void validate() {

    }
}
