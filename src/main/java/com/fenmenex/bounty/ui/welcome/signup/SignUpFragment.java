package com.fenmenex.bounty.ui.welcome.signup;

/**
 * The page before the location question (LocationPermissionActivity); texts of SignUpStep.
 */
public class SignUpFragment extends SignUpStep {
}
