package com.fenmenex.bounty.mvp.injection.component;

/**
 * Component of the identity verification screen; ProfileVerificationComponentImpl builds it.
 */
public interface ProfileVerificationComponent {
}
