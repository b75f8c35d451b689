package com.quanero.duiduigo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One position for a screen: the first fix that GPS or the network provider reports, or, when none
 * comes within the time limit, the freshest last known fix (null when there is none). The result is
 * handed to the LocationResult on the main thread. Callers start it once location permission is
 * granted, and call cancelTimer when the screen goes away.
 */
public class MyLocation {
    /**
     * Milliseconds, so twenty seconds.
     */
    private static final long TIME_LIMIT = 20000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private LocationManager locationManager;
    private LocationResult locationResult;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            cancelTimer();
            // The first fix from either provider wins. cancelTimer stops both listeners and the
            // time limit, so only one result is delivered.
            locationResult.gotLocation(location);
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
    };

    private final Runnable lastKnown = new Runnable() {
        @Override
        public void run() {
            cancelTimer();
            // This gives null when no provider has a fix or location permission is missing.
            locationResult.gotLocation(LocationUtils.getInstance(context).showLocation());
        }
    };

    @SuppressLint("MissingPermission")
    public void getLocation(Context context, LocationResult result) {
        // The application context keeps the calling activity from being held while the lookup
        // waits.
        this.context = context.getApplicationContext();
        locationResult = result;
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // Updates come on the main looper, the same thread as the time limit, so the
                // listener and lastKnown never run at once.
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                requested = true;
            }
        }
        // With no provider enabled, the last known fix is delivered at once, on the next
        // main-thread turn.
        handler.postDelayed(lastKnown, requested ? TIME_LIMIT : 0);
    }

    /**
     * Stops listening and drops the pending time limit, so no result comes after this.
     */
    public void cancelTimer() {
        handler.removeCallbacks(lastKnown);
        // locationManager is null until getLocation has run, so cancelTimer may be called before
        // it.
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    public interface LocationResult {
        void gotLocation(Location location);
    }
}
