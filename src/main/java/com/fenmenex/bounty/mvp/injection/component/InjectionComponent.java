package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.ui.fragment.MapFragment;

/**
 * The component of a screen that shows a MapFragment: gives the map the user's place, the cache of
 * what it draws and the app's context (the task in work).
 */
public interface InjectionComponent {

    void inject(MapFragment fragment);
}
