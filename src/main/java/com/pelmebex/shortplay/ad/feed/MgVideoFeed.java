/*
 * Supplies a host feed with insertable ad items whose views are filled by a draw-video ad loaded
 * through ManGoMobi. The provider keeps the MgMobiFeedVideoAD passed in and reads its draw video
 * id each time a view is created. Each call to getHostFeedDrawAd returns a new item. Its
 * createView builds a full-size container, starts the ad load, and swaps the rendered ad view into
 * the container when rendering succeeds. The other ad callbacks and the item's selection and
 * binding hooks only log or do nothing.
 */
package com.pelmebex.shortplay.ad.feed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.android.dy.sdk.api.feed.ad.IHostFeedInsertAd;
import com.bytedance.android.dy.sdk.api.feed.ad.IHostFeedInsertAdProvider;
import com.pelmebex.bidding.ManGoMobi;
import com.pelmebex.bidding.listener.OnDrawVideoListener;
import com.pelmebex.start.MgMobiFeedVideoAD;

import org.json.JSONObject;

public class MgVideoFeed implements IHostFeedInsertAdProvider {


    private static final String TAG = "MgVideoFeed";

    /**
     * Holds the ad config given at construction; only its draw video id is read, once per
     * createView call.
     */
    private MgMobiFeedVideoAD mgMobiFeedVideoAD;

    public MgVideoFeed(MgMobiFeedVideoAD mgMobiFeedVideoAD) {
        this.mgMobiFeedVideoAD = mgMobiFeedVideoAD;
    }


    //返回一个实现了 IHostFeedInsertAd 的对象
    @Override
    public IHostFeedInsertAd getHostFeedDrawAd() {
        // A new anonymous item is built on every call, so items share only the mgMobiFeedVideoAD
        // field and keep no state of their own.
        return new IHostFeedInsertAd() {



            @Override
            public View createView(Context context) {
                //这里将ADView添加到容器上，并且将容器返回
                RelativeLayout relativeLayout = new RelativeLayout(context);
                // The container fills its parent so that the ad view added later can be pinned to
                // its bottom edge.
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // The container holds the ad view only after onADRenderSuccess runs; onVideoError
                // and onADError only log, so on failure the host is left with the empty container.
                ManGoMobi.getInstance().nativeDrawVideo(context, mgMobiFeedVideoAD.getDrawVideoId(), new OnDrawVideoListener() {
                    @Override
                    public void onVideoLoad() {
                        Log.d(TAG, "onVideoLoad: ");
                    }

                    @Override
                    public void onVideoError(String s) {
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

                        // The ad view spans the full width at its own height and is aligned to the
                        // bottom of the full-size container.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        view.setLayoutParams(layoutParams);
                        // Clearing first keeps a single ad view in the container even if render
                        // success is reported more than once.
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
            public void setAdEventListener(AdListener adListener) {
                //广告事件监听器
            }

            @Override
            public void onSelected() {
                //当被选中时
            }

            @Override
            public void onUnSelected() {
                //当不被选中时
            }

            @Override
            public void onBind(View view, JSONObject jsonObject) {
                //当绑定时的回调
                Log.d(TAG, "onBind: ");
            }

            @Override
            public void onUnBind(View view) {
                //当解除绑定时
            }
        };
    }



}
