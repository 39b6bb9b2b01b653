/*
 * Binds OrderView's list field to the RecyclerView with the answer id, and fails if the layout
 * lacks it or it is not a RecyclerView. unbind clears the field, throws if it is called a second
 * time, then releases the base binding's fields.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class OrderView_ViewBinding extends BaseView_ViewBinding {

  public OrderView target;

  @UiThread
  public OrderView_ViewBinding(OrderView target, View source) {
    super(target, source);

    this.target = target;

    target.inputAnswer = Utils
        .findRequiredViewAsType(source, R.id.rv_input_answer, "field 'inputAnswer'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.inputAnswer = null;

    super.unbind();
  }
}
