/*
 * Connects ActiveTaskActivity's views and two click actions to a root view, and undoes that in
 * unbind. The constructor finds each required view by id and stores it in the matching public
 * field of the activity. It then attaches debouncing click listeners to the close container and
 * the go-to-task button, keeping both views so unbind can later detach their listeners.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.skyfishjy.library.RippleBackground;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ActiveTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  public ActiveTaskActivity target;

  public View closeContainerView;

  public View goToTaskButton;

  @UiThread
  public ActiveTaskActivity_ViewBinding(final ActiveTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.imageViewActiveTask = Utils.findRequiredViewAsType(source, R.id.iv_active_task_image, "field 'imageViewActiveTask'", ImageView.class);
    target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
    target.textViewWelcome = Utils.findRequiredViewAsType(source, R.id.tv_active_task_welcome, "field 'textViewWelcome'", BountyTextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_task_title, "field 'textViewTitle'", BountyTextView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    target.linearLayoutVoiceRecording = Utils.findRequiredViewAsType(source, R.id.ll_voice_recording, "field 'linearLayoutVoiceRecording'", LinearLayout.class);
    target.imageViewVoiceRecording = Utils.findRequiredViewAsType(source, R.id.iv_voice_recording, "field 'imageViewVoiceRecording'", ImageView.class);
    target.textViewVoiceRecording = Utils.findRequiredViewAsType(source, R.id.tv_voice_recording, "field 'textViewVoiceRecording'", BountyTextView.class);
    // Tapping anywhere on the container closes the activity.
    view = Utils.findRequiredView(source, R.id.rl_active_task_container, "method 'onClickCloseView'");
    closeContainerView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_task, "method 'navigateToActiveTask'");
    goToTaskButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The task form is opened first, then this screen finishes so Back does not return to it.
        Activity activity = target;
        activity.startActivity(SubmissionTaskformActivity.createIntent(activity));
        activity.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewActiveTask = null;
    target.bountyProgressView = null;
    target.textViewWelcome = null;
    target.textViewTitle = null;
    target.rippleBackground = null;
    target.linearLayoutVoiceRecording = null;
    target.imageViewVoiceRecording = null;
    target.textViewVoiceRecording = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    closeContainerView.setOnClickListener(null);
    closeContainerView = null;
    goToTaskButton.setOnClickListener(null);
    goToTaskButton = null;
  }
}
