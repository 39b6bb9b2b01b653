package com.fenmenex.bounty.mvp.injection;

/**
 * A screen that hands out its injection component to its fragments and dialogs.
 */
public interface HasComponent<C> {

    C getComponent();
}
