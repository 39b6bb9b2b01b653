/*
 * Follows the location service from app start to upload. It checks that the application started
 * the service, gives the system location manager a last GPS fix, and creates the service directly
 * from its intent. The fix must reach the server as the user's location and be broadcast to the
 * dashboard. A background-regular broadcast must then move location updates from GPS to a single
 * hourly network request.
 */
package com.fenmenex.bounty.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.service.BountyLocationService;
import com.google.android.gms.location.LocationServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

/** J3: the app starts the location service; it uploads the device's fix and follows the state broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BountyLocationServiceTest extends StandInSession {

    @Test
    public void uploadsDeviceFixAndSwitchesStateOnBroadcast() throws Exception {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        // Starting the app already starts the location service, so the first service the
        // application started is checked.
        assertEquals(BountyLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServerSession.signIn(app);
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        // The device's place comes from the maps' location stand-in; the system's location manager reports it as its last GPS fix.
        System.setProperty(LocationServices.LOCATION_PROPERTY, "40.5,30.25");
        Location fix = LocationServices.lastLocation();
        // The system property is cleared right after being read, so it cannot leak into other
        // tests.
        System.clearProperty(LocationServices.LOCATION_PROPERTY);
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        BountyLocationService service = Robolectric.buildService(BountyLocationService.class, BountyLocationService.createIntent(app)).create().get();
        // The service picks up the fix asynchronously; lastLocation becomes non-null once it has.
        StandInSession.waitFor(() -> service.lastLocation != null);

        assertSame(fix, service.lastLocation);
        // The stored point lists longitude before latitude: 30.25 then 40.5.
        assertEquals("POINT (30.25 40.5)", ServerSession.adminUser().get("location").getAsString());
        // The newest broadcast is the one the service sent for this fix.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("Dashboard.LOCATION_UPDATE", update.getAction());
        assertEquals(40.5, update.getDoubleExtra("Latitude", 0), 0);

        app.sendBroadcast(BountyLocationService.createBackgroundRegularIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the background-regular broadcast, no GPS requests remain.
        assertTrue(locationManager.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        List<android.location.LocationRequest> network = locationManager.getLocationRequests(LocationManager.NETWORK_PROVIDER);
        assertEquals(1, network.size());
        // The single network request's interval is 3600 * 1000 = 3,600,000 ms, one hour.
        assertEquals(3600 * 1000, network.get(0).getIntervalMillis());
    }
}
