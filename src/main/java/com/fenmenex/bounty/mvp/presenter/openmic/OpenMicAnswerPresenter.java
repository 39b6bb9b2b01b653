/*
 * Sends an answer to a question. sendAnswer collects the ids of the selected choices, posts them
 * with the question id, and on success closes the screen or on failure shows the error. The call
 * field marks a request in flight: it blocks a second send until a callback clears it, and destroy
 * cancels it and drops the view.
 */
package com.fenmenex.bounty.mvp.presenter.openmic;

import com.fenmenex.bounty.model.openmic.OMChoiceModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.SendAnswerRequest;
import com.fenmenex.bounty.model.rest.response.SendAnswerResponse;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicAnswerView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the selected choices of a question as the user's answer and closes the screen once it is
 * stored.
 */
public class OpenMicAnswerPresenter {

    public final BountyClient bountyClient;
    public OpenMicAnswerView view;
    public Call<SendAnswerResponse> call;

    public OpenMicAnswerPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(OpenMicAnswerView view) {
        this.view = view;
    }

    public void sendAnswer(OMQuestionModel question) {
        // A tap while a send is running is ignored, so the same answer is not posted twice.
        if (call != null) return;
        List<SendAnswerRequest.AnswersAttributes> answers = new ArrayList<>();
        // For example, choices A, B and C with only B and C selected give two entries in choice
        // order. With none selected, the request carries an empty list.
        for (OMChoiceModel choice : question.getChoices()) {
            if (choice.isSelected()) answers.add(new SendAnswerRequest.AnswersAttributes(choice.getId()));
        }
        view.hideError();
        view.showProgress();
        call = bountyClient.getOpenMicService().sendAnswer(new SendAnswerRequest(new SendAnswerRequest.Submission(question.getId(), answers)));
        call.enqueue(new MainThreadCallback<SendAnswerResponse>() {
            @Override
            public void onSuccess(Response response, SendAnswerResponse body) {
                // Cleared before the view check, so a later sendAnswer works again even if the
                // view is gone.
                call = null;
                if (view == null) return;
                view.hideProgress();
                view.closeScreen();
            }

            @Override
            public void onError(WaspError error) {
                // Cleared first, so the user can send again after the error.
                call = null;
                if (view == null) return;
                view.hideProgress();
                view.showError(d.a(error));
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        // Cancelling and clearing the field lets the view checks in the callbacks cover a late
        // answer.
        if (call != null) call.cancel();
        call = null;
        view = null;
    }
}
