/*
 * Wires SubmissionLocationActivity's views to its fields and click handlers. The constructor looks
 * up each required view by id, casts it, stores it in the activity and attaches debounced click
 * listeners, keeping the clickable views in its own fields. unbind reverses all of this and may
 * run only once per binding.
 */
package com.fenmenex.bounty.ui.submission;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class SubmissionLocationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public SubmissionLocationActivity target;

    public View viewDistance;

    public View viewNavigationFooter;

    @UiThread
    public SubmissionLocationActivity_ViewBinding(final SubmissionLocationActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so one reference can be cast into the target field and
        // also kept for unbind.
        View view;
        target.linearLayoutLocationFooter = Utils.findRequiredViewAsType(source, R.id.fl_submission_address_footer, "field 'linearLayoutLocationFooter'", LinearLayout.class);
        target.textViewTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_submission_task_address, "field 'textViewTaskAddress'", BountyTextView.class);
        // findRequiredView throws an exception quoting the description string if the id is missing
        // from the layout, so renaming the id breaks binding.
        view = Utils.findRequiredView(source, R.id.tv_submission_distance, "field 'textViewDistance' and method 'updateTaskDistance'");
        target.textViewDistance = Utils.castView(view, R.id.tv_submission_distance, "field 'textViewDistance'", BountyTextView.class);
        viewDistance = view;
        // A tap calls the activity's updateTaskDistance, and the debouncing listener drops rapid
        // repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateTaskDistance();
            }
        });
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        // The footer view is not stored in the activity; its tap goes straight to
        // presenter.startNavigation.
        view = Utils.findRequiredView(source, R.id.ll_submission_location_footer, "method 'onClickStartNavigation'");
        viewNavigationFooter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presenter.startNavigation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmissionLocationActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutLocationFooter = null;
        target.textViewTaskAddress = null;
        target.textViewDistance = null;
        target.bountyProgress = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the activity.
        viewDistance.setOnClickListener(null);
        viewDistance = null;
        viewNavigationFooter.setOnClickListener(null);
        viewNavigationFooter = null;
    }
}
