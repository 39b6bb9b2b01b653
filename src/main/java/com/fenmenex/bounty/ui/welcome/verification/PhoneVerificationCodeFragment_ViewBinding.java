/*
 * Binds the code fragment's views and click handlers to a given root view and clears them again in
 * unbind. The constructor looks up each required view and stores it on the fragment. It also keeps
 * the two clickable views so that unbind can detach their listeners.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class PhoneVerificationCodeFragment_ViewBinding implements Unbinder {
    public PhoneVerificationCodeFragment target;

    public View sendCodeView;
    public View verifyView;

    @UiThread
    public PhoneVerificationCodeFragment_ViewBinding(final PhoneVerificationCodeFragment target, View source) {
        this.target = target;

        View view;
        target.editTextCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'editTextCode'", EditText.class);
        target.questionTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_verification_code_description, "field 'questionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'sendCodeButton' and method 'sendVerificationCode'");
        target.sendCodeButton = Utils.castView(view, R.id.btn_send_code, "field 'sendCodeButton'", Button.class);
        sendCodeView = view;
        // Debouncing drops clicks that arrive in quick succession, so a double tap does not send
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sendVerificationCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'verifyButton' and method 'verifyCode'");
        target.verifyButton = Utils.castView(view, R.id.btn_verify, "field 'verifyButton'", Button.class);
        verifyView = view;
        // The same debouncing keeps a double tap from verifying twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.verifyCode();
            }
        });
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    }

    @Override
    @CallSuper public void unbind() {
        PhoneVerificationCodeFragment target = this.target;
        // A second unbind throws, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's countdown callbacks check the nulled send button before touching it.
        target.editTextCode = null;
        target.questionTextView = null;
        target.sendCodeButton = null;
        target.verifyButton = null;
        target.bountyProgress = null;

        // Listeners are removed from the kept views, so they no longer reference the fragment.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
    }
}
