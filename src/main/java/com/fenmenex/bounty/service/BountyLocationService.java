/*
 * Keeps the app's current location fresh and reports accepted fixes to the server and the rest of
 * the app. onCreate wires in dependencies, seeds from the best last-known fix, registers a private
 * state receiver and picks one of four polling profiles from d.g and the active-task flag.
 * applyState turns a profile into an interval, a minimum distance and a set of providers. Fixes
 * from LocationUpdateListener or the event bus pass through handleLocation, which filters them by
 * age, accuracy and provider. Accepted fixes are stored in LocationController, PATCHed to the
 * server once the user has moved far enough, and announced on the event bus and as a package
 * broadcast.
 */
package com.fenmenex.bounty.service;

import org.greenrobot.eventbus.Subscribe;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.BountySafeJobIntentService;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.event.LocationChangedEvent;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.UserLocationUpdateRequest;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;

import retrofit2.Response;


/**
 * This service listens to the user's location changes and updates the API regularly.
 */
public class BountyLocationService extends BountySafeJobIntentService {
    public BountyClient bountyClient;
    public SessionController sessionController;
    public LocationController locationController;
    public AppContextController appContextController;
    public Intent locationUpdateIntent;
    public LocationManager locationManager;
    public LocationUpdateListener locationListener;
    public StateChangeReceiver stateReceiver;
    /**
     * Milliseconds, set by applyState and used as the age threshold in handleLocation. It is still
     * 0 during the seeding call in onCreate, but lastLocation is null then, so the value is never
     * compared.
     */
    public int updateInterval;
    /**
     * The last fix the server accepted, not the last fix seen; it is the base for both the
     * freshness filter and the distance check.
     */
    public Location lastLocation = null;
    /**
     * True while a location PATCH is in flight, so only one request runs at a time. It is read in
     * handleLocation and cleared by the Retrofit callbacks.
     */
    public volatile boolean updatePending = false;

    /**
     * Polling profiles that applyState maps to intervals and providers; UNREGISTER stops the
     * service instead.
     */
    public enum State {
        FOREGROUND_ACTIVE_TASK,
        FOREGROUND_REGULAR,
        BACKGROUND_ACTIVE_TASK,
        BACKGROUND_REGULAR,
        UNREGISTER
    }

    /**
     * REGULAR requests both network and GPS updates, while ONLY_NETWORK requests only network
     * updates.
     */
    public enum ConnectionType {
        REGULAR, ONLY_NETWORK
    }

