/*
 * Binds QuestionAdapter.ItemHolder's number and text labels to views in a question row, by id and
 * type, and releases them on unbind. ItemHolder is a plain object rather than a ViewHolder, so the
 * source view is the one passed to ButterKnife.bind by its constructor.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class QuestionAdapter$ItemHolder_ViewBinding implements Unbinder {
  public QuestionAdapter.ItemHolder target;

  @UiThread
  public QuestionAdapter$ItemHolder_ViewBinding(QuestionAdapter.ItemHolder target, View source) {
    this.target = target;

    target.questionNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_checklist_question_number, "field 'questionNumber'", BountyTextView.class);
    target.questionLabel = Utils.findRequiredViewAsType(source, R.id.tv_task_checklist_question_text, "field 'questionLabel'", BountyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the work.
    this.target = null;

    target.questionNumber = null;
    target.questionLabel = null;
  }
}
