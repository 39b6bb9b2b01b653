/*
 * Gives its subclasses one start-up order and a shared toolkit: onCreate builds content, binding
 * and toolbar in a fixed sequence, and Back and the toolbar's home button share one path that a
 * BackPressListener can take over. Helpers check and request location permissions and settings and
 * swap fragments, tagging their results with the two request codes. The dependency graph comes
 * from the BountyApp application object.
 */
package com.fenmenex.bounty.ui.activity;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.ActivityController;
import com.fenmenex.bounty.controller.AppController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.ui.view.BountyToolbar;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout of getLayoutResId(), binds its views, makes the
 * action_bar_toolbar the action bar and lets the screen configure it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code of the runtime permission requests made through requestPermissions(List).
     */
    public static final int REQUEST_PERMISSIONS = 103;
    /**
     * Request code of the settings dialog started by checkLocationSettings; its answer arrives in
     * the subclass's onActivityResult with this code.
     */
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 104;

    /**
     * Null when the layout has no view with id action_bar_toolbar; setBackIcon needs it set.
     */
    public BountyToolbar toolbar;
    /**
     * When set, Back goes to this listener instead of the activity.
     */
    public BackPressListener backPressListener;
    /**
     * Set by the screens that build their own components (news, notifications, settings, invite).
     */
    public LocationController locationController;
    public AppController appController;
    public ActivityController activityController;

    /**
     * Layout inflated by onCreate before binding; each subclass names its own.
     */
    public abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Must follow setContentView, since ButterKnife looks its views up in the content just
        // set.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.action_bar_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Runs only after setSupportActionBar, so overrides can rely on the toolbar already
            // being the action bar.
            configureToolbar(toolbar);
        }
    }

    /**
     * The default only forwards to setupToolbar; an override that doesn't call super skips
     * setupToolbar.
     */
    public void configureToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    public void setupToolbar(Toolbar toolbar) {
    }

    public void setBackIcon() {
        toolbar.setNavigationIcon(R.drawable.icn_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed, so a backPressListener takes it over as
        // well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (backPressListener != null) {
            backPressListener.onBackPressed(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Needs the application object to be a BountyApp; the cast fails otherwise.
     */
    public ApplicationComponent getAppComponent() {
        return ((BountyApp) getApplication()).appComponent;
    }

    public ApplicationComponent getApplicationComponent() {
        return getAppComponent();
    }

    public void showFragment(FragmentManager fragmentManager, int containerId, boolean addToBackStack, Fragment fragment, String tag) {
        // replace removes any fragments already in the container before adding this one under tag.
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Permits a commit after the state was saved; such a commit can be lost when the activity
        // is later restored.
        transaction.commitAllowingStateLoss();
    }

    public boolean hasLocationPermissions() {
        // Both fine and coarse location must be granted; one alone gives false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; false also when no
        // LocationManager is available.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Asks Play services whether the location settings allow high-accuracy fixes, and shows its
     * dialog to change them when they don't.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .build();
        // Only failures are handled: success needs nothing, and a failure with no resolution, or
        // whose dialog can't start, is dropped without notice. Passing this activity ties the
        // listener to its lifetime.
        LocationServices.getSettingsClient(this).checkLocationSettings(request).addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(this, REQUEST_CHECK_LOCATION_SETTINGS);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        });
    }

    /**
     * Requests those of the permissions that are not granted yet. Returns true when a request was
     * made, false when all are granted already.
     */
    public boolean requestPermissions(List<String> permissions) {
        // Example: given fine location (granted) and camera (not granted), only camera is
        // requested and true comes back; an empty list returns false with no request. The answer
        // reaches onRequestPermissionsResult with REQUEST_PERMISSIONS.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return true;
    }

    /**
     * While set as backPressListener it receives both Back and the home button, along with the
     * activity itself.
     */
    public interface BackPressListener {

        void onBackPressed(BaseActivity activity);
    }
}
