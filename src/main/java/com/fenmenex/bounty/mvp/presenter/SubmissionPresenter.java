/*
 * Drives the task form screen for one submission. loadSubmission picks the submission and the
 * first input group of its form, applyRules and findIncompleteInput decide what is shown and what
 * blocks a submit, and confirmSubmit or withdraw send the new status to the server. Both server
 * paths end in closeSubmission, which clears the submission from AppContextController and the
 * session user and stops the countdown notices and alarm. attachView must run before loading,
 * because it registers for timer-driven withdrawals and later methods call the view directly.
 * destroy unregisters and drops the view, and the network callbacks check the view before touching
 * it.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.core.app.JobIntentService;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.event.submission.CloseActiveTaskEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionSubmittedEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionWithdrawnEvent;
import com.fenmenex.bounty.model.event.submission.WithdrawSubmissionEvent;
import com.fenmenex.bounty.model.notification.single.ActiveTaskNotification;
import com.fenmenex.bounty.model.notification.single.RemainingTimeNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.SubmissionWithdrawRequest;
import com.fenmenex.bounty.model.rest.response.SubmissionResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.SubmissionView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.service.BountySubmissionService;
import com.fenmenex.bounty.service.BountyTimerReceiver;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;
import com.quavatix.usagemonitor.android.touchpoints.d;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Fills the task form from the open submission (the one given, else the active one), keeps the
 * jump and relation rules applied, and submits or aborts it. A submitted form is marked uploading
 * on the server and queued for BountySubmissionService, which uploads its files and answers.
 */
public class SubmissionPresenter {

    public final Context context;
    public final BountyClient client;
    public final AppContextController appContextController;
    public final SessionController sessionController;
    public final LocationController locationController;
    public final AnalyticsController analyticsController;

    public SubmissionView view;
    /**
     * Set by loadSubmission and left null when no submission is found, so submit, confirmSubmit
     * and confirmAbort need a load that found one.
     */
    public SubmissionModel submission;
    public List<InputModel> inputModels;

    @Inject
    public SubmissionPresenter(Context context, BountyClient client, AppContextController appContextController,
                               SessionController sessionController, LocationController locationController,
                               AnalyticsController analyticsController) {
        this.context = context;
        this.client = client;
        this.appContextController = appContextController;
        this.sessionController = sessionController;
        this.locationController = locationController;
        this.analyticsController = analyticsController;
    }

    public void attachView(SubmissionView view) {
        this.view = view;
        // Registration is what lets onWithdrawSubmissionEvent receive timer events, and destroy
        // undoes it.
        EventBusProvider.getInstance().register(this);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        EventBusProvider.getInstance().unregister(this);
        view = null;
    }

    /**
     * A submission opened from the history is read-only unless editable. Its server answers and
     * evaluation notes are attached once, when it is first opened.
     */
    public void loadSubmission(SubmissionModel given, boolean editable) {
        // The submission is chosen in this order: the one passed in, then AppContextController's
        // active one, then the session user's active one. With none of them, nothing is shown.
        submission = given != null ? given : appContextController.activeSubmission;
        if (submission == null && sessionController.user != null) {
            submission = sessionController.user.getActiveSubmission();
        }
        if (submission == null) {
            return;
        }
        // Only the first input group of the task form is taken.
        inputModels = submission.getTask().getTaskformModel().getInputGroupModelList().get(0).getInputModelList();
        // currentSubmission records which submission has already been prepared, compared by
        // reference. Shuffling options, attaching answers and notes, and setting the blocked flag
        // therefore happen once per opening, and reopening the same object leaves the inputs as
        // they are.
        if (appContextController.currentSubmission != submission) {
            appContextController.currentSubmission = submission;
            FormatUtil.shuffleOptions(inputModels);
            FormatUtil.attachAnswers(submission);
            // Cleared after attaching, so the answers cannot be attached again from this list.
            submission.setAnswerResponseModelList(null);
            if (submission.getEvaluationNotesResponseModel() != null) {
                FormatUtil.attachEvaluationNotes(submission);
            }
            for (InputModel input : inputModels) {
                // Inputs are locked only for a submission passed in that is not editable. The
                // active submission, found when given is null, is never locked here.
                input.setInteractionBlocked(given != null && !editable);
            }
        }
        // applyRules runs before display, so only the inputs visible under the current answers are
        // shown.
        view.showInputs(submission, inputModels, applyRules());
    }

