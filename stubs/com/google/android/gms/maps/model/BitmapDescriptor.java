// Stand-in for Google Maps (Play services, not served on Maven Central): the members the app calls; keeps what it is given.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    private final android.graphics.Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    BitmapDescriptor(android.graphics.Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }

    public android.graphics.Bitmap getBitmap() { return bitmap; }

    public int getResourceId() { return resourceId; }
}
