/*
 * Declares an event tracker accessor for code that fetches it itself, plus one inject overload for
 * each of the three phone verification fragments.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.EventTracker;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationCodeFragment;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationNumberFragment;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationOverviewFragment;

/**
 * Component of the phone verification screens.
 */
public interface FragmentComponent {

    /**
     * The only accessor here; the fragments receive their fields through inject.
     */
    EventTracker eventTracker();

    void inject(PhoneVerificationOverviewFragment fragment);

    void inject(PhoneVerificationNumberFragment fragment);

    void inject(PhoneVerificationCodeFragment fragment);
}
