/*
 * Binds PhoneVerificationOverviewFragment's progress view and wires the next button to ask the
 * fragment's host listener for the number screen; unbind clears both and may run only once.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.listener.VerificationListener;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class PhoneVerificationOverviewFragment_ViewBinding implements Unbinder {
    public PhoneVerificationOverviewFragment target;

    /**
     * Kept only so unbind can detach the click listener; the next button has no fragment field.
     */
    public View nextButtonView;

    @UiThread
    public PhoneVerificationOverviewFragment_ViewBinding(final PhoneVerificationOverviewFragment target, final View source) {
        this.target = target;

        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        View view;
        // The listener is read at tap time, so a tap after the fragment detaches does nothing.
        view = Utils.findRequiredView(source, R.id.next_button, "method 'verifyPhoneNumber'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final VerificationListener listener = target.listener;
                if (listener != null) {
                    listener.showNumberScreen();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final PhoneVerificationOverviewFragment target = this.target;
        // A second unbind throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bountyProgress = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
