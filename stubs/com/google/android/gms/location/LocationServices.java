// Stand-in for play-services-location's LocationServices (Play services can't run here): the fused location client reports
// the place given by the system property bounty.location ("latitude,longitude", e.g. -Dbounty.location=41.04,29.00 on the
// start command) as the last location, or no location when it is not set; the settings client accepts the settings as they are.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

public class LocationServices {

    public static final String LOCATION_PROPERTY = "bounty.location";

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(FusedLocationProviderClient.class);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class);
    }

    /** The place of the bounty.location property, or null while it is not set. */
    public static Location lastLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) return null;
        String[] parts = value.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** getLastLocation and getCurrentLocation answer lastLocation(); every other task-returning call succeeds with no result. */
    private static <T> T client(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getLastLocation":
                case "getCurrentLocation":
                    return Tasks.forResult(lastLocation());
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "LocationServices stand-in " + type.getSimpleName();
                default:
                    return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
            }
        }));
    }
}
