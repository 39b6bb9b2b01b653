/*
 * Connects the eight view fields of a notification row holder to the views in its inflated layout,
 * and clears them again later. The constructor looks up each view by resource id inside source and
 * assigns it to the holder. After construction, every field holds a view of the expected class,
 * and unbind nulls the same fields. The constructor must run before unbind, and unbind may run
 * only once per binding object.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class NotificationAdapter$ItemHolder_ViewBinding implements Unbinder{
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public NotificationAdapter.ItemHolder holder;

  @UiThread
  public NotificationAdapter$ItemHolder_ViewBinding(NotificationAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws, with a message naming the quoted field, if the id is absent
    // from source or the view has the wrong class. A layout missing any of these ids therefore
    // fails here instead of leaving a null field.
    holder.imageViewNotificationType = Utils.findRequiredViewAsType(source, R.id.iv_notification_type, "field 'imageViewNotificationType'", ImageView.class);
    holder.bountyTextViewNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'bountyTextViewNotificationTitle'", BountyTextView.class);
    holder.bountyTextViewNotificationTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_time, "field 'bountyTextViewNotificationTime'", BountyTextView.class);
    holder.imageViewArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_notification_arrow_right, "field 'imageViewArrowRight'", ImageView.class);
    holder.imageViewArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_notification_arrow_left, "field 'imageViewArrowLeft'", ImageView.class);
    holder.notificationOverview = Utils.findRequiredViewAsType(source, R.id.rl_notification_overview, "field 'notificationOverview'", RelativeLayout.class);
    holder.notificationDescription = Utils.findRequiredViewAsType(source, R.id.rl_notification_description, "field 'notificationDescription'", RelativeLayout.class);
    holder.bountyTextViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_notification_description, "field 'bountyTextViewDescription'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local before the field is nulled, so its views can still be
    // released below.
    NotificationAdapter.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageViewNotificationType = null;
    holder.bountyTextViewNotificationTitle = null;
    holder.bountyTextViewNotificationTime = null;
    holder.imageViewArrowRight = null;
    holder.imageViewArrowLeft = null;
    holder.notificationOverview = null;
    holder.notificationDescription = null;
    holder.bountyTextViewDescription = null;
  }
}
