/*
 * Binds the description row holder to its layout by looking up the description text and the
 * loading image by id, and releases both on unbind. The holder's fields are set only by this
 * constructor and return to null after unbind, which may be called only once.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskAdapter$DescriptionHolder_ViewBinding implements Unbinder {
  public TaskAdapter.DescriptionHolder target;

  @UiThread
  public TaskAdapter$DescriptionHolder_ViewBinding(TaskAdapter.DescriptionHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails at construction rather than
    // at first use.
    target.taskDescription = Utils.findRequiredViewAsType(source, R.id.tv_task_description, "field 'taskDescription'", BountyTextView.class);
    target.taskLoading = Utils.findRequiredViewAsType(source, R.id.iv_task_loading, "field 'taskLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.DescriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskDescription = null;
    target.taskLoading = null;
  }
}
