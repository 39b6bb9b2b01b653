/*
 * Handles the task detail screen. loadTaskDetail fetches the description text. The claim flow goes
 * from onClaimClick to claimTask once the user confirms, or to onClaimCancelled. A successful
 * claim makes the new submission the active one in AppContextController, starts its notice and
 * reminder alarm, and posts a sticky SubmissionCreatedEvent. Both requests are kept in fields so
 * destroy can cancel them, and each callback clears its field and returns early once the view is
 * null.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Pair;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.event.submission.SubmissionCreatedEvent;
import com.fenmenex.bounty.model.notification.single.ActiveTaskNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.CreateSubmissionRequest;
import com.fenmenex.bounty.model.rest.response.CreateSubmissionResponse;
import com.fenmenex.bounty.model.rest.response.TaskDescriptionResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.TaskDetailView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.service.BountyTimerReceiver;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Claiming a task: asks for confirmation (or tells about the task already in work), then creates
 * the submission (POST v1/submissions) from the user's place. Also loads the task's description
 * page.
 */
public class TaskDetailPresenter {

    public final BountyClient bountyClient;
    public final AppContextController appContextController;
    public final LocationController locationController;
    public final AnalyticsController analyticsController;
    public TaskDetailView view;
    public TaskModel task;
    /**
     * The running description request, cleared by its callbacks and by destroy.
     */
    public Call<?> call;
    /**
     * The claim in flight. While set, claimTask refuses to start another.
     */
    private Call<CreateSubmissionResponse> pendingClaim;

    public TaskDetailPresenter(BountyClient bountyClient, AppContextController appContextController,
                               LocationController locationController, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.appContextController = appContextController;
        this.locationController = locationController;
        this.analyticsController = analyticsController;
    }

    public void attachView(TaskDetailView view) {
        this.view = view;
    }

    public void setTask(TaskModel task) {
        this.task = task;
    }

    public void loadTaskDetail(TaskModel taskModel) {
        // Without a view nothing is requested, so attachView must come first.
        if (taskModel == null || view == null) return;
        task = taskModel;
        view.hideError();
        view.showLoading();
        Call<TaskDescriptionResponse> descriptionCall = bountyClient.getTaskService().getTaskDetailDescription(taskModel.getId());
        call = descriptionCall;
        descriptionCall.enqueue(new MainThreadCallback<TaskDescriptionResponse>() {
            @Override
            public void onSuccess(Response response, TaskDescriptionResponse body) {
                call = null;
                if (view == null) return;
                view.hideLoading();
                // A missing body or description shows an empty description rather than an error.
                view.updateTask(task, body == null || body.getDescription() == null ? "" : body.getDescription());
            }

            @Override
            public void onError(WaspError error) {
                call = null;
                if (view == null) return;
                view.hideLoading();
                view.showError(d.a(error));
            }
        });
    }

    /**
     * One task at a time: with a submission in work the user is sent to it instead of claiming.
     */
    public void onClaimClick(Integer duration, Integer remainingClaimCount, String source) {
        // Tracked before the view check, so the click is counted even with no view attached.
        analyticsController.trackEvent(EventType.CLICKED_CLAIM_TASK, new Pair<>("Source", source),
                new Pair<>("Task_Id", task == null ? null : task.getId()));
        if (view == null) return;
        // Only AppContextController's active submission is checked here.
        if (appContextController.activeSubmission != null) {
            view.showActiveTaskInformation();
        } else {
            view.showClaimConfirmation(duration, remainingClaimCount);
        }
    }

    public void onClaimCancelled() {
        analyticsController.trackEvent(EventType.CLICKED_CLAIM_TASK_NO);
    }

    /**
     * The server checks the claim (one active task, identity, claim limit, free places, distance);
     * its refusal is shown with its message, a failed connection as a claim error.
     */
    public void claimTask(TaskModel taskModel) {
        analyticsController.trackEvent(EventType.CLICKED_CLAIM_TASK_YES);
        // The tap is counted even when the claim is dropped: with no task, no view, or a claim
        // still in flight.
        if (taskModel == null || view == null || pendingClaim != null) return;
        view.hideError();
        view.showLoading();
        Call<CreateSubmissionResponse> claimCall = bountyClient.getSubmissionService()
                .claimTask(new CreateSubmissionRequest(taskModel.getId(), locationController.location));
        pendingClaim = claimCall;
        claimCall.enqueue(new MainThreadCallback<CreateSubmissionResponse>() {
            @Override
            public void onSuccess(Response response, CreateSubmissionResponse body) {
                pendingClaim = null;
                SubmissionModel submission = body == null ? null : body.getSubmissionModel();
                // If the response omits the task, the claimed one is attached, so code that reads
                // submission.getTask() later finds it.
                if (submission != null && submission.getTask() == null) submission.setTask(taskModel);
                // A null submission is stored as well, which leaves no active submission in
                // AppContextController.
                appContextController.setActiveSubmission(submission);
                if (submission != null) startCountdown(taskModel, submission);
                analyticsController.trackEvent(EventType.TASK_CLAIMED, new Pair<>("Task_Id", taskModel.getId()));
                // Sticky, so a subscriber that registers later still gets the latest creation
                // event. The event is posted even when the body held no submission, with a null
                // id.
                EventBusProvider.getInstance().getEventBus().postSticky(new SubmissionCreatedEvent(
                        submission == null ? null : submission.getId(), taskModel.getId(), taskModel.getMaxSubmissionCount(), taskModel.getType()));
                // State, countdown and event are handled before this check, so a claim that
                // completes after the screen closed still takes effect.
                if (view == null) return;
                view.hideLoading();
                view.onTaskClaimed(submission);
            }

            @Override
            public void onError(WaspError error) {
                pendingClaim = null;
                if (view == null) return;
                view.hideLoading();
                // A null error is shown as the generic claim error; otherwise the error is passed
                // to showError.
                if (error == null) {
                    view.showClaimError();
                } else {
                    view.showError(d.a(error));
                }
            }
        });
    }

    /**
     * The claimed task's countdown: the active-task notice, and at once the first reminder with
     * the whole time to complete the task (BountyTimerReceiver sets the later ones).
     */
    private void startCountdown(TaskModel taskModel, SubmissionModel submission) {
        Context context = bountyClient.context;
        // The notice is shown even when the form sets no duration; only the alarm depends on it.
        AppStartInfoFactory.showNotification(context, new ActiveTaskNotification(taskModel.getName()));
        Integer duration = taskModel.getTaskformModel() == null ? null : taskModel.getTaskformModel().getCompleteDuration();
        if (duration == null) return;
        // Request code 1 with FLAG_UPDATE_CURRENT makes this a single reminder slot: a new claim
        // updates the extras of an earlier one, and SubmissionPresenter.closeSubmission cancels it
        // with the same code.
        PendingIntent reminder = PendingIntent.getBroadcast(context, 1,
                BountyTimerReceiver.createIntent(context, taskModel.getName(), submission.getId(), duration),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis(), reminder);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        // Both requests are cancelled and their fields cleared. The view checks in the callbacks
        // cover any answer that still arrives.
        if (call != null) call.cancel();
        call = null;
        if (pendingClaim != null) pendingClaim.cancel();
        pendingClaim = null;
        view = null;
    }
}
