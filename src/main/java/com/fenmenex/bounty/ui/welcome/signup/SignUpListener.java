/*
 * Receives the answers of the three sign-up question pages, and each call carries the values of
 * one page.
 */
package com.fenmenex.bounty.ui.welcome.signup;

/**
 * Answers of the sign-up questions.
 */
public interface SignUpListener {

    void onFirstStepCompleted(String firstName, String lastName);

    void onSecondStepCompleted(String countryCode, String phoneNumber);

    void onCredentialsEntered(String email, String password);
}
