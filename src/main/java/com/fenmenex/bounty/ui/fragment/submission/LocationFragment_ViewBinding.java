/*
 * Binds the location screen's four views and wires two debounced clicks. The distance text calls
 * updateTaskDistance and the navigation footer calls onClickStartNavigation. The clicked views are
 * kept so unbind can detach their listeners.
 */
package com.fenmenex.bounty.ui.fragment.submission;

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

public class LocationFragment_ViewBinding implements Unbinder {
  public LocationFragment target;

  public View distanceView;
  public View footerView;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    // linearLayoutLocationFooter is bound to fl_submission_address_footer. The navigation click
    // further down uses a different id, ll_submission_location_footer.
    target.linearLayoutLocationFooter = Utils.findRequiredViewAsType(source, R.id.fl_submission_address_footer, "field 'linearLayoutLocationFooter'", LinearLayout.class);
    target.textViewTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_submission_task_address, "field 'textViewTaskAddress'", BountyTextView.class);
    View view;
    // The distance text is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submission_distance, "field 'textViewDistance' and method 'updateTaskDistance'");
    target.textViewDistance = Utils.castView(view, R.id.tv_submission_distance, "field 'textViewDistance'", BountyTextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateTaskDistance();
      }
    });
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // This view is kept only so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ll_submission_location_footer, "method 'onClickStartNavigation'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind throws. The target is cleared before the fragment's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutLocationFooter = null;
    target.textViewTaskAddress = null;
    target.textViewDistance = null;
    target.bountyProgress = null;

    // Detaching both listeners stops the views from holding callbacks that refer to the fragment.
    distanceView.setOnClickListener(null);
    distanceView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
