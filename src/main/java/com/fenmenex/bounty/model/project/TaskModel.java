/*
 * Holds one task as Gson decodes it from JSON through the @SerializedName keys, and acts as a
 * ClusterItem for map clustering, placed at its location. Most accessors return fields as stored.
 * A few derive values: a null distance reads as 0.0, a missing task type falls back to the
 * project's type, and the remaining claims are computed from the claim limit and the user's claim
 * count. TaskModelComparator provides sort orders over reward cash, distance and id, and
 * getComparator chains several of them, using each later one only to break ties.
 */
package com.fenmenex.bounty.model.project;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.RewardModel;
import com.fenmenex.bounty.model.enums.TaskType;
import com.fenmenex.bounty.model.project.constraint.ConstraintModel;
import com.fenmenex.bounty.model.project.taskform.TaskformModel;

import java.util.Comparator;
import java.util.List;

public class TaskModel implements ClusterItem {

    /**
     * Boxed fields such as this one stay null when the JSON omits the key, while primitive fields
     * keep their Java default.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("status")
    public Status status;

    @SerializedName("task_type")
    public TaskType type;

    @SerializedName("title")
    public String name;

    /**
     * Subtracted from claimLimit in getRemainingClaimCount; being a primitive, it reads as 0 when
     * absent.
     */
    @SerializedName("worker_claim_count")
    public int userClaimCount;

    @SerializedName("description")
    public String longDescription;

    /**
     * Starts as true, so it stays true unless the JSON supplies false.
     */
    @SerializedName("is_description_required")
    public boolean isDescriptionRequired = true;

    @SerializedName("task_form")
    public TaskformModel taskformModel;

    @SerializedName("scheduling")
    public String scheduling;

    @SerializedName("location")
    public LocationModel location;

    @SerializedName("score")
    public Integer score;

    /**
     * Boxed so that null stays distinct from true and false; the parcel wrapper also keeps all
     * three states.
     */
    @SerializedName("viewable")
    public Boolean viewableStatus;

    @SerializedName("question_count")
    public Integer questionCount;

    @SerializedName("max_submission_count")
    public Long maxSubmissionCount;

    @SerializedName("claim_limit")
    public Integer claimLimit;

    @SerializedName("constraints")
    public ConstraintModel constraint;

    @SerializedName("reward")
    public RewardModel reward;

    @SerializedName("questions")
    public List<String> questions;

    @SerializedName("project")
    public ProjectModel project;

    @SerializedName("short_description")
    public String shortDescription;

    /**
     * Starts as false, so it stays false unless the JSON supplies true.
     */
    @SerializedName("accept_identity_verified_users")
    public boolean accept_identity_verified_users = false;

    @SerializedName("address")
    public String address;

    /**
     * Can be null; getDistance and the distance sorts then treat the task as being at 0.0.
     */
    @SerializedName("distance")
    public Double distance;

    /**
     * Shortcut to TaskModelComparator.getComparator, which builds the combined comparator.
     */
    public static Comparator<TaskModel> getComparator(final TaskModel.TaskModelComparator... comparators) {
        return TaskModelComparator.getComparator(comparators);
    }

    public String getAddress() {
        return address;
    }

    public Integer getClaimLimit() {
        return claimLimit;
    }

    public ConstraintModel getConstraint() {
        return constraint;
    }

    public Double getDistance() {
        // A null distance becomes 0.0, so an unknown distance sorts the same as a distance of
        // zero.
        return distance == null ? 0.0 : distance;
    }

    public Integer getId() {
        return id;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Long getMaxSubmissionCount() {
        return maxSubmissionCount;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        // Builds a new LatLng from the location's coordinates on each call; with no location the
        // result is null.
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }

        return null;
    }

