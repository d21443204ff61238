// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, not on Maven Central): the members the app calls; keeps what it is given.
package com.amap.api.maps;

public final class UiSettings {
    private boolean rotateGestures = true, zoomGestures = true, scrollGestures = true, tiltGestures = true;
    private boolean compass, zoomControls = true, myLocationButton, scaleControls;
    private int logoPosition;

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }

    public boolean isTiltGesturesEnabled() { return tiltGestures; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

    public boolean isCompassEnabled() { return compass; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public boolean isScaleControlsEnabled() { return scaleControls; }

    public void setScaleControlsEnabled(boolean enabled) { scaleControls = enabled; }

    public int getLogoPosition() { return logoPosition; }

    public void setLogoPosition(int position) { logoPosition = position; }
}
