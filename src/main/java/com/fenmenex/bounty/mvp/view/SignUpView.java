/*
 * Sign-up screen callbacks: progress, errors, a missing-email error, a location-permission query
 * with a location request, and the next screen.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;

public interface SignUpView {

    void showProgress();

    void hideProgress();

    void showError(ErrorModel errorModel);

    void hideError();

    void showEmailMissingError();

    boolean hasLocationPermissions();

    void requestLocation();

    void openPhoneVerification();

    void openDashboard();
}