    public final class StateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && intent.getAction() != null && intent.getAction().equals("com.fenmenex.bounty.LOCATION_STATE_CHANGED")) {
                // Falls back to FOREGROUND_REGULAR because valueOf throws on a missing (null) or
                // unknown name, and the catch keeps this default.
                State state = State.FOREGROUND_REGULAR;
                try {
                    state = State.valueOf(intent.getStringExtra("state"));
                } catch (Exception ex) {
                    d.a(ex);
                }
                applyState(state);
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BountyLocationService.class);
    }

    /**
     * Broadcasts the enum name(), so the receiver's valueOf restores the exact constant.
     */
    public static Intent createForegroundActiveTaskIntent() {
        return new Intent().putExtra("state", State.FOREGROUND_ACTIVE_TASK.name()).setAction("com.fenmenex.bounty.LOCATION_STATE_CHANGED");
    }

    public static Intent createForegroundRegularIntent() {
        return new Intent().putExtra("state", State.FOREGROUND_REGULAR.name()).setAction("com.fenmenex.bounty.LOCATION_STATE_CHANGED");
    }

    public static Intent createBackgroundRegularIntent() {
        return new Intent().putExtra("state", State.BACKGROUND_REGULAR.name()).setAction("com.fenmenex.bounty.LOCATION_STATE_CHANGED");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast requires the application object to be a BountyApp, otherwise onCreate fails
        // with a ClassCastException.
        ApplicationComponent component = ((BountyApp) getApplicationContext()).appComponent;
        component.inject(this);

        bountyClient = component.getBountyClient();
        sessionController = component.getSessionController();
        locationController = component.getLocationController();
        appContextController = component.getSettingsController();

        // Limited to this app's package, and reused for every fix, with the extras overwritten
        // each time.
        locationUpdateIntent = new Intent("Dashboard.LOCATION_UPDATE");
        locationUpdateIntent.setPackage(getPackageName());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationUpdateListener();

        stateReceiver = new StateChangeReceiver();
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app change the polling profile.
        registerReceiver(stateReceiver, new IntentFilter("com.fenmenex.bounty.LOCATION_STATE_CHANGED"), Context.RECEIVER_NOT_EXPORTED);

        // Either fine or coarse permission is enough; with neither, no fix is seeded, and
        // startLocationUpdates later registers nothing.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager != null) {
                Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Location locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

                // Prefers the GPS fix, then network, then passive, and feeds at most one of them
                // into handleLocation.
                if (locationGPS != null) {
                    handleLocation(locationGPS);
                } else if (locationNetwork != null) {
                    handleLocation(locationNetwork);
                } else if (locationPassive != null) {
                    handleLocation(locationPassive);
                }
            }
        }

        // The service always starts in one of the four polling profiles, chosen from d.g and
        // whether a task is active.
        boolean activeTask = appContextController.activeTask;
        if (d.g(getApplicationContext())) {
            if (activeTask) {
                applyState(State.FOREGROUND_ACTIVE_TASK);
            } else {
                applyState(State.FOREGROUND_REGULAR);
            }
        } else {
            if (activeTask) {
                applyState(State.BACKGROUND_ACTIVE_TASK);
            } else {
                applyState(State.BACKGROUND_REGULAR);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // noop - onCreate handles all tasks
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are removed only under the same permission check under which they could
        // have been requested.
        unregisterReceiver(stateReceiver);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(locationListener);
        }

    }

    @Subscribe
    public void onLocationChanged(LocationChangedEvent event) {
        // Records the event's mock flag first; if handleLocation accepts the fix, it overwrites
        // the controller location with the mock flag set to false.
        locationController.location = new LocationModel(event.getLatitude(), event.getLongitude(), event.isFromMockProvider());
        handleLocation(event.getLocation());
    }

    public void applyState(State newState) {
        switch (newState) {
            case UNREGISTER: {
                unregisterReceiver(stateReceiver);
                stopSelf();
                break;
            }
            case FOREGROUND_ACTIVE_TASK: {
                // FOREGROUND_ACTIVE_TASK polls every 5 minutes or 300 m, FOREGROUND_REGULAR every
                // 15 minutes or 500 m, and BACKGROUND_REGULAR hourly or 1000 m from the network
                // only. In each case updateInterval equals the request interval.
                updateInterval = 300 * 1000;
                startLocationUpdates(300, 300*1000, ConnectionType.REGULAR);
                break;
            }
            case FOREGROUND_REGULAR: {
                updateInterval = 900 * 1000;
                startLocationUpdates(500, 900*1000, ConnectionType.REGULAR);
                break;
            }
            case BACKGROUND_ACTIVE_TASK: {
                updateInterval = 300 * 1000;
                startLocationUpdates(300, 300*1000, ConnectionType.REGULAR);
                break;
            }
            case BACKGROUND_REGULAR: {
                updateInterval = 3600 * 1000;
                startLocationUpdates(1000, 3600*1000, ConnectionType.ONLY_NETWORK);
                break;
            }
        }
    }

    public final void startLocationUpdates(int minDistance, int minTimeMillis, ConnectionType connectionType) {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Removing the listener first makes a profile switch replace the old registration
            // rather than add a second one.
            locationManager.removeUpdates(locationListener);
            int minTimeMinutes = minTimeMillis / (1000 * 60);
            try {
                // Each provider is requested in its own try block, so a throwing network provider
                // does not stop the GPS request below.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTimeMillis, minDistance, locationListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A null connectionType is treated like ONLY_NETWORK.
            if (connectionType != null && connectionType.equals(ConnectionType.REGULAR)) {
                try {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeMillis, minDistance, locationListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public class LocationUpdateListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if(location == null)
                return;
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Accepts the first fix outright. After that, a fix more than updateInterval newer is accepted
     * and one more than updateInterval older is dropped. Within that window, a fix is accepted if
     * it is more accurate, or newer and not less accurate, or newer, from the same provider and at
     * most 200 m less accurate. For example, with a 900000 ms interval, a fix 5 minutes newer with
     * accuracy 50 m against a previous 30 m is accepted only from the same provider.
     */
    public final void handleLocation(final Location location) {
        boolean reg;
        if (lastLocation != null) {
            long delta = location.getTime() - lastLocation.getTime();
            boolean isSignificantlyNewer = delta > updateInterval;
            boolean isSignificantlyOlder = delta < -updateInterval;
            boolean isNewer = delta > 0;

            if (isSignificantlyNewer) {
                reg = true;
            } else if (isSignificantlyOlder) {
                reg = false;
            } else {
                // The int cast truncates, so 30.9 against 30.2 gives 0, and the fix counts as
                // neither more nor less accurate.
                int accuracyDelta = (int) (location.getAccuracy() - lastLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                String locationProvider = location.getProvider();
                String lastLocationProvider = lastLocation.getProvider();
                boolean isFromSameProvider;

                // Compares providers without calling equals on null, and treats two null providers
                // as the same.
                if (locationProvider == null) {
                    isFromSameProvider = lastLocationProvider == null;
                } else {
                    isFromSameProvider = locationProvider.equals(lastLocationProvider);
                }

                if (isMoreAccurate) {
                    reg = true;
                } else if (isNewer && !isLessAccurate) {
                    reg = true;
                } else reg = isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
            }
        } else reg = true;

        if (reg) {
            // Every accepted fix updates the controller, even when no server update follows.
            locationController.location = new LocationModel(location.getLatitude(), location.getLongitude(), false);
            // A server update needs a ready session and loaded system settings; otherwise the fix
            // is still stored and announced below.
            if (sessionController != null && sessionController.sessionReady && sessionController.status != null && sessionController.status.getSystemModel() != null) {
                Long distanceDelta = null;
                if (this.lastLocation != null) {
                    LatLng lastLatLng = new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
                    LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    Double userDistanceMeters = SphericalUtil.computeDistanceBetween(lastLatLng, currentLatLng);
                    // getDistanceDifference is multiplied by 1000. For example, 0.5 gives 500 m,
                    // and a move of 620.7 m gives 620 - 500 = 120, which is above 0, so the fix is
                    // sent.
                    Double requiredDistanceMeters = sessionController.status.getSystemModel().getDistanceDifference() * 1000;
                    distanceDelta = userDistanceMeters.longValue() - requiredDistanceMeters.longValue();
                }

                // A null delta means no fix has been accepted by the server yet, so the first
                // update is always sent.
                if (distanceDelta == null || distanceDelta > 0) {
                    if (!updatePending) {
                        updatePending = true;
                        bountyClient.getUserService()
                                .updateLocation(new UserLocationUpdateRequest(locationController.location))
                                .enqueue(new CallbackWrapper<UserResponse>() {
                                    @Override
                                    public void onSuccess(Response<UserResponse> response, UserResponse body) {
                                        // The base advances only on success, so after a failure
                                        // later fixes are still measured from the older accepted
                                        // fix.
                                        lastLocation = location;
                                        updatePending = false;
                                    }

                                    @Override
                                    public void onError(@NonNull WaspError error) {
                                        updatePending = false;
                                    }
                                });
                    }
                }
            }
            // The event and broadcast go out for every accepted fix, whether or not a server
            // update was sent.
            EventBusProvider.getInstance().getEventBus().post(new LocationChangedEvent(location, location.getLatitude(), location.getLongitude(), location.getProvider(), false));
            locationUpdateIntent.putExtra("Latitude", location.getLatitude());
            locationUpdateIntent.putExtra("Longitude", location.getLongitude());
            locationUpdateIntent.putExtra("Provider", location.getProvider());
            sendBroadcast(locationUpdateIntent);
        }
    }

}
