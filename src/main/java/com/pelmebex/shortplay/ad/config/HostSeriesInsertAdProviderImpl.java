/*
 * Supplies draw video ads for insertion slots in a series feed. Each getHostSeriesDrawAd call
 * returns a new IHostSeriesInsertAd. Its createView at once returns an empty full-size
 * RelativeLayout and starts a ManGoMobi native draw video load with the configured draw video id.
 * When the ad renders, the rendered view replaces whatever the container holds. The bind, unbind
 * and selection callbacks only log, and the event listener passed in is not stored.
 */
package com.pelmebex.shortplay.ad.config;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAd;
import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAdProvider;
import com.pelmebex.bidding.ManGoMobi;
import com.pelmebex.bidding.listener.OnDrawVideoListener;
import com.pelmebex.start.MgMobiFeedVideoAD;

import org.json.JSONObject;

public class HostSeriesInsertAdProviderImpl implements IHostSeriesInsertAdProvider {
    private static final String TAG = "HostSeriesInsertAdProvi";

    private MgMobiFeedVideoAD mgMobiFeedVideoAD;

    public HostSeriesInsertAdProviderImpl(MgMobiFeedVideoAD mgMobiFeedVideoAD) {
        this.mgMobiFeedVideoAD = mgMobiFeedVideoAD;
    }

    @Override
    public IHostSeriesInsertAd getHostSeriesDrawAd() {
        // No caching: every call builds a separate ad object with its own createView.
        return new IHostSeriesInsertAd() {
            @Override
            public View createView(Context context) {
                Log.d(TAG, "createView: ");
                // The container is returned before any ad exists, so the host has a view to place
                // at once; the ad fills it later.
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                // Each createView call starts its own load for the same draw video id.
                ManGoMobi.getInstance().nativeDrawVideo(context, mgMobiFeedVideoAD.getDrawVideoId(), new OnDrawVideoListener() {
                    @Override
                    public void onVideoLoad() {
                        Log.d(TAG, "onVideoLoad: ");
                    }

                    @Override
                    public void onVideoError(String s) {
                        // Load and ad errors are only logged, so the container stays empty.
                        Log.d(TAG, "onVideoError: ");
                    }

                    @Override
                    public void onVideoStart() {
                        Log.d(TAG, "onVideoStart: ");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.d(TAG, "onVideoPause: ");
                    }

                    @Override
                    public void onVideoResume() {
                        Log.d(TAG, "onVideoResume: ");
                    }

                    @Override
                    public void onVideoCompleted() {
                        Log.d(TAG, "onVideoCompleted: ");
                    }

                    @Override
                    public void onADExposed() {
                        Log.d(TAG, "onADExposed: ");
                    }

                    @Override
                    public void onADError() {
                        Log.d(TAG, "onADError: ");
                    }

                    @Override
                    public void onADRenderSuccess(View view) {
                        Log.d(TAG, "onADRenderSuccess: ");
                        // The rendered ad fills the container in both directions and is pinned to
                        // its bottom edge.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        view.setLayoutParams(params);
                        // Clearing first makes a repeated render callback replace the earlier view
                        // rather than stack a second one.
                        relativeLayout.removeAllViews();
                        relativeLayout.addView(view);
                    }

                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "onADClicked: ");
                    }
                });
                return relativeLayout;
            }

            @Override
            public void onBind(View view, JSONObject jsonObject) {
                Log.d(TAG, "onBind: " + jsonObject.toString());
            }

            @Override
            public void onUnBind(View view) {
                Log.d(TAG, "onUnBind: ");
            }

            @Override
            public void onSelected() {
                Log.d(TAG, "onSelected: ");
            }

            @Override
            public void onUnSelected() {
                Log.d(TAG, "onUnSelected: ");
            }

            // The host's listener is dropped, so no ad events reach the host through it.
            @Override
            public void setAdEventListener(AdListener listener) {

            }
        };
    }

    /**
     * Returns its argument unchanged.
     */
    public View showView(View view) {
        return view;
    }
}
