/*
 * Looks up the RecyclerView with id turbo_tasks_recycler_view in a turbo tasks row and stores it
 * in the holder's turboTasksRecyclerView field, and unbind drops that reference again.
 */
package com.fenmenex.bounty.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class ProjectAdapter$TurboTasksViewHolder_ViewBinding implements Unbinder {
  public ProjectAdapter.TurboTasksViewHolder target;

  @UiThread
  public ProjectAdapter$TurboTasksViewHolder_ViewBinding(ProjectAdapter.TurboTasksViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout lacks this id or the view is not a
    // RecyclerView.
    target.turboTasksRecyclerView = Utils.findRequiredViewAsType(source, R.id.turbo_tasks_recycler_view, "field 'turboTasksRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAdapter.TurboTasksViewHolder target = this.target;
    // Only the first unbind succeeds, because it clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turboTasksRecyclerView = null;
  }
}
