/*
 * Binds the "me" fragment's device, user and menu views from the view passed in and sends clicks
 * on ten of them to the fragment's single onViewClicked handler. Six clickable views are also
 * stored as fields on the fragment. Four others (feedback, about us, account and llAbout) only get
 * a listener. The device name and MAC, avatar, nickname and signature are stored without
 * listeners. unbind nulls every field and removes every listener it attached, and it works only
 * once.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public class ZwsvibeMeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the binding as already
     * cleared.
     */
    private ZwsvibeMeFragment target;

    /**
     * The ten views that received listeners, held so unbind can detach each one.
     */
    private View view7f0a0cda;
    private View view7f0a0ac6;
    private View view7f0a023b;
    private View view7f0a023a;
    private View view7f0a0218;
    private View view7f0a0d39;
    private View view7f0a020b;
    private View view7f0a0203;
    private View view7f0a0cd8;
    private View view7f0a079c;

    /**
     * Unlike the activity binders there is no one-argument form, so the fragment must supply its
     * own inflated root view as the source.
     */
    public ZwsvibeMeFragment_ViewBinding(ZwsvibeMeFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the listener; the cast fails if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tvAddDevice, "field 'tvAddDevice' and method 'onViewClicked'");
        target.tvAddDevice = Utils.castView(view, R.id.tvAddDevice, "field 'tvAddDevice'", TextView.class);
        view7f0a0cda = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap opens at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views: bound as fields with no click handling.
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
        target.robotCircleImageView = Utils.findRequiredViewAsType(source, R.id.robotCircleImageView, "field 'robotCircleImageView'", RobotCircleImageView.class);
        view = Utils.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo' and method 'onViewClicked'");
        target.rlUserInfo = Utils.castView(view, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
        view7f0a0ac6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvMineSignature = Utils.findRequiredViewAsType(source, R.id.tvMineSignature, "field 'tvMineSignature'", TextView.class);
        // Although the field name has a cl prefix, the view must be a TextView, or castView fails.
        view = Utils.findRequiredView(source, R.id.cl_receipt_code, "field 'clReceiptCode' and method 'onViewClicked'");
        target.clReceiptCode = Utils.castView(view, R.id.cl_receipt_code, "field 'clReceiptCode'", TextView.class);
        view7f0a023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_my_qr_code, "field 'clMyQRCode' and method 'onViewClicked'");
        target.clMyQRCode = Utils.castView(view, R.id.cl_my_qr_code, "field 'clMyQRCode'", TextView.class);
        view7f0a023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clMoreSetting, "field 'clMoreSetting' and method 'onViewClicked'");
        target.clMoreSetting = Utils.castView(view, R.id.clMoreSetting, "field 'clMoreSetting'", TextView.class);
        view7f0a0218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLogOut, "field 'tvLogOut' and method 'onViewClicked'");
        target.tvLogOut = Utils.castView(view, R.id.tvLogOut, "field 'tvLogOut'", TextView.class);
        view7f0a0d39 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views get listeners but are not stored on the fragment, so onViewClicked must
        // match them by id.
        view = Utils.findRequiredView(source, R.id.clFeedBack, "method 'onViewClicked'");
        view7f0a020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clAboutUs, "method 'onViewClicked'");
        view7f0a0203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAccount, "method 'onViewClicked'");
        view7f0a0cd8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAbout, "method 'onViewClicked'");
        view7f0a079c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before its fields, so a second call fails at the check below even
        // if nulling is interrupted.
        ZwsvibeMeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the eleven fields set in the constructor are cleared here; the four listener-only
        // views never had fields.
        target.tvAddDevice = null;
        target.tvDeviceName = null;
        target.tvDeviceMac = null;
        target.robotCircleImageView = null;
        target.rlUserInfo = null;
        target.tvNickName = null;
        target.tvMineSignature = null;
        target.clReceiptCode = null;
        target.clMyQRCode = null;
        target.clMoreSetting = null;
        target.tvLogOut = null;

        // The anonymous listeners capture the fragment, so removing them lets the fragment be
        // released while the views stay alive.
        view7f0a0cda.setOnClickListener(null);
        view7f0a0cda = null;
        view7f0a0ac6.setOnClickListener(null);
        view7f0a0ac6 = null;
        view7f0a023b.setOnClickListener(null);
        view7f0a023b = null;
        view7f0a023a.setOnClickListener(null);
        view7f0a023a = null;
        view7f0a0218.setOnClickListener(null);
        view7f0a0218 = null;
        view7f0a0d39.setOnClickListener(null);
        view7f0a0d39 = null;
        view7f0a020b.setOnClickListener(null);
        view7f0a020b = null;
        view7f0a0203.setOnClickListener(null);
        view7f0a0203 = null;
        view7f0a0cd8.setOnClickListener(null);
        view7f0a0cd8 = null;
        view7f0a079c.setOnClickListener(null);
        view7f0a079c = null;
    }
}
