/*
 * Sends a finished error report from one background thread. Each local media file is uploaded in
 * turn, the returned URLs become the report's media list, and the report is posted synchronously.
 * The result is then posted to the main-thread handler for onSent. The sending flag blocks a
 * second send until onSent clears it, and onSent skips the view if destroy has detached it
 * meanwhile.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.net.Uri;

import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.model.rest.response.ErrorReportResponse;
import com.fenmenex.bounty.mvp.view.ErrorReportReviewView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Sends the report: uploads its local photos, videos and voice records, puts their URLs in
 * media_urls and posts it.
 */
public class ErrorReportReviewPresenter {

    public final BountyClient bountyClient;
    public ErrorReportReviewView view;
    public boolean sending;

    public ErrorReportReviewPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(ErrorReportReviewView view) {
        this.view = view;
    }

    public void sendReport(ErrorReportRequest.ErrorReport report) {
        // Taps while a send is running are ignored; only onSent, on the main thread, clears the
        // flag again.
        if (sending) return;
        sending = true;
        view.hideError();
        view.showLoading();
        new Thread(() -> {
            Response<ErrorReportResponse> response = null;
            try {
                List<String> mediaUrls = new ArrayList<>();
                upload(report.getLocalImageUrls(), "image/jpeg", mediaUrls);
                upload(report.getLocalVideoUrls(), "video/mp4", mediaUrls);
                upload(report.getLocalVoiceUrls(), "audio/m4a", mediaUrls);
                report.setMediaUrls(mediaUrls);
                response = bountyClient.getSubmissionService().uploadErrorReport(new ErrorReportRequest(report)).execute();
            } catch (Exception e) {
                d.a(e);
            }
            // Copied into an effectively final local because the lambda below cannot capture the
            // reassigned variable.
            Response<ErrorReportResponse> result = response;
            MainThreadCallback.MAIN.post(() -> onSent(result));
        }).start();
    }

    public void upload(List<String> localUrls, String contentType, List<String> mediaUrls) throws IOException {
        // A null list means no media of that kind and adds nothing. URLs are appended in list
        // order, so images come before videos and voice records.
        if (localUrls == null) return;
        for (String url : localUrls) {
            mediaUrls.add(d.a(bountyClient.getUploadService(), "error_reports", contentType, Uri.parse(url)));
        }
    }

    public void onSent(Response<ErrorReportResponse> response) {
        sending = false;
        if (view == null) return;
        view.hideLoading();
        if (response != null && response.isSuccessful()) {
            view.showReportSent();
        } else {
            // A null response, from an exception in the thread, is passed on as a null error.
            view.showError(d.a(response == null ? null : new WaspError(response)));
        }
    }

    public void cancel() {
        view.closeScreen();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }
}
