package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.APSService;
import com.ralvenex.medical.amap.LocationTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The served AMap location jar runs here: its service is bound as the system would, the fix comes from GPS. */
public class LocationJobsTest extends AppTestCase {

    private LocationManager locationManager;

    @Before
    public void serveLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // LocationTask is a singleton made with the first application: one is made for this test's.
        LocationTask.getInstance().onDestroy();
        Intent intent = new Intent(app, APSService.class);
        APSService service = Robolectric.buildService(APSService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void mainScreenLocatesOnceAndKeepsTheFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        next(launchAs(NURSE));
        // The main screen has started AMap's single locate; its service asks GPS once it has bound.
        waitWithClock("GPS asked", () -> !shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        // AMap hands the result on through the main looper after short delays: the clock runs.
        waitWithClock("the fix", () -> LocationTask.getInstance().getLocation() != null);
        AMapLocation location = LocationTask.getInstance().getLocation();
        assertEquals(0, location.getErrorCode());
        // AMap hands on GCJ-02 coordinates, a few hundred metres off the GPS (WGS-84) fix.
        assertEquals(39.9087, location.getLatitude(), 0.01);
        assertEquals(116.3975, location.getLongitude(), 0.01);
    }
}
