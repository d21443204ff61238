// Stand-in for Google Maps (Play services, not served on Maven Central): the members the app calls; keeps what it is given.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps markers, lines, camera and my-location state; my location comes from the LocationSource set. */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private Location myLocation;
    private android.view.View view;

    /** The view that shows this map; it is redrawn when lines or markers change. */
    void setView(android.view.View view) { this.view = view; }

    private void redraw() {
        if (view != null) view.invalidate();
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        redraw();
        return line;
    }

    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    /** What the map's view draws: its lines and markers. */
    com.valrenor.freefit.stub.map.RouteSketch sketch() {
        com.valrenor.freefit.stub.map.RouteSketch sketch = new com.valrenor.freefit.stub.map.RouteSketch();
        for (Polyline line : polylines) sketch.line(line.getPoints(), p -> new double[]{p.latitude, p.longitude});
        for (Marker marker : markers) sketch.dot(marker.getPosition(), p -> new double[]{p.latitude, p.longitude});
        return sketch;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) locationSource.activate(l -> myLocation = l);
        else locationSource.deactivate();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        if (myLocationEnabled && source != null) source.activate(l -> myLocation = l);
    }

    public Location getMyLocation() { return myLocation; }

    /** No tiles are drawn here, so the snapshot is an empty bitmap. */
    public void snapshot(SnapshotReadyCallback callback) {
        callback.onSnapshotReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    private InfoWindowAdapter infoWindowAdapter;

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }
}
