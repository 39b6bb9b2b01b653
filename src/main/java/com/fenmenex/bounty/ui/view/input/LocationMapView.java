/*
 * Shows a location-pick input with a small, fixed Google Map of the chosen point. When a location
 * is set, validate makes sure a LinearLayout host sits at the end of the map container, with the
 * model's id as its view id, and hosts a SupportMapFragment there. onMapReady then draws one
 * marker at the stored location with controls and gestures off. The pick card and floating button
 * ask the interactor for a location, and touches on the answer frame are reported on ACTION_DOWN.
 * The model is completed unless the input is required and has no location.
 */
package com.fenmenex.bounty.ui.view.input;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.LocationMapModel;

public class LocationMapView extends BaseView implements View.OnTouchListener, OnMapReadyCallback
{
    @BindView(R.id.fl_answer_button)
    public FrameLayout frameLayoutAnswer;
    @BindView(R.id.ll_map_container)
    public LinearLayout linearLayoutContainer;
    @BindView(R.id.cv_pick_location)
    public CardView cardViewPickLocation;
    @BindView(R.id.fab_pick_location)
    public View fabPickLocation;

    /**
     * Cached map fragment, reused by later addMap calls once it is found or created.
     */
    public SupportMapFragment supportMapFragment;

    public LocationMapView(FragmentManager fragmentManager, View view, InputModel inputModel)
    {
        super(fragmentManager, view, inputModel);
    }

    @Override
    public void bind(final int position)
    {
        super.bind(position);
        validate();

        frameLayoutAnswer.setOnTouchListener(this);
    }

    @Override
    public void blockInteraction(final boolean isBlocked) {
        cardViewPickLocation.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
        fabPickLocation.setVisibility(isBlocked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap)
    {
        if (getModel().getLocationModel() != null)
        {
            // With controls and all gestures off, the map is a fixed preview that cannot be panned
            // or zoomed.
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            // Clearing first means repeated callbacks leave exactly one marker.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(getModel().getLocationModel().getLatLng()));
            // Centers on the stored point at zoom level 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getModel().getLocationModel().getLatLng(), 15.0f));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && interactor != null)
            return interactor.onInputTouched(this);

        return false;
    }

    private void addMap(@IdRes int id) {
        // An existing fragment in the host container is reused rather than replaced.
        if (getFragmentManager().findFragmentById(id) != null) {
            supportMapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(id);
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.newInstance();
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the host's state was saved, at the cost of losing the transaction on restore.
            fragmentTransaction.replace(id, supportMapFragment).disallowAddToBackStack().commitAllowingStateLoss();
        }

        // Runs for both a new and a reused fragment, so onMapReady redraws the marker on every
        // validate that has a location.
        supportMapFragment.getMapAsync(this);
    }

    @OnClick({R.id.cv_pick_location, R.id.fab_pick_location})
    public void pickLocation() {
        if(interactor != null) {
            interactor.onPickLocation(this);
        }
    }

    @Override
    public LocationMapModel getModel() {
        return (LocationMapModel) inputModel;
    }

    @Override
    public void validate() {
        if (getModel().getLocationModel() != null) {
            // The map is hosted in a container appended as the last child
            int childPosition = linearLayoutContainer.getChildCount() - 1;
            View childAt = linearLayoutContainer.getChildAt(childPosition);

            if (!(childAt instanceof LinearLayout)) {
                childAt = new LinearLayout(getContext());
                ((LinearLayout) childAt).setLayoutParams(new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.fragment_taskform_input_image_height)));
                // The model id becomes the host's view id, and addMap looks the fragment up by
                // that same id.
                childAt.setId(getModel().getId());
                linearLayoutContainer.addView(childAt);
            }

            addMap(childAt.getId());
        } else {
            getModel().setLocationModel(null);
        }

        // Only a required input without a location is incomplete.
        if (getModel().getConstraintModel().isRequired() && getModel().getLocationModel() == null) {
            getModel().setCompleted(false);
        } else {
            getModel().setCompleted(true);
        }
    }
}
