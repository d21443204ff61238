/*
 * Shows a short-series home layout from DouYinSDK inside layout_content, under a title bar whose
 * parts are shown or hidden according to the fragment arguments. onCreateView finds the views;
 * onActivityCreated then sets up the title bar, builds the layout once and wires the back and
 * search buttons. Each onSuccess callback rebuilds the layout through a main-looper Handler.
 * initLayout passes the series lists from MgShortGlobal customInfo when that data parses with
 * success true, and otherwise uses a config with no series; afterwards it alters the SDK view's
 * first child group. The current iSeriesHomeLayout is shared by the rebuild and by the lifecycle
 * methods, which forward start, resume, pause, stop and destroy to it whenever it is set.
 */
package com.pelmebex.shortplay.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.pelmebex.shortplay.R;
import com.pelmebex.shortplay.ui.fragment.base.HostBaseActivity;
import com.pelmebex.start.interfaces.IhttpCallBack;
import com.pelmebex.model.MgShortGlobal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoundInfoFragment extends HostFragment implements IhttpCallBack {


    private static final String TAG = "FoundInfoFragment";

    /**
     * View references filled by initView and used by onInit; they stay null until onCreateView
     * runs.
     */
    ImageView ivBack;
    ImageView ivFountSearch;
    TextView tvTitle;
    RelativeLayout layoutTitle;
    /**
     * The SDK layout currently shown; initLayout replaces it, and the lifecycle methods forward to
     * it only when it is non-null.
     */
    ISeriesHomeLayout iSeriesHomeLayout;

    LinearLayout layout_content;


    /**
     * Bound to the main looper, so initLayout, which adds and removes views, runs on the main
     * thread whichever thread delivers onSuccess; the message code is not checked.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initLayout();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mg_layout_tab3, container, false);
        initView(view);

        return view;
    }


    public void initView(View view) {
        ivBack = view.findViewById(R.id.iv_back);
        ivFountSearch = view.findViewById(R.id.iv_fount_search);
        tvTitle = view.findViewById(R.id.tv_title);
        layoutTitle = view.findViewById(R.id.layout_title);

        layout_content = view.findViewById(R.id.layout_content);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInit();
    }

    public void onInit() {
        // Any exception here, such as a view reference that is still null, goes to the catch at
        // the end and skips the remaining steps, including setting the click listeners.
        try {
            if (getArguments() != null) {
                Log.d(TAG, "onInit: true");

                // Bundle.getBoolean returns false for a missing key, so arguments without params1
                // hide the whole title bar, and a missing shortBack or shortSearch hides that
                // button.
                if (!getArguments().getBoolean("params1")) {
                    Log.d(TAG, "params1: false");
                    ivBack.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    layoutTitle.setVisibility(View.GONE);
                    ivFountSearch.setVisibility(View.GONE);
                } else {
                    Log.d(TAG, "params1: true");
                    if (getArguments().getBoolean("shortBack")) {
                        ivBack.setVisibility(View.VISIBLE);
                    } else {
                        ivBack.setVisibility(View.GONE);
                    }
                    if (getArguments().getBoolean("shortSearch")) {
                        ivFountSearch.setVisibility(View.VISIBLE);
                    } else {
                        ivFountSearch.setVisibility(View.GONE);
                    }

                    String title = getArguments().getString("shortTitleName");
                    // A missing title keeps whatever text the layout defines, and the title view
                    // is still shown.
                    if (title != null) {
                        tvTitle.setText(title);
                    }
                    tvTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setVisibility(View.VISIBLE);
                }

            } else {
                Log.d(TAG, "onInit: false");

                // Without arguments the title bar stays visible, but its back button, title and
                // search button are hidden.
                ivBack.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.VISIBLE);
                ivFountSearch.setVisibility(View.GONE);
            }

            // Runs here and again on each onSuccess. Each run removes and destroys the earlier
            // layout before adding a new view to layout_content and replacing iSeriesHomeLayout.
            initLayout();

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            ivFountSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: openSearch");

                    // The search screen opens as SearchMainFragment hosted in HostBaseActivity,
                    // with the fragment class passed through PARAM_CLASS.
                    Intent intent = new Intent(v.getContext(), HostBaseActivity.class);
                    intent.putExtra(HostBaseActivity.PARAM_CLASS, SearchMainFragment.class);
                    v.getContext().startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initLayout() {

        try {
            // The old view is removed and the old layout destroyed before a new one is made, so
            // repeated calls leave only one series view in layout_content.
            if (iSeriesHomeLayout != null) {
                if (iSeriesHomeLayout.getView() != null) {
                    layout_content.removeView(iSeriesHomeLayout.getView());
                }
                iSeriesHomeLayout.onDestroy();
                iSeriesHomeLayout = null;
            }
            // If customInfo cannot be parsed, lacks a key or holds a non-numeric id, this throws.
            // The layout then falls back to the default branch.
            JSONObject json = null;
            try {
                json = getJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The two branches differ only in whether setSeries receives the parsed id lists; in
            // both, the title is hidden.
            if (json != null) {
                Log.d(TAG, "initLayout: json:" + json.toString());
                SeriesHomeLayoutConfig config =
                        new SeriesHomeLayoutConfig.Builder()
                                .setSeries(json)
                                .setHideTitle(true)
                                .build();
                iSeriesHomeLayout = DouYinSDK.getInstance().createSeriesHomeLayout(getActivity(), config);
                if (iSeriesHomeLayout.getView() != null) {
                    layout_content.addView(iSeriesHomeLayout.getView());
                    // The SDK view is cast to a ViewGroup whose first child is also a ViewGroup. A
                    // ClassCastException here, or fewer than four children for removeViewAt(3), is
                    // caught by the outer catch after addView has already run, so the view stays
                    // in layout_content unchanged or partly changed.
                    ViewGroup parent = (ViewGroup) iSeriesHomeLayout.getView();
                    ViewGroup parentV=(ViewGroup)parent.getChildAt(0);
                    // Only index 0 gets a white background; the loop visits the other children
                    // without changing them.
                    for (int i=0;i<parentV.getChildCount();i++){
                        View view = parentV.getChildAt(i);
                        if (i==0){
                            view.setBackgroundColor(Color.WHITE);
                        }

                    }
                    // The fourth child of that inner group is removed from the SDK layout.
                    parentV.removeViewAt(3);
                } else {
                    Log.d(TAG, "initLayout: iSeriesHomeLayout view  is null");
                }
            } else {
                // Reached when getJsonObject returns null because success is false, or when it
                // throws; this config carries no series ids.
                SeriesHomeLayoutConfig config =
                        new SeriesHomeLayoutConfig.Builder()
                                .setHideTitle(true)
                                .build();
                iSeriesHomeLayout = DouYinSDK.getInstance().createSeriesHomeLayout(getActivity(), config);
                if (iSeriesHomeLayout.getView() != null) {
                    layout_content.addView(iSeriesHomeLayout.getView());
                    ViewGroup parent = (ViewGroup) iSeriesHomeLayout.getView();
                    ViewGroup parentV=(ViewGroup)parent.getChildAt(0);
                    for (int i=0;i<parentV.getChildCount();i++){
                        View view = parentV.getChildAt(i);
                        if (i==0){
                            view.setBackgroundColor(Color.WHITE);
                        }

                    }
                    parentV.removeViewAt(3);
                } else {
                    Log.d(TAG, "initLayout: iSeriesHomeLayout view  is null");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    public void onSuccess(Object obj, int code, Object[] objects) {
        // A null obj makes this line throw before the rebuild is posted.
        Log.d(TAG, "onSuccess: content:" + obj.toString());

        // Each success posts one more rebuild, which destroys the current layout and creates a
        // fresh one.
        handler.sendEmptyMessage(1001);
    }

    @Override
    public void onError(String message, int code, int type, Object[] objects) {
        // Errors only log; the layout built during onInit stays in place.
        Log.d(TAG, "onError: " + message);
    }

    /**
     * Copies the four channel arrays from the data object in customInfo into a new object under
     * the same keys. Each element's text is parsed as a long, so the string "42" and the number 42
     * both come out as 42L, and an empty array stays empty. Returns null when success is false,
     * which sends initLayout to its default branch.
     */
    private JSONObject getJsonObject() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        JSONObject info = new JSONObject(MgShortGlobal.getInstance().customInfo);
        if (info.getBoolean("success")) {


            JSONObject data = info.getJSONObject("data");

            JSONArray channel1_series_id = data.getJSONArray("channel1_series_id");
            Log.d(TAG, "getJsonObject: channel1_series_id:" + channel1_series_id.length());
            JSONArray channel2_series_id = data.getJSONArray("channel2_series_id");
            Log.d(TAG, "getJsonObject: channel2_series_id:" + channel2_series_id.length());
            JSONArray channel3_series_id = data.getJSONArray("channel3_series_id");
            Log.d(TAG, "getJsonObject: channel3_series_id:" + channel3_series_id.length());
            JSONArray channel4_series_id = data.getJSONArray("channel4_series_id");
            JSONArray channel1 = new JSONArray();
            for (int i = 0; i < channel1_series_id.length(); i++) {
                channel1.put(Long.parseLong(channel1_series_id.get(i).toString()));
            }

            JSONArray channel2 = new JSONArray();
            for (int i = 0; i < channel2_series_id.length(); i++) {
                channel2.put(Long.parseLong(channel2_series_id.get(i).toString()));
            }

            JSONArray channel3 = new JSONArray();
            for (int i = 0; i < channel3_series_id.length(); i++) {
                channel3.put(Long.parseLong(channel3_series_id.get(i).toString()));
            }

            JSONArray channel4 = new JSONArray();
            for (int i = 0; i < channel4_series_id.length(); i++) {
                channel4.put(Long.parseLong(channel4_series_id.get(i).toString()));
            }

            jsonObject.put("channel1_series_id", channel1);
            jsonObject.put("channel2_series_id", channel2);
            jsonObject.put("channel3_series_id", channel3);
            jsonObject.put("channel4_series_id", channel4);


            return jsonObject;
        } else {
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers an initLayout that failed or has not run, which leaves no layout
        // to forward to.
        if (iSeriesHomeLayout != null) {
            iSeriesHomeLayout.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (iSeriesHomeLayout != null) {
            iSeriesHomeLayout.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (iSeriesHomeLayout != null) {
            iSeriesHomeLayout.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (iSeriesHomeLayout != null) {
            iSeriesHomeLayout.onStop();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (iSeriesHomeLayout != null) {
            iSeriesHomeLayout.onDestroy();
        }
    }

    /**
     * Back handling is left to HostFragment; the series layout is not consulted.
     */
    @Override
    public boolean onBackProgress() {
        return super.onBackProgress();
    }

}
