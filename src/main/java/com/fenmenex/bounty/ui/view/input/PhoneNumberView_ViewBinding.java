/*
 * Connects a PhoneNumberView to its layout. After the base binding, the constructor finds
 * et_input_answer in the source view and assigns it to inputAnswer. unbind clears that field
 * before handing over to the base unbind.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

public class PhoneNumberView_ViewBinding extends BaseView_ViewBinding {
    public PhoneNumberView target;

    @UiThread
    public PhoneNumberView_ViewBinding(PhoneNumberView target, View source) {
        super(target, source);

        this.target = target;

        target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.et_input_answer, "field 'inputAnswer'", BountyEditText.class);
    }

    @Override
    public void unbind() {
        PhoneNumberView target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputAnswer = null;

        super.unbind();
    }
}
