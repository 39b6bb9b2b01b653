package com.fenmenex.bounty.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error carrying a question order and a validation message, mapped by Gson from "question_order"
 * and "validation_message". questionOrder is an Integer, so a missing order stays null.
 */
public class QuestionCompletionError extends ErrorModel{

    @SerializedName("question_order")
    public Integer questionOrder;

    @SerializedName("validation_message")
    public String validationMessage;

    /**
     * No args constructor for use in serialization
     */
    public QuestionCompletionError() {
    }

    /**
     * @return question order
     */
    public Integer getQuestionOrder() {
        return questionOrder;
    }

    /**
     * @return validation message
     */
    public String getValidationMessage() {
        return validationMessage;
    }

    /**
     * sets the question order
     */
    public void setQuestionOrder(Integer questionOrder) {
        this.questionOrder = questionOrder;
    }

    /**
     * sets the validation message
     */
    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    /**
     * @param questionOrder question order
     * @param validationMessage validation message
     */
    public QuestionCompletionError(Integer questionOrder, String validationMessage) {
        // Either argument may be null; both are stored as given.
        this.questionOrder = questionOrder;
        this.validationMessage = validationMessage;
    }
}
