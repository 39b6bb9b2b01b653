/*
 * Holds one task submission as public fields that Gson fills from JSON through @SerializedName and
 * that SubmissionModel$$Parcelable copies field by field, with a Status enum for its state.
 * Accessors assign and return the fields directly.
 */
package com.fenmenex.bounty.model.project;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.taskform.input.AnswerResponseModel;
import com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel;

import java.util.Date;
import java.util.List;

public class SubmissionModel {

    /**
     * Gson maps these constants to and from lower-case strings such as in_progress, while the
     * Parcel wrapper writes the Java names such as IN_PROGRESS, so the two forms are not
     * interchangeable.
     */
    public enum Status {
        @SerializedName("in_progress")
        IN_PROGRESS,

        @SerializedName("uploading")
        UPLOADING,

        @SerializedName("submitted")
        SUBMITTED,

        @SerializedName("accepted")
        ACCEPTED,

        @SerializedName("withdrawn")
        WITHDRAWN,

        @SerializedName("rejected")
        REJECTED
    }

    /**
     * Leaves status null; the Parcel reader builds instances through this constructor before
     * filling the fields.
     */
    public SubmissionModel(){ }

    @SerializedName("error")
    public String error;

    @SerializedName("task")
    public TaskModel task;

    /**
     * Integer, so a missing id stays null.
     */
    @SerializedName("id")
    public Integer id;

    /**
     * Carried in a Parcel through Java serialization.
     */
    @SerializedName("created_at")
    public Date createdAt;

    /**
     * Nullable Long; the Parcel wrapper writes it as an int flag followed by a long.
     */
    @SerializedName("remaining_time")
    public Long remainingTime;

    @SerializedName("is_editable")
    public boolean isEditable = false;

    @SerializedName("location")
    public LocationModel location;

    @SerializedName("validation_message")
    public String validationMessage;

    /**
     * The JSON key answers fills this list and evaluation_notes fills the next; neither has a
     * default, so both stay null when absent.
     */
    @SerializedName("answers")
    public List<AnswerResponseModel> answerResponseModelList;

    @SerializedName("evaluation_notes")
    public List<EvaluationNotesResponseModel> evaluationNotesResponseModel;

    @SerializedName("status")
    public Status status;

    /**
     * Uses the key isUploading, unlike the snake_case keys above; defaults to false like
     * isEditable.
     */
    @SerializedName("isUploading")
    public boolean isUploading = false;

    /**
     * Returns the held list itself rather than a copy.
     */
    public List<AnswerResponseModel> getAnswerResponseModelList() {
        return answerResponseModelList;
    }

    public void setAnswerResponseModelList(List<AnswerResponseModel> answerResponseModelList) {
        this.answerResponseModelList = answerResponseModelList;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    /**
     * Sets only status; every other field keeps its default.
     */
    public SubmissionModel(Status status) {
        this.status = status;
    }

    public TaskModel getTask() {
        return task;
    }

    public void setTask(TaskModel task) {
        this.task = task;
    }

    public String getError(){
        return error;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public LocationModel getLocation() {
        return location;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<EvaluationNotesResponseModel> getEvaluationNotesResponseModel() {
        return evaluationNotesResponseModel;
    }

    public void setEvaluationNotesResponseModel(List<EvaluationNotesResponseModel> evaluationNotesResponseModel) {
        this.evaluationNotesResponseModel = evaluationNotesResponseModel;
    }
}
