package com.fenmenex.bounty.ui.listener;

import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;

/**
 * Host of the phone verification screens: moves from the overview to the number screen and from
 * the number screen to the code screen.
 */
public interface VerificationListener {

    void showNumberScreen();

    void showCodeScreen(PhoneVerificationActivity.Source caller);
}
