/*
 * Holds one transaction as received in JSON: a boxed id and createdAt, a CashModel total, a status
 * and a validation message, all nullable and mapped by Gson through @SerializedName;
 * TransactionModel$$Parcelable writes the fields directly.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.CashModel;

public class TransactionModel {
    @SerializedName("id") public Integer id;
    @SerializedName("total") public CashModel total;
    @SerializedName("status") public Status status;
    @SerializedName("created_at") public Long createdAt;
    @SerializedName("validation_message") public String validationMessage;

    public Long getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Status getStatus() {
        return status;
    }

    public CashModel getTotal() {
        return total;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTotal(CashModel total) {
        this.total = total;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    /**
     * Gson matches the lowercase JSON strings fulfilled and rejected through these annotations,
     * while the parcel uses the uppercase constant names.
     */
    public enum Status {
        @SerializedName("fulfilled") FULFILLED,
        @SerializedName("rejected") REJECTED
    }

    /**
     * Leaves every field null; TransactionModel$$Parcelable.read relies on it before filling the
     * fields.
     */
    public TransactionModel() {
    }
}
