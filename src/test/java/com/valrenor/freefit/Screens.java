package com.valrenor.freefit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.valrenor.freefit.module.home.HomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens a test opens, set up as Android brings them up, and destroyed (the last opened
 * first) when the test ends. HomeFragment's polling loop, which sleeps 20 s between passes, is
 * woken so that it sees its screen gone and ends before the next test. MainActivity reopens on the
 * tab last chosen (kept for the process), so its first tab is chosen again before it closes.
 */
public final class Screens extends ExternalResource {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return open(screen, null);
    }

    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup();
    }

    /** The screen the app started from the given one (once its looper has run), brought up and checked to be of that class. */
    public <T extends Activity> T open(Activity from, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started).get();
    }

    @Override
    protected void after() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity activity = opened.get(i).get();
            if (activity instanceof MainActivity && !activity.isDestroyed()) {
                ((BottomNavigationBar) activity.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
            }
            List<Fragment> fragments = activity instanceof FragmentActivity
                    ? ((FragmentActivity) activity).getSupportFragmentManager().getFragments() : List.of();
            opened.get(i).close();
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomeFragment) endPolling((HomeFragment) fragment);
            }
        }
        opened.clear();
    }

    private static void endPolling(HomeFragment home) {
        try {
            Field field = HomeFragment.class.getDeclaredField("thread");
            field.setAccessible(true);
            Thread loop = (Thread) field.get(home);
            loop.interrupt();
            loop.join(5_000);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
