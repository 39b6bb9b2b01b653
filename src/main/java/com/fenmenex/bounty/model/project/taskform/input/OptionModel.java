/*
 * Holds one selectable option of a task-form input. It is filled from JSON through Gson's
 * @SerializedName mappings and carried between Android components by OptionModel$$Parcelable,
 * which uses these accessors for every field except jump on read, where it assigns the field
 * directly. OrderModel matches saved answers against the id, then sets answerId, extraPayload and
 * the selected flag on the matched option.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionModel {
    @SerializedName("label")
    public String label;
    @SerializedName("optional_label")
    public String optionalLabel;
    @SerializedName("answer_id")
    public Integer answerId;
    @SerializedName("id")
    public Integer id;
    @SerializedName("is_fixed")
    public boolean isFixed;
    @SerializedName("is_destroy")
    public boolean isDestroy;
    @SerializedName("checked")
    public boolean isSelected;
    /**
     * Starts false, so an option whose JSON lacks has_extra_payload reports no extra payload.
     */
    @SerializedName("has_extra_payload")
    public boolean hasExtraPayload = false;
    @SerializedName("is_single_option")
    public boolean isSingleOption;
    @SerializedName("extra_payload")
    public String extraPayload = "";
    /**
     * Elements may be null; the parcel form keeps null elements through a per-element marker.
     */
    @SerializedName("jump")
    public List<Integer> jump;
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * Starts true, so an option is visible unless setVisible(false) is called or a parcel restores
     * it as false.
     */
    public boolean isVisible = true;
    /**
     * A plain int, so it is 0 when never set; it is parceled as a bare int with no null marker.
     */
    public int order;

    public Integer getAnswerId() {
        return answerId;
    }

    public String getExtraPayload() {
        return extraPayload;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Integer> getJump() {
        return jump;
    }

    public String getLabel() {
        return label;
    }

    public String getOptionalLabel() {
        return optionalLabel;
    }

    public int getOrder() {
        return order;
    }

    public boolean hasExtraPayload() {
        return hasExtraPayload;
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSingleOption() {
        return isSingleOption;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * OrderModel.buildAnswer calls setAnswerId together with setExtraPayload and setIsSelected
     * when a saved answer matches this option's id.
     */
    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    public void setExtraPayload(String extraPayload) {
        this.extraPayload = extraPayload;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public void setHasExtraPayload(boolean hasExtraPayload) {
        this.hasExtraPayload = hasExtraPayload;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setIsSingleOption(boolean isSingleOption) {
        this.isSingleOption = isSingleOption;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionalLabel(String optionalLabel) {
        this.optionalLabel = optionalLabel;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Returns only the label, so converting an option to a string yields its label text.
     */
    @NonNull
    @Override
    public String toString() {
        return getLabel();
    }
}
