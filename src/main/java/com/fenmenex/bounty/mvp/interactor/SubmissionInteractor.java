/*
 * Fetches a submission's task description and reports the result to a SubmissionListener. On
 * success the listener gets the description text, and on failure it gets an error model built from
 * the WaspError.
 */
package com.fenmenex.bounty.mvp.interactor;

import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.TaskDescriptionResponse;
import com.fenmenex.bounty.mvp.listener.SubmissionListener;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Loads data of the task behind the open submission; SubmissionPresenterModule provides it.
 */
public class SubmissionInteractor {

    public final BountyClient client;

    public SubmissionInteractor(BountyClient client) {
        this.client = client;
    }

    /**
     * GET v1/tasks/{id}/description; the HTML goes to showTaskDetail.
     */
    public void loadTaskDetail(TaskModel task, SubmissionListener listener) {
        // The call isn't stored, so it can't be cancelled from here, and the listener is called
        // whenever the answer arrives.
        client.getTaskService().getTaskDetailDescription(task.getId()).enqueue(new MainThreadCallback<TaskDescriptionResponse>() {
            @Override
            public void onSuccess(Response response, TaskDescriptionResponse body) {
                listener.showTaskDetail(body.getDescription());
            }

            @Override
            public void onError(WaspError error) {
                listener.showError(d.a(error));
            }
        });
    }
}
