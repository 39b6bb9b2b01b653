/*
 * Connects a TextView to its layout. After the base binding, the constructor finds et_input_answer
 * and assigns it to inputAnswer, and unbind clears that field before running the base unbind.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class TextView_ViewBinding extends BaseView_ViewBinding {
    public TextView target;

    @UiThread
    public TextView_ViewBinding(TextView target, View source) {
        super(target, source);

        this.target = target;

        target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.et_input_answer, "field 'inputAnswer'", BountyEditText.class);
    }

    @Override
    public void unbind() {
        TextView target = this.target;
        // The first unbind nulls target, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputAnswer = null;

        super.unbind();
    }
}
