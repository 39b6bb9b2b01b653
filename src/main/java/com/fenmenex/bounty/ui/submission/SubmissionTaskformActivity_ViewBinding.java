/*
 * Connects SubmissionTaskformActivity's layout to its fields and actions. The constructor finds
 * each required view by id, stores the typed view in the activity and registers debounced click
 * listeners that call into the activity or its presenter. The submit button and the uploading view
 * share onClickSubmit, the floating button calls scrollToVoiceInput and the header calls
 * onClickSubmissionDetail. The abort button either goes to the dashboard or asks the presenter to
 * abort the selected input. unbind clears every field and listener the constructor set, and works
 * only once.
 */
package com.fenmenex.bounty.ui.submission;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

public class SubmissionTaskformActivity_ViewBinding implements Unbinder {
    public SubmissionTaskformActivity target;

    /**
     * These five view fields hold the clickable views so that unbind can detach their listeners.
     */
    public View viewSubmit;

    public View viewRecord;

    public View viewUploading;

    public View viewDetailsHeader;

    public View viewAbort;

    @UiThread
    public SubmissionTaskformActivity_ViewBinding(final SubmissionTaskformActivity target, View source) {
        this.target = target;

        View view;
        target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_input_list, "field 'questionRecyclerView'", RecyclerView.class);
        target.recyclerViewIndicator = Utils.findRequiredViewAsType(source, R.id.recycler_view_indicator, "field 'recyclerViewIndicator'", RecyclerView.class);
        // A missing id makes findRequiredView throw with this description, so the layout must
        // contain every id referenced here.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'bountyTextViewSubmitButton' and method 'onClickSubmit'");
        target.bountyTextViewSubmitButton = Utils.castView(view, R.id.btn_submit, "field 'bountyTextViewSubmitButton'", BountyTextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        target.imageViewSubmissionDetailArrow = Utils.findRequiredViewAsType(source, R.id.imageViewSubmissionDetailArrow, "field 'imageViewSubmissionDetailArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fab_active_record, "field 'fabActiveRecord' and method 'onClickRecordingButton'");
        target.fabActiveRecord = Utils.castView(view, R.id.fab_active_record, "field 'fabActiveRecord'", FloatingActionButton.class);
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scrollToVoiceInput();
            }
        });
        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
        // The uploading view is stored both in the activity and here, and tapping it runs the same
        // onClickSubmit as the submit button.
        view = Utils.findRequiredView(source, R.id.view_uploading, "field 'viewUploading' and method 'onClickSubmit'");
        target.viewUploading = view;
        viewUploading = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        view = Utils.findRequiredView(source, R.id.ll_taskform_header, "field 'detailsButtonLayout' and method 'onClickSubmissionDetail'");
        target.detailsButtonLayout = Utils.castView(view, R.id.ll_taskform_header, "field 'detailsButtonLayout'", ViewGroup.class);
        viewDetailsHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmissionDetail();
            }
        });
        target.footerButtons = Utils.findRequiredViewAsType(source, R.id.footer_buttons, "field 'footerButtons'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_abort, "method 'onClickAbort'");
        viewAbort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // With submission null, abort returns to the dashboard without involving the
                // presenter.
                if (target.submission == null){
                    target.goToDashboard();
                } else {
                    // The selected indicator position picks the input from inputList, and the
                    // presenter receives that input's position within inputModels, found by id.
                    // For example, selection 2 in inputList whose id sits at position 5 of
                    // inputModels gives abortInput(5, id). selectedPosition must be a valid index
                    // into inputList, or get throws.
                    int selectedPosition = target.indicatorAdapter.selectedPosition;
                    InputModel input = target.inputList.get(selectedPosition);
                    int index = FormatUtil.indexOfInputById(target.inputModels, input.getId());
                    target.presenter.abortInput(index, input.getId());
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmissionTaskformActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionRecyclerView = null;
        target.recyclerViewIndicator = null;
        target.bountyTextViewSubmitButton = null;
        target.imageViewSubmissionDetailArrow = null;
        target.fabActiveRecord = null;
        target.rippleBackground = null;
        target.viewUploading = null;
        target.bountyProgress = null;
        target.detailsButtonLayout = null;
        target.footerButtons = null;

        // Detaching the listeners releases the anonymous listeners, which capture the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewUploading.setOnClickListener(null);
        viewUploading = null;
        viewDetailsHeader.setOnClickListener(null);
        viewDetailsHeader = null;
        viewAbort.setOnClickListener(null);
        viewAbort = null;
    }
}
