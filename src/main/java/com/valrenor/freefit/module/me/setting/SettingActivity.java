/*
 * Shows the settings screen: a toolbar whose back arrow closes it, a version label, and rows that
 * open account security, about, feedback and notice screens or log the user out. getViewBinding,
 * createPresenter, initView and initData override the base activity. The annotated view fields are
 * filled by ButterKnife.bind in onCreate, which also sends clicks on six ids to onViewClicked.
 * Logging out clears the stored login keys in Hawk and drops any saved watch from the Bluetooth
 * manager. It then opens a login screen chosen by the app language.
 */
package com.valrenor.freefit.module.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivitySettingBinding;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.module.login.view.activity.LoginActivity;
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity;
import com.valrenor.freefit.module.me.setting.presenter.SettingPresenter;
import com.valrenor.freefit.module.me.setting.view.SettingView;
import com.valrenor.freefit.utils.LanguageUtil;
import com.orhanobut.hawk.Hawk;

public class SettingActivity extends BaseActivity<SettingView, SettingPresenter,ViewBinding> implements SettingView {
    private ActivitySettingBinding viewBinding;

    /**
     * Static launcher so callers don't need to build the intent. The settings screen opens on top
     * of the calling activity.
     */
    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates a new binding on each call and stores it in viewBinding, replacing any earlier
        // one.
        viewBinding = ActivitySettingBinding.inflate(getLayoutInflater());

        return viewBinding;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initView() {
        // Finds the toolbar by id instead of using the bound toolbar field, so this handler does
        // not depend on ButterKnife having run.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Joins the localized current-version label and a fixed version text with no separator
        // between them.
        tvVersion.setText(String.format("%s%s", getString(R.string.current_version), "V 5.6.3"));
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_account_security)
    ImageView ivAccountSecurity;
    @BindView(R.id.tv_account_security)
    TextView tvAccountSecurity;
    @BindView(R.id.iv_account_security_right)
    ImageView ivAccountSecurityRight;
    @BindView(R.id.layout_account_security)
    ConstraintLayout layoutAccountSecurity;
    @BindView(R.id.iv_about_us)
    ImageView ivAboutUs;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.iv_about_us_right)
    ImageView ivAboutUsRight;
    @BindView(R.id.layout_about_us)
    ConstraintLayout layoutAboutUs;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_feedback_right)
    ImageView ivFeedbackRight;
    @BindView(R.id.layout_feedback)
    ConstraintLayout layoutFeedback;
    @BindView(R.id.iv_check_for_updates)
    ImageView ivCheckForUpdates;
    @BindView(R.id.tv_check_for_updates)
    TextView tvCheckForUpdates;
    @BindView(R.id.iv_check_for_updates_right)
    ImageView ivCheckForUpdatesRight;
    @BindView(R.id.layout_check_for_updates)
    ConstraintLayout layoutCheckForUpdates;
    @BindView(R.id.logout)
    TextView logout;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field in this class and sends clicks
        // on the six ids listed on onViewClicked to that method. A layout missing any of those ids
        // makes this call throw.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.layout_account_security, R.id.layout_about_us, R.id.layout_feedback, R.id.layout_check_for_updates, R.id.logout, R.id.layout_notice})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. layout_check_for_updates is among the bound ids but
        // has no case here, so a click on it does nothing.
        switch (view.getId()) {
            case R.id.layout_account_security:
                AccountSecurityActivity.newInstance(this);
                break;
            case R.id.layout_about_us:
                AboutUsActivity.newInstance(this);
                break;
            case R.id.layout_feedback:
                FeedbackActivity.newInstance(this);
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.layout_notice:
                NoticeSettingActivity.newInstance(this);
                break;
        }
    }


    /**
     * Resets the token flag, empties the stored access token and marks sync as not done, so later
     * reads of these keys see a logged-out user.
     */
    private void logout() {
        // 清除登录信息
        Hawk.put("HAS_TOKEN", false);
        Hawk.put("accessToken", "");
        Hawk.put("HAS_SYNC", false);
        // Both reads default to an empty string, so when no device was saved the unpairing block
        // below is skipped.
        String mac = Hawk.get("DEVICE","");
        String name = Hawk.get("DEVICE_NAME","");
        // Runs only when an address is saved. It removes that address from the Bluetooth manager,
        // releases the watch manager if one exists, and then deletes both saved device keys.
        if (!TextUtils.isEmpty(mac)){
            FirBluetoothManager.getInstance().remove(mac);
            if(WatchManager.getInstance()!=null){
                WatchManager.getInstance().release();
            }
            Hawk.delete("DEVICE");
            Hawk.delete("DEVICE_NAME");
        }
        finish();
        // Chinese-language users get LoginActivity. Every other language gets the email-code login
        // screen.
        if (judgeIsChina()) {
            // 中文，登录界面
            LoginActivity.newInstance(this);
        } else {
            LoginEmailCodeActivity.newInstance(this);
        }
        finish();

    }

    /**
     * Delegates to LanguageUtil.isChinese, so the choice follows whatever language that utility
     * reports.
     */
    private boolean judgeIsChina() {
        return LanguageUtil.getInstance().isChinese();
    }

    /**
     * clNotice is the row that opens NoticeSettingActivity. tvVersion is the label that initData
     * writes the version text into.
     */
    @BindView(R.id.layout_notice)
    ConstraintLayout clNotice;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
}
