/*
 * Connects a checklist-question row holder to its layout. The constructor finds the list view by
 * id and stores it on the holder, and unbind clears that field and the held target.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyListView;

public class TaskAdapter$ChecklistQuestionHolder_ViewBinding implements Unbinder {
  public TaskAdapter.ChecklistQuestionHolder target;

  @UiThread
  public TaskAdapter$ChecklistQuestionHolder_ViewBinding(TaskAdapter.ChecklistQuestionHolder target,
      View source) {
    this.target = target;

    target.bountyListView = Utils.findRequiredViewAsType(source, R.id.lv_checklist, "field 'bountyListView'", BountyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.ChecklistQuestionHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyListView = null;
  }
}
