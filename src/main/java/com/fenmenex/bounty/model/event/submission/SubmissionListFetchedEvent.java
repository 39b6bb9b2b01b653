/*
 * Wraps a list of submission models. The constructor stores the given reference and the getter
 * returns that same list, so changes to it are seen by every holder.
 */
package com.fenmenex.bounty.model.event.submission;

import com.fenmenex.bounty.model.project.SubmissionModel;

import java.util.List;

public class SubmissionListFetchedEvent {

    public List<SubmissionModel> submissionModelList;

    public SubmissionListFetchedEvent(List<SubmissionModel> submissionModelList) {
        this.submissionModelList = submissionModelList;
    }

    public List<SubmissionModel> getSubmissionModelList() {
        return submissionModelList;
    }

}
