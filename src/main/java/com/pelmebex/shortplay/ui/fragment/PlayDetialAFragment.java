/*
 * Plays the short series chosen by the shortId argument in a DouYinSDK series feed layout placed
 * in layout_content, with a back button that finishes the activity. The layout is created in
 * onCreateView and then receives every lifecycle call and the back press. On destroy, a short_back
 * result is dispatched through MgMobiShortDispatcher.
 */
package com.pelmebex.shortplay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig;
import com.pelmebex.shortplay.R;
import com.pelmebex.start.server.MgMobiShortDispatcher;

public class PlayDetialAFragment extends HostFragment{

    ISeriesFeedLayout iSeriesFeedLayout;

    ImageView iv_title_back;
    FrameLayout layout_content;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mg_layout_play_detail, container, false);
        initView(view, getArguments());
        return view;
    }


    public void initView(View view, Bundle bundle) {
        iv_title_back = view.findViewById(R.id.iv_title_back);
        layout_content = view.findViewById(R.id.layout_content);


        // Arguments must be present; a missing shortId reads as 0 from Bundle.getLong.
        Long seriesId = bundle.getLong("shortId");

        SeriesFeedLayoutConfig config =
                new SeriesFeedLayoutConfig.Builder()
                        .setSeriesId(seriesId)
                        .setCurrentIndex(-1)
                        .build();

        // Created once per view creation; the lifecycle methods below call it without null checks,
        // so they rely on onCreateView having run.
        iSeriesFeedLayout = DouYinSDK.getInstance().createSeriesFeedLayout(getActivity(), config);

        layout_content.addView(iSeriesFeedLayout.getView());


        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


    }



    @Override
    public void onStart() {
        super.onStart();
        iSeriesFeedLayout.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        iSeriesFeedLayout.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        iSeriesFeedLayout.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        iSeriesFeedLayout.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iSeriesFeedLayout.onDestroy();
        // Sent after the layout is destroyed, with a null payload.
        MgMobiShortDispatcher.dispatcherResult("short_back",null);
    }

    @Override
    public boolean onBackProgress() {
        // Returns whatever the feed layout reports, which lets it consume the back press.
        return iSeriesFeedLayout.onBackPressed();
    }

}
