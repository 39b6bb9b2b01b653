/*
 * Pages through one question list at a time, chosen by source, while page and loaded count what
 * has come back. The call field doubles as an in-flight guard: loadQuestions starts nothing while
 * it is set, and onPage, PageCallback.onError and reset clear it. Each page's choice percentages
 * are computed before the view receives it. The view is also told whether more pages remain.
 */
package com.fenmenex.bounty.mvp.presenter.openmic;

import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.MyAnswerListResponse;
import com.fenmenex.bounty.model.rest.response.QuestionListResponse;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.mvp.presenter.MainThreadCallback;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads open mic questions page by page from one of three lists: the questions to answer, the
 * user's own questions or the questions the user answered.
 */
public class OpenMicPresenter {

    public static final int QUESTIONS = 0;
    public static final int MY_QUESTIONS = 1;
    public static final int MY_ANSWERS = 2;

    public final BountyClient bountyClient;
    public OpenMicView view;
    /**
     * page and loaded are shared by all three sources. After changing source, reset() must run
     * before loading, or the new list would start at the old page with the old count.
     */
    public int source = QUESTIONS;
    public int page = 1;
    public int loaded;
    public Call<?> call;

    public OpenMicPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(OpenMicView view) {
        this.view = view;
    }

    /**
     * Drops the request in flight and starts again from the first page.
     */
    public void reset() {
        if (call != null) call.cancel();
        call = null;
        page = 1;
        loaded = 0;
    }

    /**
     * Loads the next page; does nothing while a page is on its way.
     */
    public void loadQuestions() {
        // A missing view also stops the request, so nothing is loaded after destroy.
        if (call != null || view == null) return;
        view.hideError();
        if (source == MY_ANSWERS) {
            Call<MyAnswerListResponse> answers = bountyClient.getOpenMicService().getMyAnswers(page);
            call = answers;
            answers.enqueue(new PageCallback<MyAnswerListResponse>() {
                @Override
                public void onSuccess(Response response, MyAnswerListResponse body) {
                    onPage(body.getQuestions(), body);
                }
            });
        } else {
            Call<QuestionListResponse> questions = source == MY_QUESTIONS
                    ? bountyClient.getOpenMicService().getMyQuestions(page)
                    : bountyClient.getOpenMicService().getQuestions(page);
            call = questions;
            questions.enqueue(new PageCallback<QuestionListResponse>() {
                @Override
                public void onSuccess(Response response, QuestionListResponse body) {
                    onPage(body.getQuestionModelList(), body);
                }
            });
        }
    }

    public void onPage(List<OMQuestionModel> questions, BaseResponse body) {
        call = null;
        if (view == null) return;
        for (OMQuestionModel question : questions) {
            question.calculateChoicesPercent();
        }
        // loaded is the running total across pages, so the empty view shows only when the first
        // page brings nothing. An empty later page adds nothing but still moves page on.
        loaded += questions.size();
        page++;
        if (loaded == 0) {
            view.showEmptyView();
            return;
        }
        view.showQuestionList();
        // More pages remain while the total is below the server's count. With a count of 25 and
        // pages of 10, the flag is true after 10 and 20 and false after 25. With no meta it is
        // false.
        view.addQuestions(questions, body.getMeta() != null && loaded < body.getMeta().getTotalCount());
    }

    public void pause() {
    }

    public void destroy() {
        reset();
        view = null;
    }

    public abstract class PageCallback<T> extends MainThreadCallback<T> {
        @Override
        public void onError(WaspError error) {
            // Clearing call lets the next loadQuestions retry the same page, because page moves on
            // only in onPage.
            call = null;
            if (view != null) view.showError(d.a(error));
        }
    }
}
