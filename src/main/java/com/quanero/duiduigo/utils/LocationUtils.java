package com.quanero.duiduigo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, the freshest of the providers' last fixes. Without location
 * permission or a fix, showLocation gives null and the callers go on without coordinates.
 */
public class LocationUtils {
    private final LocationManager locationManager;

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A light object over the application's LocationManager, made for each call.
     */
    public static LocationUtils getInstance(Context context) {
        return new LocationUtils(context);
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        Location best = null;
        // getProviders(true) lists only enabled providers. With none enabled, the result is null.
        for (String provider : locationManager.getProviders(true)) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return null;
            }
            // The newest fix wins by its time. On equal times, the fix found earlier is kept.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
