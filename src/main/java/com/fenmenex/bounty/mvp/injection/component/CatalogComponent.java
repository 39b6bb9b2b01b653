package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.home.NearbyMapFragment;

/**
 * The dashboard's component (CatalogComponentImpl): the dashboard, its nearby map and the map
 * fragment inside it.
 */
public interface CatalogComponent extends InjectionComponent {

    void inject(DashboardActivity activity);

    void inject(NearbyMapFragment fragment);
}
