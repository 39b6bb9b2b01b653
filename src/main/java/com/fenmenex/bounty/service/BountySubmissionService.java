/*
 * Uploads pending submissions one at a time from the list held by AppContextController, and
 * schedules a retry when an upload fails. onHandleWork takes the head of the stored list and marks
 * it as uploading. It passes each visible input's local media URI to d.a, stores the returned
 * string as that media's remote URL, gathers the answers of completed inputs and enqueues the
 * submit call. The worker then spins until the callback or a catch block clears uploadInProgress,
 * so the fields uploadInProgress and retryRequested carry the outcome back to the loop. On success
 * the item is removed by id. On failure it is marked with an error, and an alarm to
 * BountySubmissionTimerReceiver restarts the work 30 seconds later.
 */
package com.fenmenex.bounty.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.app.BountySafeJobIntentService;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.APIErrorModel;
import com.fenmenex.bounty.model.error.AuthorizationErrorModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.NetworkErrorModel;
import com.fenmenex.bounty.model.error.QuestionCompletionError;
import com.fenmenex.bounty.model.error.ServiceNotAvailableErrorModel;
import com.fenmenex.bounty.model.error.SubmissionLocationError;
import com.fenmenex.bounty.model.error.TaskLocationError;
import com.fenmenex.bounty.model.error.UnknownErrorModel;
import com.fenmenex.bounty.model.event.submission.SubmissionUploadingFinishEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionUploadingStartEvent;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.submission.BaseAnswerModel;
import com.fenmenex.bounty.model.project.submission.SubmissionSubmitModel;
import com.fenmenex.bounty.model.project.taskform.InputGroupModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceRecordModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.SubmissionSubmitRequest;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Work reaches this service through JobIntentService.enqueueWork in BountySubmissionTimerReceiver,
 * and onHandleWork processes the whole pending batch in one call.
 */
public class BountySubmissionService extends BountySafeJobIntentService {

    /**
     * Read only to get the user id for the 422 analytics event; a null controller, user or id
     * gives 0.
     */
    public SessionController userController;
    public AppContextController appContextController;
    public AnalyticsController analytics;
    /**
     * Supplies both the upload service passed to d.a and the submission service that sends the
     * final answers.
     */
    public BountyClient client;

    /**
     * Set by the error callback or by the catch blocks; it ends the do-while loop and leads to the
     * 30-second retry alarm.
     */
    public volatile boolean retryRequested = false;
    /**
     * Keeps the worker in the spin loop until a callback or catch block sets it false; it is
     * volatile so that a write made in the callback is seen by the waiting loop.
     */
    public volatile boolean uploadInProgress = true;

