package com.valrenor.freefit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.valrenor.freefit.stub.server.BackendServer;

import phone.Place;
import watch.StandInWatch;
import watch.WatchOverShadows;

/**
 * The start command (README): starts the app as Android would, App from the manifest and then its
 * launcher activity, prints the texts on the screen and saves a screenshot to
 * target/screenshots/start.png. Run with {@code mvn -B test -Dtest=StartApp}; the normal test run
 * leaves it out. With {@code -Dwatch=true} a stand-in watch is on the air for the app to find. The
 * phone is where {@code -Dplace=latitude,longitude,city} says (Berlin unless given): its location
 * provider has that fix and its Geocoder names the city; it has external storage (phone.ShadowPhoneStorage).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The backend's stand-in on this machine; the app's base URL setting points at it.
        BackendServer.local().useForApp();
        String[] place = System.getProperty("place", "52.52,13.405,Berlin").split(",", 3);
        Place.at(Double.parseDouble(place[0]), Double.parseDouble(place[1]), place[2]);
        if (Boolean.getBoolean("watch")) {
            // -Dwatch=true: a stand-in watch advertises, and pairs when the app binds it.
            WatchOverShadows.switchOn(new StandInWatch("C0:11:22:33:44:55", "FreeFit Watch"));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        String name = launchers.get(0).activityInfo.name;
        System.out.println("Starting " + context.getClass().getName() + ", then " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(name);
        Robolectric.buildActivity(launcher, main.setClassName(context, name)).setup();
        ShadowLooper.idleMainLooper();

        List<View> windows = windows();
        System.out.println("---- screen ----");
        for (View root : windows) {
            printTexts(root);
        }
        System.out.println("----------------");
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(out)) {
            screenshot(windows).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The root views of the open windows: the full-screen one (the activity) first, then the smaller ones (dialogs). */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = new ArrayList<>((List<View>) views.get(instance));
        windows.sort((a, b) -> Integer.compare(b.getWidth() * b.getHeight(), a.getWidth() * a.getHeight()));
        return windows;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** Draws each window onto one screen-sized picture; a smaller window (a dialog) is centred and the screen behind it dimmed. */
    private static Bitmap screenshot(List<View> windows) {
        View screen = windows.get(0);
        int width = screen.getWidth();
        int height = screen.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            int save = canvas.save();
            if (window != screen) {
                canvas.drawColor(0x99000000);
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bitmap;
    }
}
