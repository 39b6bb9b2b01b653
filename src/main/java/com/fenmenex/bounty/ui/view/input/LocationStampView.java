/*
 * The same map input as LocationMapView, with layout, validation, map and touch handling all
 * inherited. Only getModel is narrowed, casting the input model to LocationStampModel, which
 * throws ClassCastException if the bound model is of another type.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.LocationStampModel;

public class LocationStampView extends LocationMapView implements View.OnTouchListener, OnMapReadyCallback {
    public LocationStampView(FragmentManager fragmentManager, View view, InputModel inputModel) {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public LocationStampModel getModel() {
        return (LocationStampModel) inputModel;
    }
}
