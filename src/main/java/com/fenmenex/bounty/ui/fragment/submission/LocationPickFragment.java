/*
 * Shows a map on which the user either confirms the device's last known position or taps to choose
 * a point, for one input of a submission form. The input model and its form position come from the
 * fragment arguments, or from saved state when there are no arguments. Both are written back in
 * onSaveInstanceState and reread in onViewStateRestored. onCreate works out the starting point,
 * and onCreateView attaches a child map fragment whose ready callback draws that point. The
 * companion binding class reads pickedLocation and input when the confirm row is tapped and passes
 * them to the hosting activity through InputListener.
 */
package com.fenmenex.bounty.ui.fragment.submission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.LocationMapModel;
import com.fenmenex.bounty.model.project.taskform.input.LocationStampModel;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import unnamed.ParcelWrapper;

public class LocationPickFragment extends BaseFragment
        implements OnMapReadyCallback {
    /**
     * Obtained from the application's component in onCreate; supplies the last known position and
     * the location field that onMapReady checks.
     */
    public LocationController controller;

    /**
     * Set only when the map fragment reports ready, so it is null before onMapReady runs.
     */
    public GoogleMap map;
    /**
     * Point waiting to be confirmed; onCreate seeds it from the controller or the stored model,
     * and each map tap replaces it. If neither source gives a point it stays null, and the confirm
     * click then shows an error instead of saving.
     */
    public LatLng pickedLocation;

    @BindView(R.id.tv_submission_pick_location)
    public BountyTextView buttonPickLocation;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_pick;
    }

    /**
     * Form input this screen edits; the code here treats anything that is not a LocationStampModel
     * as a LocationMapModel and casts it.
     */
    public InputModel input;
    /**
     * Index of the input within the form, handed back unchanged with the picked input.
     */
    public int inputPosition;
    /**
     * Hosting activity, set in onAttach and cleared in onDetach so that no pick reaches a detached
     * host.
     */
    public InputListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is cast, so a host that lacks InputListener fails at attach
        // time rather than at the first pick.
        if (context instanceof Activity) {
            Activity fragmentActivity = (Activity) context;
            try {
                listener = (InputListener) fragmentActivity;
            } catch (ClassCastException e) {
                throw new ClassCastException(
                        fragmentActivity.toString()
                                + " must implement OnFragmentInteractionListener"
                );
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs an attached activity whose application is BountyApp, otherwise this line throws.
        controller = ((BountyApp) getActivity().getApplication()).appComponent.locationController();

        // Arguments take priority; saved state is read here only when the fragment was created
        // without arguments.
        if (getArguments() == null) {
            if (savedInstanceState != null) {
                input = ParcelWrapper.unwrap(
                        savedInstanceState.getParcelable("submission.input")
                );
                inputPosition = savedInstanceState.getInt("submission.input.position");
            }
        } else {
            input = ParcelWrapper.unwrap(getArguments().getParcelable("submission.input"));
            inputPosition = getArguments().getInt("submission.input.position");
        }

        if (input != null) {
            // A stamp input always starts from the device's last known position and ignores any
            // stored model. A map input starts from the point it already holds, if it has one.
            if (input instanceof LocationStampModel) {
                pickedLocation = controller.getLastLatLng();
            } else {
                // Example: a map input stored at latitude 48.1 and longitude 11.5 opens with
                // pickedLocation at (48.1, 11.5) and a marker drawn there.
                if (((LocationMapModel) input).getLocationModel() != null) {
                    pickedLocation = new LatLng(
                            ((LocationMapModel) input).getLocationModel().getLatitude(),
                            ((LocationMapModel) input).getLocationModel().getLongitude()
                    );
                }
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Reuses a map fragment already in the container, such as one the child fragment manager
        // restored after recreation, so a second map is not stacked on top of it.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fl_map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_map_container, mapFragment)
                    .disallowAddToBackStack()
                    .commit();
        }
        // The ready callback arrives later, so map stays null and must not be used until
        // onMapReady runs.
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;

        if (map != null) {
            // A stamp input gets a fixed map with gestures off and no tap handling, so the user
            // cannot move the point.
            if (input instanceof LocationStampModel) {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setAllGesturesEnabled(false);
            } else {
                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // Each tap replaces the previous choice: the map is cleared so only one
                        // marker remains, and the camera centres on the tap at zoom 15.
                        pickedLocation = latLng;
                        map.clear();
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        map.addMarker(new MarkerOptions().position(latLng));
                    }
                });
            }

            // Draws the starting point if there is one. Otherwise the camera only moves to the
            // last known position, and with no location at all the map keeps its default camera.
            if (pickedLocation != null) {
                map.clear();
                map.addMarker(new MarkerOptions().position(pickedLocation));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(pickedLocation, 15));
            } else {
                if (controller.location != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(controller.getLastLatLng(), 15));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in onCreate and onViewStateRestored, so a renamed key
        // must be changed in all three places.
        outState.putParcelable("submission.input", ParcelWrapper.wrap(input));
        outState.putInt("submission.input.position", inputPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (input instanceof LocationStampModel) {
            buttonPickLocation.setText(getString(R.string.btn_add_location));
        } else {
            buttonPickLocation.setText(getString(R.string.btn_pick_location));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Rereads the input and position after the view is rebuilt, replacing whatever onCreate
        // took from the arguments.
        if (savedInstanceState != null) {
            input = ParcelWrapper.unwrap(
                    savedInstanceState.getParcelable("submission.input")
            );
            inputPosition = savedInstanceState.getInt("submission.input.position");
        }

    }

    /**
     * Implemented by the host activity; it receives the input with its location filled in,
     * together with the input's form position, when the user confirms.
     */
    public interface InputListener {
        void onInputPicked(InputModel input, int position);
    }
}
