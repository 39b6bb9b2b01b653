/*
 * Wires an InputIndicatorAdapter.ItemHolder to its row views: the constructor finds the number
 * label and the status button by id and stores them in the holder, and unbind nulls those fields
 * again so the holder no longer refers to the views.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class InputIndicatorAdapter$ItemHolder_ViewBinding implements Unbinder {
    public InputIndicatorAdapter.ItemHolder target;

    @UiThread
    public InputIndicatorAdapter$ItemHolder_ViewBinding(InputIndicatorAdapter.ItemHolder target, View source) {
        this.target = target;

        target.questionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'questionNumber'", BountyTextView.class);
        target.fabQuestionStatus = Utils.findRequiredViewAsType(source, R.id.fab_question_bg, "field 'fabQuestionStatus'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputIndicatorAdapter.ItemHolder target = this.target;
        // The first unbind sets target to null, so a second call on the same binding throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionNumber = null;
        target.fabQuestionStatus = null;
    }
}
