/*
 * Looks up a BaseView's seven header views by id, assigns them to its fields, and nulls them again
 * on unbind. Subclass bindings call this constructor first and call super.unbind last.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class BaseView_ViewBinding implements Unbinder {
  public BaseView target;

  @UiThread
  public BaseView_ViewBinding(BaseView target, View source) {
    this.target = target;

    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'inputNumber'", BountyTextView.class);
    target.evaluationNoteLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_note_layout, "field 'evaluationNoteLayout'", ViewGroup.class);
    target.evaluationNoteText = Utils.findRequiredViewAsType(source, R.id.evaluation_note_text_view, "field 'evaluationNoteText'", TextView.class);
    target.inputLabel = Utils.findRequiredViewAsType(source, R.id.tv_input_label, "field 'inputLabel'", BountyTextView.class);
    target.imageViewInputHint = Utils.findRequiredViewAsType(source, R.id.iv_input_hint, "field 'imageViewInputHint'", ImageView.class);
    target.imageViewInputLock = Utils.findRequiredViewAsType(source, R.id.iv_input_lock, "field 'imageViewInputLock'", ImageView.class);
    target.inputMedia = Utils.findRequiredViewAsType(source, R.id.rv_input_media, "field 'inputMedia'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseView target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what marks this binding as cleared.
    this.target = null;

    target.inputNumber = null;
    target.evaluationNoteLayout = null;
    target.evaluationNoteText = null;
    target.inputLabel = null;
    target.imageViewInputHint = null;
    target.imageViewInputLock = null;
    target.inputMedia = null;
  }
}