    @Override
    public String getTitle() {
        // Both getTitle and getSnippet return null, so the cluster item carries no title or
        // snippet text.
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public ProjectModel getProject() {
        return project;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public List<String> getQuestions() {
        return questions;
    }

    public Integer getRemainingClaimCount() {
        // With claimLimit 3 and userClaimCount 1 the result is 2; a null limit gives null. No
        // clamping is applied, so a count above the limit gives a negative number.
        return getClaimLimit() != null ? getClaimLimit() - getUserClaimCount() : null;
    }

    public RewardModel getReward() {
        return reward;
    }

    public String getScheduling() {
        return scheduling;
    }

    public Integer getScore() {
        return score;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Status getStatus() {
        return status;
    }

    public TaskformModel getTaskformModel() {
        return taskformModel;
    }

    public TaskType getType() {
        // A task with no type of its own takes the project's type; the result is null only when
        // both the task type and the project are missing.
        if (type == null && getProject() != null) {
            return getProject().getType();
        }

        return type;
    }

    public int getUserClaimCount() {
        return userClaimCount;
    }

    public Boolean getViewableStatus() {
        return viewableStatus;
    }

    public boolean isAccept_identity_verified_users() {
        return accept_identity_verified_users;
    }

    public boolean isDescriptionRequired() {
        return isDescriptionRequired;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClaimLimit(Integer claimLimit) {
        this.claimLimit = claimLimit;
    }

    public void setConstraint(ConstraintModel constraint) {
        this.constraint = constraint;
    }

    public void setDescriptionRequired(boolean isDescriptionRequired) {
        this.isDescriptionRequired = isDescriptionRequired;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setMaxSubmissionCount(Long maxSubmissionCount) {
        this.maxSubmissionCount = maxSubmissionCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProject(ProjectModel project) {
        this.project = project;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestions(List<String> questions) {
        this.questions = questions;
    }

    public void setReward(RewardModel reward) {
        this.reward = reward;
    }

    public void setScheduling(String scheduling) {
        this.scheduling = scheduling;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTaskformModel(TaskformModel taskformModel) {
        this.taskformModel = taskformModel;
    }

    public void setType(TaskType type) {
        this.type = type;
    }

    public void setUserClaimCount(int userClaimCount) {
        this.userClaimCount = userClaimCount;
    }

    public void setViewableStatus(Boolean viewableStatus) {
        this.viewableStatus = viewableStatus;
    }

    /**
     * The JSON uses the lowercase strings, while the parcel wrapper stores the Java constant
     * names.
     */
    public enum Status {

        @SerializedName("available")
        AVAILABLE,

        @SerializedName("in_progress")
        IN_PROGRESS,

        @SerializedName("not_available")
        NOT_AVAILABLE
    }

    /**
     * Each constant is a ready-made Comparator over TaskModel, and each one reaches its values
     * through the model's getters.
     */
    public enum TaskModelComparator implements Comparator<TaskModel> {

        REWARD_DESCENDING_SORT {
            @Override
            public int compare(TaskModel one, TaskModel two) {
                // Swapping the arguments gives descending order: cash amounts 10 and 5 sort the 10
                // first.
                return Double.compare(two.getReward().getCash().getAmount(), one.getReward().getCash().getAmount());
            }
        },

        REWARD_ASCENDING_SORT {
            @Override
            public int compare(TaskModel one, TaskModel two) {
                return Double.compare(one.getReward().getCash().getAmount(), two.getReward().getCash().getAmount());
            }
        },

        DISTANCE_ASCENDING_SORT {
            @Override
            public int compare(TaskModel one, TaskModel two) {
                // Compares the getDistance values, so tasks with a null distance rank as 0.0,
                // ahead of any positive distance.
                return Double.compare(one.getDistance(), two.getDistance());
            }
        },

        DISTANCE_DESCENDING_SORT {
            @Override
            public int compare(TaskModel one, TaskModel two) {
                return Double.compare(two.getDistance(), one.getDistance());
            }
        },

        ID_ASCENDING_SORT {
            @Override
            public int compare(TaskModel one, TaskModel two) {
                // Both ids are unboxed and widened to double before they are compared.
                return Double.compare(one.getId(), two.getId());
            }
        };

        /**
         * Tries the given comparators in order and returns the first non-zero result. For example,
         * DISTANCE_ASCENDING_SORT then ID_ASCENDING_SORT sorts by distance and breaks ties by id.
         * If every comparator returns 0, or none are given, the two tasks count as equal.
         */
        public static Comparator<TaskModel> getComparator(final TaskModelComparator... comparators) {
            return (TaskModel one, TaskModel two) -> {
                for (final TaskModelComparator option : comparators) {
                    final int result = option.compare(one, two);
                    if (result != 0) {
                        return result;
                    }
                }

                return 0;
            };
        }
    }
}
