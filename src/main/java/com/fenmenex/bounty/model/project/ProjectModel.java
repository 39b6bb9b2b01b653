/*
 * Holds one project as plain public fields that Gson maps to JSON keys through @SerializedName and
 * that ProjectModel$$Parcelable copies field by field. The getters and setters read and assign the
 * fields directly, with no checks.
 */
package com.fenmenex.bounty.model.project;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.RewardModel;
import com.fenmenex.bounty.model.enums.SupportType;
import com.fenmenex.bounty.model.enums.TaskType;

import java.util.ArrayList;
import java.util.List;

public class ProjectModel {

    @SerializedName("account_name")
    public String accountName;

    @SerializedName("description")
    public String description;

    @SerializedName("extra_text")
    public String extraText;

    /**
     * Integer rather than int so a missing id stays null; the Parcel wrapper writes it as a flag
     * followed by the value.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    /**
     * The JSON key logo_url fills photoURL, and wallpaper_url further down fills wallpaperURL.
     */
    @SerializedName("logo_url")
    public String photoURL;

    /**
     * Starts as an empty string, which stays when the JSON omits project_category because Gson can
     * build this class through its no-argument constructor.
     */
    @SerializedName("project_category")
    public String projectCategory = "";

    /**
     * The JSON key min_reward fills the field named reward.
     */
    @SerializedName("min_reward")
    public RewardModel reward;

    @SerializedName("scheduling")
    public String scheduling;

    @SerializedName("short_description")
    public String shortDescription;

    @SerializedName("support_type")
    public SupportType supportType;

    @SerializedName("tag")
    public String tagName;

    /**
     * Starts as an empty list, so a project whose JSON omits tasks yields size 0; setTasks can
     * still store null, which the Parcel wrapper encodes as -1.
     */
    @SerializedName("tasks")
    public List<TaskModel> tasks = new ArrayList<>(0);

    /**
     * The JSON key project_type fills type, a TaskType.
     */
    @SerializedName("project_type")
    public TaskType type;

    @SerializedName("wallpaper_url")
    public String wallpaperURL;

    /**
     * Both flags default to false when their JSON key is absent.
     */
    @SerializedName("is_community")
    public boolean isCommunity = false;

    @SerializedName("accept_identity_verified_users")
    public boolean accept_identity_verified_users = false;

    public String getAccountName() {
        return accountName;
    }

    public String getDescription() {
        return description;
    }

    public String getExtraText(){ return extraText; }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getProjectCategory() {
        return projectCategory;
    }

    public RewardModel getReward() {
        return reward;
    }

    public String getScheduling() {
        return scheduling;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public SupportType getSupportType() {
        return supportType;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Returns the held list itself, so changes made through it alter this project.
     */
    public List<TaskModel> getTasks() {
        return tasks;
    }

    public TaskType getType() {
        return type;
    }

    public String getWallpaperURL() {
        return wallpaperURL;
    }

    /**
     * Getter for isCommunity; the matching setter is setCommunity.
     */
    public boolean isCommunity() {
        return isCommunity;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setCommunity(boolean community) {
        isCommunity = community;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setProjectCategory(String projectCategory) {
        this.projectCategory = projectCategory;
    }

    public void setReward(RewardModel reward) {
        this.reward = reward;
    }

    public void setScheduling(String scheduling) {
        this.scheduling = scheduling;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSupportType(SupportType supportType) {
        this.supportType = supportType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTasks(List<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public void setType(TaskType type) {
        this.type = type;
    }

    public void setWallpaperURL(String wallpaperURL) {
        this.wallpaperURL = wallpaperURL;
    }

    public boolean isAccept_identity_verified_users() {
        return accept_identity_verified_users;
    }

    /**
     * Pairs with isAccept_identity_verified_users and assigns the field as given.
     */
    public void setIsAccept_identity_verified_users(boolean accept_identity_verified_users) {
        this.accept_identity_verified_users = accept_identity_verified_users;
    }
}
