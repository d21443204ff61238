/*
 * Inflates or wraps the activity_wircass_music_bg layout and exposes its root LinearLayout and six
 * child views as typed final fields. Both inflate overloads end in bind. bind looks up every
 * required child by id and then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. A caller only gets an instance after all six
 * lookups have succeeded, so no field is null.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valrenor.freefit.R;

public final class ActivityWircassMusicBgBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it is given, so the layout's top
     * element must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPagerBanner;

    @NonNull
    public final ProgressBar wircassMusicBgInstallProgress;

    @NonNull
    public final TextView wircassMusicBgSubmitTv;

    @NonNull
    public final TextView wircassMusicBgTransferringTv;

    /**
     * Private, so bind is the only path to an instance and every argument has already been checked
     * for null.
     */
    private ActivityWircassMusicBgBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout indicatorLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPagerBanner,
            @NonNull ProgressBar wircassMusicBgInstallProgress,
            @NonNull TextView wircassMusicBgSubmitTv,
            @NonNull TextView wircassMusicBgTransferringTv) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.toolbar = toolbar;
        this.viewPagerBanner = viewPagerBanner;
        this.wircassMusicBgInstallProgress = wircassMusicBgInstallProgress;
        this.wircassMusicBgSubmitTv = wircassMusicBgSubmitTv;
        this.wircassMusicBgTransferringTv = wircassMusicBgTransferringTv;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use it as
     * a layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWircassMusicBgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is neither attached nor given layout params from
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWircassMusicBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, and
        // bind needs that root. parent is still passed so the root's layout params suit it.
        // Attaching is done by hand below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wircass_music_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWircassMusicBgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still names the missing view. For
            // example, if indicatorLayout and toolbar are found but viewPagerBanner is not, id is
            // R.id.viewPagerBanner and the last three lookups never run.
            id = R.id.indicatorLayout;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPagerBanner;
            ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerBanner == null) {
                break missingId;
            }

            id = R.id.wircass_music_bg_install_progress;
            ProgressBar wircassMusicBgInstallProgress = ViewBindings.findChildViewById(rootView, id);
            if (wircassMusicBgInstallProgress == null) {
                break missingId;
            }

            id = R.id.wircass_music_bg_submit_tv;
            TextView wircassMusicBgSubmitTv = ViewBindings.findChildViewById(rootView, id);
            if (wircassMusicBgSubmitTv == null) {
                break missingId;
            }

            id = R.id.wircass_music_bg_transferring_tv;
            TextView wircassMusicBgTransferringTv = ViewBindings.findChildViewById(rootView, id);
            if (wircassMusicBgTransferringTv == null) {
                break missingId;
            }

            return new ActivityWircassMusicBgBinding((LinearLayout) rootView, indicatorLayout,
                    toolbar, viewPagerBanner, wircassMusicBgInstallProgress, wircassMusicBgSubmitTv,
                    wircassMusicBgTransferringTv);
        }
        // Converts the numeric id into its resource name so the exception message shows which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
