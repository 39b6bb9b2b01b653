/*
 * Fragment for the last screen of an error report, driven by ErrorReportReviewPresenter. The
 * subject and report come from the arguments at first and from saved state after recreation, and
 * they are written back under the same keys. Media picked through the activity comes back through
 * onActivityResult and is added to the report's image or video list. The send and cancel buttons
 * call the presenter, which answers through the loading, error and report-sent methods.
 */
package com.fenmenex.bounty.ui.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportMediaModel;
import com.fenmenex.bounty.model.errorreport.ErrorReportSubjectModel;
import com.fenmenex.bounty.model.rest.request.ErrorReportRequest;
import com.fenmenex.bounty.mvp.injection.component.ErrorReportComponentImpl;
import com.fenmenex.bounty.mvp.presenter.ErrorReportReviewPresenter;
import com.fenmenex.bounty.mvp.view.ErrorReportReviewView;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.ArrayList;

import unnamed.Parcels;

/**
 * Last step of an error report: shows the subject and description, lets the user add the photos or
 * videos the subject asks for (picked from the device; the activity passes the result on) and
 * sends the report.
 */
public class ErrorReportReviewFragment extends BaseFragment implements ErrorReportReviewView {

    /**
     * Request code for the media picker. The picker is started from the activity, so the activity
     * must pass results with this code on to this fragment.
     */
    public static final int REQUEST_MEDIA = 4201;

    public ErrorReportSubjectModel subjectModel;
    public ErrorReportRequest.ErrorReport report;
    public ErrorReportReviewPresenter presenter;
    public BountyProgress bountyProgress;
    public TextView mediaCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error_report_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments, so media added before a recreation is kept.
        // Both hold the same two keys; when neither bundle exists, both fields stay null.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null) {
            subjectModel = (ErrorReportSubjectModel) Parcels.unwrap(state.getParcelable("error.report.subject"));
            report = (ErrorReportRequest.ErrorReport) Parcels.unwrap(state.getParcelable("error.report"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is fetched and attached on each view creation. It must come from the
        // ErrorReportComponentImpl component, which the hosting activity must provide.
        presenter = getComponent(ErrorReportComponentImpl.class).errorReportReviewPresenterProvider.get();
        presenter.attachView(this);

        bountyProgress = view.findViewById(R.id.bounty_progress);
        mediaCount = view.findViewById(R.id.tv_media_count);
        ((TextView) view.findViewById(R.id.tv_review_subject)).setText(subjectModel.getTitle());
        ((TextView) view.findViewById(R.id.tv_review_description)).setText(report.getDescription());
        // This point needs subjectModel and report to be non-null, so the fragment must be created
        // with arguments holding both.
        ErrorReportMediaModel media = subjectModel.getMedia();
        String mimeType = mediaMimeType(media);
        // The media section appears only when the subject asks for a media type that can be
        // picked.
        view.findViewById(R.id.media_layout).setVisibility(mimeType == null ? View.GONE : View.VISIBLE);
        if (mimeType != null) {
            ((TextView) view.findViewById(R.id.tv_media_label)).setText(media.getLabel());
            // Picks a single openable file of the chosen MIME type.
            view.findViewById(R.id.btn_add_media).setOnClickListener(v -> requireActivity().startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE), REQUEST_MEDIA));
        }
        // Runs on every view creation, so a recreated screen shows the count restored from saved
        // state.
        showMediaCount();
        view.findViewById(R.id.btn_send).setOnClickListener(v -> presenter.sendReport(report));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> presenter.cancel());
    }

    /**
     * The kind of file the subject's media types ask for (photos before videos), or null when it
     * asks for none that can be picked.
     */
    public static String mediaMimeType(ErrorReportMediaModel media) {
        if (media == null || media.getTypes() == null) return null;
        if (media.getTypes().contains(ErrorReportMediaModel.Type.IMAGE_UPLOAD) || media.getTypes().contains(ErrorReportMediaModel.Type.IMAGE_CAPTURE)) return "image/*";
        if (media.getTypes().contains(ErrorReportMediaModel.Type.VIDEO_UPLOAD) || media.getTypes().contains(ErrorReportMediaModel.Type.VIDEO_CAPTURE)) return "video/*";
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The target list is chosen the same way as the picker's type, so the file goes to the
            // list that matches what the picker offered.
            boolean image = "image/*".equals(mediaMimeType(subjectModel.getMedia()));
            // The lists are created on first use; before that they may be null.
            if (image && report.getLocalImageUrls() == null) report.setLocalImageUrls(new ArrayList<>());
            if (!image && report.getLocalVideoUrls() == null) report.setLocalVideoUrls(new ArrayList<>());
            (image ? report.getLocalImageUrls() : report.getLocalVideoUrls()).add(data.getData().toString());
            showMediaCount();
        }
    }

    public void showMediaCount() {
        // Null lists count as zero; for example, two images and no video list give 2, which picks
        // the matching plural form and fills the number.
        int count = (report.getLocalImageUrls() == null ? 0 : report.getLocalImageUrls().size())
                + (report.getLocalVideoUrls() == null ? 0 : report.getLocalVideoUrls().size());
        mediaCount.setText(getResources().getQuantityString(R.plurals.error_report_media_count, count, count));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same keys that onCreate reads, so the report and any media added
        // survive recreation.
        outState.putParcelable("error.report.subject", Parcels.wrap(subjectModel));
        outState.putParcelable("error.report", Parcels.wrap(report));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter stays null if the view was never created, hence the check.
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void closeScreen() {
        getBaseActivity().finish();
    }

    @Override
    public void showReportSent() {
        // Dismissing the dialog and confirming it both close the screen, so the user cannot stay
        // on a report that has already been sent.
        InformationDialogFragment.show(getParentFragmentManager(), null, getString(R.string.error_report_sent), true, null, null, new InformationDialogFragment.ConfirmListener() {
            @Override
            public void onDismissed(String dialogId) {
                closeScreen();
            }

            @Override
            public void onConfirm(String dialogId) {
                closeScreen();
            }
        });
    }

    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // The error display uses the child fragment manager, so whatever it shows belongs to this
        // fragment.
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }
}