    /**
     * Applies the relation and jump rules after an answer changed; returns the visible inputs.
     */
    public List<InputModel> applyRules() {
        FormatUtil.applyRelationVisibility(inputModels);
        FormatUtil.applyJumpVisibility(inputModels);
        // The filter reads the flags both steps leave, so it has to come last.
        return FormatUtil.filterVisibleInputs(inputModels);
    }

    /**
     * Position in the visible inputs of the first one that stops the submit, or -1. An input stops
     * it when it is not completed and either required or answered (a partly valid answer).
     */
    public int findIncompleteInput(List<InputModel> inputList) {
        for (int i = 0; i < inputList.size(); i++) {
            InputModel input = inputList.get(i);
            // For example, an optional input left empty is neither required nor answered, so it
            // passes. The same input with a partly typed, invalid value is answered but not
            // completed, so it stops the submit.
            if (!input.isCompleted() && (input.getConstraintModel().isRequired() || input.isAnswered())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Nothing is sent here. An incomplete input is reported by its position in inputList;
     * otherwise the user is asked to confirm, and confirmSubmit follows.
     */
    public void submit(List<InputModel> inputList) {
        analyticsController.trackEvent(EventType.CLICKED_SUBMIT);
        int incomplete = findIncompleteInput(inputList);
        if (incomplete >= 0) {
            view.showInputError(incomplete, inputList.get(incomplete).getValidationMessage());
        } else {
            view.showSubmitConfirmation();
        }
    }

    /**
     * Marks the submission uploading on the server (PATCH v1/submissions/{id}), then queues it with
     * the current location for the upload service.
     */
    public void confirmSubmit() {
        analyticsController.trackEvent(EventType.CLICKED_SUBMIT_YES);
        view.showUploading();
        // Held in a local so the callbacks work on the submission that was sent, even if
        // loadSubmission replaces the field meanwhile.
        SubmissionModel uploading = submission;
        // Status and location are set before the request is built, because
        // SubmissionWithdrawRequest is made from this object.
        uploading.setStatus(SubmissionModel.Status.UPLOADING);
        uploading.setLocation(locationController.location);
        client.getSubmissionService().setUploadingFlag(uploading.getId(), new SubmissionWithdrawRequest(uploading))
                .enqueue(new MainThreadCallback<SubmissionResponse>() {
                    @Override
                    public void onSuccess(Response response, SubmissionResponse body) {
                        // Any stored copy with the same id is removed before adding, so the
                        // pending list keeps one entry per submission id. The list is saved before
                        // the upload job is queued.
                        List<SubmissionModel> pending = appContextController.getPendingSubmissions();
                        int index = FormatUtil.indexOfSubmissionById(pending, uploading.getId());
                        if (index >= 0) {
                            pending.remove(index);
                        }
                        uploading.setUploading(false);
                        pending.add(uploading);
                        appContextController.store.save(pending);
                        closeSubmission(uploading);
                        TaskModel task = uploading.getTask();
                        EventBusProvider.getInstance().post(new SubmissionSubmittedEvent(uploading.getId(), task.getId(),
                                task.getMaxSubmissionCount(), task.getType()));
                        analyticsController.trackEvent(EventType.SUBMISSION_SUBMITTED, new Pair<>("Submission_Id", uploading.getId()));
                        // Job id 1 is the same one UploadingSubmissionsPresenter uses for this
                        // service.
                        JobIntentService.enqueueWork(context, BountySubmissionService.class, 1, BountySubmissionService.newIntent(context));
                        // The screen may have been destroyed while the request ran, so the view is
                        // checked here, unlike before the request.
                        if (view != null) {
                            view.goToDashboard();
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        // The status goes back to in progress so the user can try again. The
                        // pending list is not touched on failure.
                        uploading.setStatus(SubmissionModel.Status.IN_PROGRESS);
                        if (view != null) {
                            view.hideUploading();
                            view.showError(d.a(error));
                        }
                    }
                });
    }

    /**
     * The abort button of the form, pressed on the input at index of inputModels.
     */
    public void abortInput(int index, Integer inputId) {
        // index is the position in inputModels and inputId the input's id, both sent only to
        // analytics.
        analyticsController.trackEvent(EventType.CLICKED_ABORT_MISSION, new Pair<>("Question_Id", inputId), new Pair<>("Question_Index", index));
        view.showAbortConfirmation();
    }

    public void confirmAbort() {
        analyticsController.trackEvent(EventType.CLICKED_ABORT_MISSION_YES);
        // A manual abort and an expired timer share this withdraw path.
        withdraw(submission);
    }

    /**
     * The active-task timer ran out for this submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawSubmissionEvent(WithdrawSubmissionEvent event) {
        // Only the submission this screen holds is withdrawn. An event for another id, or one
        // arriving before a submission with an id is loaded, is ignored.
        if (submission != null && submission.getId() != null && submission.getId().equals(event.getSubmissionId())) {
            withdraw(submission);
        }
    }

    public void withdraw(SubmissionModel withdrawn) {
        // This line uses the view without a null check, so withdraw needs an attached view.
        view.showUploading();
        // Set before the request is built, since SubmissionWithdrawRequest is made from this
        // object.
        withdrawn.setStatus(SubmissionModel.Status.WITHDRAWN);
        client.getSubmissionService().withdrawSubmission(withdrawn.getId(), new SubmissionWithdrawRequest(withdrawn))
                .enqueue(new MainThreadCallback<SubmissionResponse>() {
                    @Override
                    public void onSuccess(Response response, SubmissionResponse body) {
                        closeSubmission(withdrawn);
                        TaskModel task = withdrawn.getTask();
                        EventBusProvider.getInstance().post(new SubmissionWithdrawnEvent(withdrawn.getId(), task.getId(),
                                task.getMaxSubmissionCount(), task.getType()));
                        analyticsController.trackEvent(EventType.SUBMISSION_ABORTED);
                        if (view != null) {
                            view.goToDashboard();
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        // closeSubmission runs only after the server accepted the withdrawal, so
                        // on failure the submission stays the active one, back in progress.
                        withdrawn.setStatus(SubmissionModel.Status.IN_PROGRESS);
                        analyticsController.trackEvent(EventType.SUBMISSION_ABORT_ERROR);
                        if (view != null) {
                            view.hideUploading();
                            view.showError(d.a(error));
                        }
                    }
                });
    }

    /**
     * The submission is no longer the active one: the active-task screens close, and when it was the
     * active one (or none is known), the countdown that the claim started (its notices and the
     * reminder alarm, request code 1) stops.
     */
    public void closeSubmission(SubmissionModel closed) {
        // The active submission is looked up as loadSubmission falls back: AppContextController
        // first, then the session user.
        SubmissionModel active = appContextController.activeSubmission != null ? appContextController.activeSubmission
                : sessionController.user == null ? null : sessionController.user.getActiveSubmission();
        // For example, closing a history submission while another task is active leaves that
        // task's notices and alarm running. With no active submission known, they are cancelled
        // anyway.
        if (active == null || isSameSubmission(active, closed)) {
            AppStartInfoFactory.cancelNotification(context, ActiveTaskNotification.NOTIFICATION_ID);
            AppStartInfoFactory.cancelNotification(context, RemainingTimeNotification.NOTIFICATION_ID);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(context, 1,
                    new Intent(context, BountyTimerReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // The two holders are checked separately, because either may hold the submission, possibly
        // as a different object with the same id.
        if (isSameSubmission(appContextController.activeSubmission, closed)) {
            appContextController.setActiveSubmission(null);
        }
        if (sessionController.user != null && isSameSubmission(sessionController.user.getActiveSubmission(), closed)) {
            sessionController.user.setActiveSubmission(null);
        }
        // Clearing currentSubmission makes the next loadSubmission prepare the form again.
        appContextController.currentSubmission = null;
        EventBusProvider.getInstance().post(new CloseActiveTaskEvent());
    }

    /** The same submission object, or a copy with the same id; a null candidate is none. */
    private static boolean isSameSubmission(SubmissionModel candidate, SubmissionModel closed) {
        // When candidate is a different object, closed must have a non-null id for the equals
        // call.
        return candidate != null && (candidate == closed || closed.getId().equals(candidate.getId()));
    }
}
