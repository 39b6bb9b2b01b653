package com.fenmenex.bounty.ui.listener;

import com.fenmenex.bounty.model.user.UserModel;

/**
 * Host of the phone verification screens, told when the code was accepted.
 */
public interface PhoneVerificationActivityFragmentListener extends VerificationListener {

    void onPhoneVerified(UserModel user);
}
