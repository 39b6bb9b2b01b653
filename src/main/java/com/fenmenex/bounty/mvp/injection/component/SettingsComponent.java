package com.fenmenex.bounty.mvp.injection.component;

/**
 * The settings screen's component, as SettingsActivity hands it out.
 */
public interface SettingsComponent {
}
