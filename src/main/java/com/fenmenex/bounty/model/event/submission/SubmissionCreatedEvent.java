/*
 * Bundles a submission id, task id, maximum submission count and task type. The fields are public
 * and not final, so holders can change them after construction, and the getters return the current
 * values.
 */
package com.fenmenex.bounty.model.event.submission;

import com.fenmenex.bounty.model.enums.TaskType;

public class SubmissionCreatedEvent {

    public Long maxSubmissionCount;
    public Integer submissionId;
    public Integer taskId;
    public TaskType taskType;

    /**
     * The parameter order (submission, task, max count, type) differs from the field order, and
     * all are boxed, so null is accepted for each.
     */
    public SubmissionCreatedEvent(Integer submissionId, Integer taskId, Long maxSubmissionCount, TaskType taskType) {
        this.submissionId = submissionId;
        this.taskId = taskId;
        this.maxSubmissionCount = maxSubmissionCount;
        this.taskType = taskType;
    }

    public Long getMaxSubmissionCount() {
        return maxSubmissionCount;
    }

    public Integer getSubmissionId() {
        return submissionId;
    }

    public Integer getTaskId(){
        return taskId;
    }

    public TaskType getTaskType() { return taskType; }

}
