/*
 * Runs the question's image step and the post as blocking calls on one background thread, then
 * hands the response to onPublished through MainThreadCallback.MAIN. The publishing flag stops a
 * second tap from starting another thread until onPublished clears it. The view must be attached
 * before publishQuestion runs. Any exception in either step leaves the response null, so the
 * screen shows an error. Only a successful response finishes the activity.
 */
package com.fenmenex.bounty.mvp.presenter.openmic;

import android.app.Activity;
import android.net.Uri;

import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.AddQuestionRequest;
import com.fenmenex.bounty.model.rest.response.AddQuestionResponse;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicCreateView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Publishes a new question: uploads the images of image choices that are still local files, then
 * posts the question and finishes the screen with RESULT_OK.
 */
public class OpenMicCreatePresenter {

    public final Activity activity;
    public final BountyClient bountyClient;
    public OpenMicCreateView view;
    /**
     * Set by publishQuestion and cleared only in onPublished, so it spans the whole background
     * run.
     */
    public boolean publishing;

    public OpenMicCreatePresenter(Activity activity, BountyClient bountyClient) {
        this.activity = activity;
        this.bountyClient = bountyClient;
    }

    public void attachView(OpenMicCreateView view) {
        this.view = view;
    }

    public void publishQuestion(OMQuestionModel question) {
        if (publishing) return;
        publishing = true;
        view.hideError();
        view.showProgress();
        new Thread(() -> {
            Response<AddQuestionResponse> response = null;
            try {
                for (OMChoiceModel choice : question.getChoicesAttributes()) {
                    Uri uri = choice.getImageUrl() == null ? null : Uri.parse(choice.getImageUrl());
                    // Only choices whose image is not already on http or https get a new value. A
                    // plain path such as /sdcard/a.jpg parses with a null scheme, so it is
                    // replaced too. The choices are changed in place, inside the question that is
                    // then sent.
                    if (uri != null && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                        choice.setImageUrl(d.a(bountyClient.getUploadService(), "c2c_questions", "image/jpeg", uri));
                    }
                }
                response = bountyClient.getOpenMicService().addQuestion(new AddQuestionRequest(question)).execute();
            } catch (Exception e) {
                d.a(e);
            }
            // Copied to a final local because response is reassigned inside the try, and a lambda
            // can capture only effectively final variables.
            Response<AddQuestionResponse> result = response;
            MainThreadCallback.MAIN.post(() -> onPublished(result));
        }).start();
    }

    public void onPublished(Response<AddQuestionResponse> response) {
        // Cleared before the view check, so a screen destroyed mid-publish does not leave the
        // presenter stuck refusing new publishes.
        publishing = false;
        if (view == null) return;
        view.hideProgress();
        if (response != null && response.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // A null response, which follows any exception in the thread, passes a null WaspError
            // on.
            view.showError(d.a(response == null ? null : new WaspError(response)));
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }
}
