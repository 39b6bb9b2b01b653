/*
 * Gson fills these public fields by their serialized names, and the id and barrage amount are
 * boxed so a missing value stays null instead of 0. The parcel wrapper builds an empty instance
 * and assigns the fields directly. The three-argument constructor sets only name, code and barrage
 * amount.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class for a given country's properties
 */
public class CountryModel {

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;

    /**
     * Because this is a boxed Double, a missing barrage_amount stays null, and the parcel marks
     * that null with a -1 flag.
     */
    @SerializedName("barrage_amount")
    public Double barrageAmount;

    @SerializedName("social_media_accounts")
    public SocialMediaAccountsModel socialMediaAccountsModel;

    @SerializedName("currency")
    public CurrencyModel currencyModel;

    /**
     * This is declared as List, but a parcel round trip returns an ArrayList, and a null list
     * comes back null.
     */
    @SerializedName("payment_types")
    public List<String> paymentTypes;

    /*The generated parcel reader requires a no-argument constructor*/
    public CountryModel() {

    }


    /**
     * @param name          The country's name
     * @param code          The country code
     * @param barrageAmount The barrage amount
     */
    public CountryModel(String name, String code, Double barrageAmount) {
        // This constructor leaves the id, currency, social media accounts and payment types null.
        this.name = name;
        this.code = code;
        this.barrageAmount = barrageAmount;
    }

    public Double getBarrageAmount() {
        return barrageAmount;
    }

    public String getCode() {
        return code;
    }

    public CurrencyModel getCurrencyModel() {
        return currencyModel;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPaymentTypes() {
        return paymentTypes;
    }

    public SocialMediaAccountsModel getSocialMediaAccountsModel() {
        return socialMediaAccountsModel;
    }

    public void setBarrageAmount(Double barrageAmount) {
        this.barrageAmount = barrageAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrencyModel(CurrencyModel currencyModel) {
        this.currencyModel = currencyModel;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentTypes(List<String> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setSocialMediaAccountsModel(SocialMediaAccountsModel socialMediaAccountsModel) {
        this.socialMediaAccountsModel = socialMediaAccountsModel;
    }
}
