/*
 * Fills every @BindView field of ProjectViewHolder from the card's view by resource id, checking
 * each view's type, and sets them all back to null on unbind. After unbind, the holder's view
 * fields can no longer be used.
 */
package com.fenmenex.bounty.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class ProjectViewHolder_ViewBinding implements Unbinder {
  public ProjectViewHolder target;

  @UiThread
  public ProjectViewHolder_ViewBinding(ProjectViewHolder target, View source) {
    // Kept so that unbind can find the holder it filled.
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from the layout or
    // the view has a different type.
    target.linearLayoutProjectItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_project_item_container, "field 'linearLayoutProjectItemContainer'", LinearLayout.class);
    target.frameLayoutProjectFooterContainer = Utils.findRequiredViewAsType(source, R.id.fl_project_footer_divider, "field 'frameLayoutProjectFooterContainer'", FrameLayout.class);
    // viewProjectDivider is a plain View, so this lookup does no type check.
    target.viewProjectDivider = Utils.findRequiredView(source, R.id.view_project_footer_divider, "field 'viewProjectDivider'");
    target.imageViewProjectIcon = Utils.findRequiredViewAsType(source, R.id.iv_project_icon, "field 'imageViewProjectIcon'", ImageView.class);
    target.imageViewVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'imageViewVerify'", ImageView.class);
    target.recyclerViewTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'recyclerViewTasks'", RecyclerView.class);
    target.bountyTextViewProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'bountyTextViewProjectTag'", BountyTextView.class);
    target.bountyTextViewProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'bountyTextViewProjectTitle'", BountyTextView.class);
    target.bountyTextViewProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'bountyTextViewProjectTime'", BountyTextView.class);
    target.bountyTextViewProjectTotalRewardLabel = Utils.findRequiredViewAsType(source, R.id.tv_project_total_reward_label, "field 'bountyTextViewProjectTotalRewardLabel'", BountyTextView.class);
    target.bountyTextViewProjectTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_project_total_reward, "field 'bountyTextViewProjectTotalReward'", BountyTextView.class);
    target.bountyTextViewShowOnMap = Utils.findRequiredViewAsType(source, R.id.tv_show_on_map, "field 'bountyTextViewShowOnMap'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a bind or a scroll callback on the holder would hit these nulls and throw
    // NullPointerException.
    target.linearLayoutProjectItemContainer = null;
    target.frameLayoutProjectFooterContainer = null;
    target.viewProjectDivider = null;
    target.imageViewProjectIcon = null;
    target.imageViewVerify = null;
    target.recyclerViewTasks = null;
    target.bountyTextViewProjectTag = null;
    target.bountyTextViewProjectTitle = null;
    target.bountyTextViewProjectTime = null;
    target.bountyTextViewProjectTotalRewardLabel = null;
    target.bountyTextViewProjectTotalReward = null;
    target.bountyTextViewShowOnMap = null;
  }
}
