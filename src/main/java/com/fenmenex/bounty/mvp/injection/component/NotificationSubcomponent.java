package com.fenmenex.bounty.mvp.injection.component;

/**
 * The notification screen's component, as NotificationActivity hands it out.
 */
public interface NotificationSubcomponent {
}
