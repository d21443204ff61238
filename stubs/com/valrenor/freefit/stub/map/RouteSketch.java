// Part of the map stand-ins (AMap and Google Maps, not served): how their views show a map without tiles.
package com.valrenor.freefit.stub.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A map view without tiles: a plain area, each line drawn through its points and a dot at each
 * marker, all scaled to fit the view. Points are {latitude, longitude}.
 */
public final class RouteSketch {
    private final List<List<double[]>> lines = new ArrayList<>();
    private final List<double[]> dots = new ArrayList<>();

    /** Makes a map's view a plain area that draws itself. */
    public static void prepare(View view) {
        view.setWillNotDraw(false);
        view.setBackgroundColor(0xFFE3EDE0);
    }

    /** Adds a line through points; at gives a point's {latitude, longitude}. */
    public <P> void line(List<P> points, Function<P, double[]> at) {
        List<double[]> line = new ArrayList<>();
        for (P p : points) line.add(at.apply(p));
        lines.add(line);
    }

    /** Adds a dot at a marker's place (none when it has no place). */
    public <P> void dot(P place, Function<P, double[]> at) {
        if (place != null) dots.add(at.apply(place));
    }

    public void draw(Canvas canvas, int width, int height) {
        List<double[]> all = new ArrayList<>(dots);
        for (List<double[]> line : lines) all.addAll(line);
        if (all.isEmpty()) return;
        double minLat = 90, minLng = 180, maxLat = -90, maxLng = -180;
        for (double[] p : all) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLng = Math.min(minLng, p[1]);
            maxLng = Math.max(maxLng, p[1]);
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        float margin = 40f, size = Math.min(width, height) - 2 * margin;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFF1E6FD9);
        for (List<double[]> line : lines) {
            for (int i = 1; i < line.size(); i++) {
                double[] a = line.get(i - 1), b = line.get(i);
                canvas.drawLine(x(a, minLng, span, margin, size), y(a, minLat, span, margin, size, height),
                        x(b, minLng, span, margin, size), y(b, minLat, span, margin, size, height), paint);
            }
        }
        paint.setColor(0xFFD93A1E);
        for (double[] p : dots) {
            canvas.drawCircle(x(p, minLng, span, margin, size), y(p, minLat, span, margin, size, height), 14f, paint);
        }
    }

    private static float x(double[] p, double minLng, double span, float margin, float size) {
        return margin + (float) ((p[1] - minLng) / span * size);
    }

    private static float y(double[] p, double minLat, double span, float margin, float size, int height) {
        return height - margin - (float) ((p[0] - minLat) / span * size);
    }
}