    /**
     * Builds the intent that the timer receiver hands to enqueueWork; onHandleWork reads nothing
     * from it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BountySubmissionService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Dependencies come from the application component, so these fields are null until
        // onCreate has run; onHandleWork uses all four.
        ApplicationComponent app = ((BountyApp) getApplicationContext()).appComponent;
        app.inject(this);
        userController = app.getSessionController();
        app.preloadDependency();
        appContextController = app.getAppContextController();
        analytics = app.getAnalyticsController();
        client = app.getBountyClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs until the pending list is empty or one item fails; a failure stops the batch instead of
     * moving on to the next item, and the alarm set at the end resumes it.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {

        System.currentTimeMillis();


        Context context = getApplicationContext();
        // Removes any earlier "uploaded" notification before a new batch starts.
        AppStartInfoFactory.cancelNotification(context, SubmissionUploadedNotification.NOTIFICATION_ID);

        do { //Loop until empty

            // Both flags are reset on every pass, so values left from the previous item cannot end
            // the wait or the loop early.
            uploadInProgress = true;
            retryRequested = false;

            // The list is reread from the store on each pass because the callbacks save their
            // changes to it, and its head is the next item to try.
            List<SubmissionModel> submissionList = appContextController.getPendingSubmissions();
            int listSize = submissionList.size();
            // On an empty list the progress notification is removed and the method returns without
            // setting an alarm or clearing the store.
            if(listSize == 0) {
                AppStartInfoFactory.cancelNotification(context, SubmissionUploadingNotification.NOTIFICATION_ID);
                return; //work is done
            }

            // Shows how many items are left; for example, 3 pending items give a notification
            // built with 3.
            AppStartInfoFactory.showNotification(context, new SubmissionUploadingNotification(listSize));
            Log.e(BountySubmissionService.class.getSimpleName(), "Pending Submission Count: " + listSize);

            SubmissionModel submission = submissionList.get(0);
            // A null head is dropped and the shorter list saved; continue jumps to the loop
            // condition, which rereads the store and stops if the list is now empty.
            if(submission == null) {
                submissionList.remove(0);
                appContextController.store.save(submissionList);
                continue;
            }

            // The uploading flag is saved before any work begins so that other readers of the
            // store see it; the failure paths set it back to false.
            submission.setUploading(true);
            //save the uploading state
            appContextController.store.save(submissionList);

            EventBusProvider.getInstance().bus.post(new SubmissionUploadingStartEvent(submission.getId()));

            try {

                List<BaseAnswerModel> baseAnswerModelList = new ArrayList<>();
                // Only the first input group of the task form is sent; a form with no groups
                // throws here and ends in the catch block.
                InputGroupModel group = submission.getTask().getTaskformModel().getInputGroupModelList().get(0);
                List<InputModel> inputModelList = group.getInputModelList();
                String submissionInfo = submission.getId() + " has " + inputModelList.size() + "questions";
                for(InputModel input : inputModelList) {
                    // Hidden inputs are skipped completely: their media is not passed to d.a and
                    // their answers are not included.
                    if (!input.isVisible()) {
                        continue;
                    }

                    if(input instanceof ImageModel) {
                        ImageModel image = (ImageModel) input;
                        // A single image goes through d.a whenever it has a local URI, even if a
                        // remote URL is already set, so every retry handles it again.
                        if(image.getResponse() != null && image.getResponse().getLocalUri() != null) {
                            String url = d.a(client.getUploadService(), "submissions", "image/jpeg", Uri.parse(image.getResponse().getLocalUri()));
                            image.getResponse().setRemoteUrl(url);
                        }
                    } else if(input instanceof MultipleImageModel) {
                        MultipleImageModel multiple = (MultipleImageModel) input;
                        List<ImageAnswerModel> imageLists = multiple.getImageAnswerModelList();
                        for(ImageAnswerModel image : imageLists) {
                            // Images that already have a remote URL are skipped, so a retry
                            // handles only those that are still missing one.
                            if(image.getLocalUri() != null && image.getRemoteUrl() == null) {
                                String url = d.a(client.getUploadService(), "submissions", "image/jpeg", Uri.parse(image.getLocalUri()));
                                image.setRemoteUrl(url);
                            }
                        }
                    } else if(input instanceof VoiceRecordModel) {
                        VoiceRecordModel voice = (VoiceRecordModel) input;
                        for (VoiceModel model : voice.getLocalPathList()) {
                            // Same rule as for multiple images: recordings that already hold a
                            // remote URL are not passed again.
                            if(model.getLocalUri() != null && model.getRemoteUrl() == null ) {
                                String url = d.a(client.getUploadService(), "submissions", "audio/m4a", Uri.parse(model.getLocalUri()));
                                model.setRemoteUrl(url);
                            }
                        }
                    }

                    // Answers are read after the media step for the same input, so remote URLs set
                    // above are already in place; incomplete inputs add nothing.
                    if(input.isCompleted()) {
                        List<BaseAnswerModel> answers = input.getAnswer();
                        baseAnswerModelList.addAll(answers);
                    }
                }

                String message = "prepare current submission " + submission.getId();


                // The request carries the stored location and the flattened answer list; the
                // submission id is passed to the call itself.
                SubmissionSubmitModel submissionSubmitModel = new SubmissionSubmitModel();
                submissionSubmitModel.setLocationModel(submission.getLocation());
                submissionSubmitModel.setBaseAnswerModels(baseAnswerModelList);

                // enqueue returns at once, and the result arrives in the callback while the worker
                // waits in the spin loop below.
                client.getSubmissionService().submitSubmission(submission.getId(), new SubmissionSubmitRequest(submissionSubmitModel))
                        .enqueue(new CallbackWrapper() {

                    @Override
                    public void onSuccess(Response response, Object result) {
                        JSONObject json = (JSONObject) result;

                        uploadInProgress = true;

                        // Removal goes by id on a freshly read list because the stored order may
                        // have changed; if the id is no longer present, nothing is saved.
                        List<SubmissionModel> submissionList = appContextController.getPendingSubmissions();
                        int position = FormatUtil.indexOfSubmissionById(submissionList, submission.getId());
                        if(submissionList.size() > 0 && position >= 0) {
                            submissionList.remove(position);
                            appContextController.store.save(submissionList);
                        }

                        try {
                            d.a(getApplicationContext(), submission.getId());
                            d.a(getApplicationContext(), 0);
                        } catch(Exception ex) {
                            d.a(ex);
                        }

                        // The finish event is posted before uploadInProgress is cleared.
                        EventBusProvider.getInstance().bus.post(new SubmissionUploadingFinishEvent(submission.getId(), true));
                        // Releases the wait while retryRequested is still false, so the loop goes
                        // on to the next pending item.
                        uploadInProgress = false;
                    }

                    @Override
                    public void onError(WaspError error) {

                        ErrorModel errorModel = d.a(error);

                        // The logged message uses the mapped text, or the literal errorModel=null
                        // when d.a returned no model.
                        String message = null;
                        if(errorModel == null){
                            message = "errorModel=null";
                        }else{
                            message = getErrorMessage(BountySubmissionService.this, errorModel);
                        }

                        d.a(new Exception(message), "BountySubmissionService", "Upload Failed " + submission.getId());


                        System.currentTimeMillis();

                        List<SubmissionModel> submissionList = appContextController.getPendingSubmissions();
                        int position = FormatUtil.indexOfSubmissionById(submissionList, submission.getId());
                        if (submissionList.size() > 0 && position >= 0) {
                            // The readable error text is stored on the item and its uploading flag
                            // is cleared; a null model maps to the unknown-error string.
                            submissionList.get(position).setError(getErrorMessage(BountySubmissionService.this, errorModel));
                            submissionList.get(position).setUploading(false);

                            // Rotating by -1 moves the head of the whole list to its end, so [A,
                            // B, C] becomes [B, C, A] and the next run starts with a different
                            // item.
                            Collections.rotate(submissionList, -1);

                            appContextController.store.save(submissionList);
                        }

                        // Only HTTP 422 responses go to analytics; a missing user id, submission
                        // id or location falls back to 0, 0 or an empty string.
                        if (error != null && error.getResponse() != null && error.getResponse().code() == 422) {
                            int userId = userController != null && userController.user != null && userController.user.getId() != null ? userController.user.getId() : 0;
                            int submissionId = submission.getId() != null ? submission.getId() : 0;
                            String location = submission.getLocation() != null ? submission.getLocation().toString() : "";
                            analytics.logEvent(EventType.SUBMISSION_SUBMIT_ERROR,
                                    new Pair<>("User_Id", userId),
                                    new Pair<>("Submission_Id", submissionId),
                                    new Pair<>("Location", location)
                            );
                        }


                        EventBusProvider.getInstance().bus.post(new SubmissionUploadingFinishEvent(submission.getId(), false));
                        // retryRequested is set before uploadInProgress is cleared, so the loop
                        // condition already sees the failure when the wait ends.
                        retryRequested = true;
                        uploadInProgress = false;
                    }
                });
            } catch (Exception ex) {

                // Reached when preparing or enqueuing the request throws; the callback will then
                // never run, so this block has to release the spin wait itself.
                d.a(ex, "BountySubmissionService", "Upload Failed " + submission.getId());
                try {
                    List<SubmissionModel> pendingList = appContextController.getPendingSubmissions();
                    int position = FormatUtil.indexOfSubmissionById(pendingList, submission.getId());
                    // The list is not rotated here, so the same item stays at the head for the
                    // next retry run.
                    if(position >= 0) {
                        pendingList.get(position).setError(ex.getLocalizedMessage());
                        pendingList.get(position).setUploading(false);
                        appContextController.store.save(pendingList);
                    }

                    EventBusProvider.getInstance().bus.post(new SubmissionUploadingFinishEvent(submission.getId(), false));
                    retryRequested = true;
                    uploadInProgress = false;
                } catch(Exception preferenceEx) {
                    d.a(preferenceEx, "BountySubmissionService", "Saving PendingSubmissionList Failed " + submission.getId());

                    EventBusProvider.getInstance().bus.post(new SubmissionUploadingFinishEvent(submission.getId(), false));
                    retryRequested = true;
                    uploadInProgress = false;
                }
            } // end try/catch
            // Blocks this worker until one of the four places that clear uploadInProgress runs:
            // onSuccess, onError or either catch block.
            while(uploadInProgress) {
                //Busy-wait until the upload callback has finished
            }

        } while(!retryRequested && appContextController.getPendingSubmissions().size() > 0);

        // One failure schedules one retry 30 000 ms later; request code 2 with FLAG_UPDATE_CURRENT
        // reuses the same pending intent, so an earlier alarm for it is replaced.
        if(retryRequested) {
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intentTimer = new Intent(context, BountySubmissionTimerReceiver.class);
            PendingIntent pendingIntentTimer = PendingIntent.getBroadcast(context, 2, intentTimer, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC counts in wall-clock time and does not wake a sleeping device, so the alarm
            // fires once the device is awake.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000 * 30, pendingIntentTimer);
        } else if(appContextController.getPendingSubmissions().size() == 0) {
            //clear pending list if empty
            appContextController.clearPendingSubmissions();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT asks the system to restart the service with its last intent if
        // the process is killed before the work ends.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Maps an error model to display text, and a null model or an unlisted type falls through to
     * error_unknown. Question errors put the question order into their string, and location errors
     * format their radius with formatDistanceKm.
     */
    public static String getErrorMessage(BountySubmissionService that, ErrorModel model) {
        if(model != null) {
            if(model instanceof APIErrorModel) {
                // API errors use the toString of their message collection rather than a string
                // resource.
                return ((APIErrorModel) model).getMessages().toString();
            } else if(model instanceof AuthorizationErrorModel) {
                return that.getResources().getString(R.string.error_authorization_title);
            } else if(model instanceof NetworkErrorModel) {
                return that.getResources().getString(R.string.error_network);
            } else if(model instanceof ServiceNotAvailableErrorModel) {
                return that.getResources().getString(R.string.error_service_not_available);
            } else if(model instanceof UnknownErrorModel) {
                return ((UnknownErrorModel) model).toString();
            } else if(model instanceof QuestionCompletionError) {
                QuestionCompletionError q = ((QuestionCompletionError) model);
                return String.format(that.getString(R.string.error_missing_question_title), q.getQuestionOrder());
            } else if(model instanceof SubmissionLocationError) {
                SubmissionLocationError loc = ((SubmissionLocationError) model);
                return String.format(that.getString(R.string.error_submit_radius_limit_message), FormatUtil.formatDistanceKm(loc.getRadius()));
            } else if(model instanceof TaskLocationError) {
                TaskLocationError loc = ((TaskLocationError) model);
                return String.format(that.getString(R.string.error_claim_radius_limit_message), FormatUtil.formatDistanceKm(loc.getRadius()));
            }
        }
        return that.getString(R.string.error_unknown);
    }


}
