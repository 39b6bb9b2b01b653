/*
 * Connects the drag-handle image and the label text of an ordering row holder by resource id, and
 * clears both on unbind. Lookups are required, so a layout missing either id fails at
 * construction. After the first unbind the nulled holder reference makes any further call throw.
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

public class OrderQuestionAdapter$ItemHolder_ViewBinding implements Unbinder{
  public OrderQuestionAdapter.ItemHolder holder;

  @UiThread
  public OrderQuestionAdapter$ItemHolder_ViewBinding(OrderQuestionAdapter.ItemHolder holder,
      View source) {
    this.holder = holder;

    holder.imageViewDragIcon = Utils.findRequiredViewAsType(source, R.id.iv_drag_icon, "field 'imageViewDragIcon'", ImageView.class);
    holder.bountyTextViewLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'bountyTextViewLabel'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQuestionAdapter.ItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind reaches the check above.
    this.holder = null;

    holder.imageViewDragIcon = null;
    holder.bountyTextViewLabel = null;
  }
}
