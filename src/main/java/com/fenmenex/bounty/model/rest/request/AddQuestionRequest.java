/*
 * Request body that wraps one OMQuestionModel under the JSON key c_to_c_question, exactly as the
 * caller built it.
 */
package com.fenmenex.bounty.model.rest.request;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;

public class AddQuestionRequest {

    @SerializedName("c_to_c_question")
    public OMQuestionModel question;

    public AddQuestionRequest(OMQuestionModel pQuestion) {
        question = pQuestion;
    }
}
