/*
 * Connects LocationPickFragment's button and progress view by resource id and puts a click handler
 * on the pick-location row. On a click it either warns that no point is chosen, or writes the
 * point into the input and hands the input to the host. unbind undoes these assignments.
 */
package com.fenmenex.bounty.ui.fragment.submission;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.project.taskform.input.LocationMapModel;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

/**
 * Binds the views of LocationPickFragment and handles the pick-location click.
 */
public class LocationPickFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose views are bound.
     */
    public LocationPickFragment target;

    /**
     * Clickable view that confirms the picked location.
     */
    public View pickLocationView;

    /**
     * Fails if source lacks any of the three required ids, so the layout must contain all of them.
     */
    @UiThread
    public LocationPickFragment_ViewBinding(LocationPickFragment target, View source) {
        this.target = target;

        target.buttonPickLocation = Utils.findRequiredViewAsType(source, R.id.tv_submission_pick_location, "field 'buttonPickLocation'", BountyTextView.class);

        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);

        View view = Utils.findRequiredView(source, R.id.ll_submission_pick_location, "method 'pickLocation'");

        pickLocationView = view;

        // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap does not
        // deliver the input twice.
        pickLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                LocationPickFragment fragment = target;
                if (fragment.pickedLocation == null) {
                    Toast.makeText(
                            fragment.getContext(),
                            fragment.getString(R.string.error_pick_location),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    // The point is stored in the input before the listener call, so the host
                    // receives a model with its location set. Example: a chosen point at (48.1,
                    // 11.5) becomes new LocationModel(48.1, 11.5).
                    fragment.bountyProgress.showProgress();
                    ((LocationMapModel) fragment.input).setLocationModel(
                            new LocationModel(
                                    fragment.pickedLocation.latitude,
                                    fragment.pickedLocation.longitude
                            )
                    );
                    LocationPickFragment.InputListener listener = fragment.listener;
                    // The fragment's listener is null after onDetach; the model is then still
                    // updated, but no host is told.
                    if (listener != null) {
                        listener.onInputPicked(fragment.input, fragment.inputPosition);
                    }
                    fragment.bountyProgress.hideProgress();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationPickFragment target = this.target;

        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.buttonPickLocation = null;
        target.bountyProgress = null;

        // Removing the handler stops the view from holding on to this binding and, through it, the
        // fragment.
        pickLocationView.setOnClickListener(null);
        pickLocationView = null;
    }
}
