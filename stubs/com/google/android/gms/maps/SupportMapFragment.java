// Stand-in for Google Maps (Play services, not served on Maven Central): the members the app calls; keeps what it is given.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valrenor.freefit.stub.map.RouteSketch;

/** Shows its map as a plain area with the lines and markers the code adds (RouteSketch). */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new Area(inflater.getContext(), map);
        map.setView(view);
        return view;
    }

    private static final class Area extends View {
        private final GoogleMap map;

        Area(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            RouteSketch.prepare(this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            map.sketch().draw(canvas, getWidth(), getHeight());
        }
    }
}
