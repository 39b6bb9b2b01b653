/*
 * Calls that fill the task map: the task itself, a cash marker with its distance and position, a
 * distance refresh, and a hand-off to navigation toward a position, plus loading and error states.
 */
package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map of the open submission's task, driven by LocationPresenter.
 */
public interface LocationView {

    void showTask(TaskModel task);

    void showCashOnMap(CashModel cash, Double distance, LatLng position);

    void updateTaskDistance();

    void startNavigation(String page, LatLng position);

    void showLoading();

    void hideLoading();

    void showError(ErrorModel errorModel);

    void hideError();
}
