package com.fenmenex.bounty.ui.home;

import com.fenmenex.bounty.model.filter.FilterData;

/**
 * Posted when the nearby map is opened: starts the presenter's first load with the reward tier of
 * the dashboard's filter, unless the map has found its target meanwhile.
 */
public class LoadTasksRunnable implements Runnable {

    public final NearbyMapFragment fragment;

    public LoadTasksRunnable(NearbyMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.hasCameraTarget || fragment.presenter == null || fragment.getHostActivity() == null) return;
        int price = 0;
        if (((DashboardActivity) fragment.getHostActivity()).filterData instanceof FilterData) {
            price = ((FilterData) ((DashboardActivity) fragment.getHostActivity()).filterData).getPrice();
        }
        fragment.presenter.loadTasks(price);
    }
}
