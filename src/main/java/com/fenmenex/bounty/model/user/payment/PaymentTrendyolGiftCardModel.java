/*
 * Payment information model whose contact details live in a nested information object, which Gson
 * reads from the JSON key "data". The email and name accessors forward to that object, so callers
 * see flat properties, while the id and title passed up belong to the parent model.
 */
package com.fenmenex.bounty.model.user.payment;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.user.payment.types.UserTrendyolGiftCardInformationModel;

public class PaymentTrendyolGiftCardModel extends PaymentInformationModel {

    @SerializedName("data")
    public UserTrendyolGiftCardInformationModel userTrendyolGiftCardInformationModel = new UserTrendyolGiftCardInformationModel();

    public PaymentTrendyolGiftCardModel() {
        super();
    }
    
    public String getEmail() {
        return userTrendyolGiftCardInformationModel.getEmail();
    }

    public String getFirstName() {
        return userTrendyolGiftCardInformationModel.getFirstName();
    }

    public String getLastName() {
        return userTrendyolGiftCardInformationModel.getLastName();
    }

    public void setEmail(String email) {
        userTrendyolGiftCardInformationModel.setEmail(email);
    }

    public void setFirstName(String firstName) {
        userTrendyolGiftCardInformationModel.setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        userTrendyolGiftCardInformationModel.setLastName(lastName);
    }

    /**
     * Passes id and title to the parent constructor and builds a new nested object from the three
     * contact values.
     */
    public PaymentTrendyolGiftCardModel(Integer id, String title, String email, String firstName, String lastName) {
        super(id, title);
        this.userTrendyolGiftCardInformationModel = new UserTrendyolGiftCardInformationModel(email, firstName, lastName);
    }
}
