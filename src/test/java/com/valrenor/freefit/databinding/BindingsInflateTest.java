package com.valrenor.freefit.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valrenor.freefit.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void everyBindingInTheBuildInflatesItsLayout() throws Exception {
        // a FragmentActivity, so that layouts holding a FragmentContainerView inflate too; it takes
        // the application's theme from the manifest (AppCompat widgets need an AppCompat theme)
        Context context = screens.open(AppCompatActivity.class).get();
        LayoutInflater inflater = LayoutInflater.from(context);
        String pkg = BindingsInflateTest.class.getPackage().getName();
        TreeSet<String> names = new TreeSet<>();
        for (URL u : java.util.Collections.list(
                BindingsInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
            String[] files = new File(u.toURI()).list();
            if (files == null) continue;
            for (String f : files) {
                if (f.endsWith("Binding.class")) names.add(f.substring(0, f.length() - 6));
            }
        }
        assertTrue("no binding classes found", names.size() > 0);
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName(pkg + "." + name);
            try {
                Object binding;
                try {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = m.invoke(null, inflater, null, false);
                } catch (NoSuchMethodException merge) {
                    Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = m.invoke(null, inflater, new FrameLayout(context));
                }
                if (binding == null) failed.add(name + ": null");
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                while (t.getCause() != null && t.getCause() != t) t = t.getCause();
                failed.add(name + ": " + t);
            }
        }
        assertTrue(failed.size() + " of " + names.size() + " bindings failed:\n" + String.join("\n", failed),
                failed.isEmpty());
    }
}
