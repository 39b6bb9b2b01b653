/*
 * Connects a TagView to its layout. The constructor binds fbl_input_number as inputAnswer after
 * the base binding, and unbind clears it before the base unbind.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fenmenex.bounty.R;

public class TagView_ViewBinding extends BaseView_ViewBinding {
    public TagView target;

    @UiThread
    public TagView_ViewBinding(TagView target, View source) {
        super(target, source);

        this.target = target;

        target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.fbl_input_number, "field 'inputAnswer'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        TagView target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputAnswer = null;

        super.unbind();
    }
}
