/*
 * Collects a mainland phone number and forwards it to InputCodeActivity for code verification,
 * optionally passing a thirdId and thirdType pair along with it. The two newInstance overloads
 * differ only in whether those two extras are set. initView reads the extras back, and the
 * continue click chooses the matching InputCodeActivity entry point. The continue button is
 * enabled only while Utils.isChinaPhoneLegal accepts the current text.
 */
package com.valrenor.freefit.module.me.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityBindPhoneBinding;
import com.valrenor.freefit.module.login.view.activity.InputCodeActivity;
import com.valrenor.freefit.module.me.user.presenter.BindPhonePresenter;
import com.valrenor.freefit.module.me.user.view.BindPhoneView;
import com.valrenor.freefit.utils.Utils;

public class BindPhoneActivity extends BaseActivity<BindPhoneView, BindPhonePresenter, ViewBinding>
        implements BindPhoneView {


    private Toolbar toolbar;
    private EditText etTelephone;
    private ActivityBindPhoneBinding viewBinding;
    private TextView rcbComplete;
    private String thirdId;
    private String thirdType;



    public static void newInstance(Activity from) {
        from.startActivity(new Intent(from,BindPhoneActivity.class));
    }

    /**
     * Both values travel as string extras under "thirdId" and "thirdType", the same keys that
     * initView reads back.
     */
    public static void newInstance(Activity from, String thirdId,String thirdType) {
        Intent to = new Intent(from, BindPhoneActivity.class);
        to.putExtra("thirdId", thirdId);
        to.putExtra("thirdType", thirdType);
        from.startActivity(to);
    }

    @Override
    public ViewBinding getViewBinding() {
        this.viewBinding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void initView() {
        // When the screen was opened through the one-argument newInstance these extras are absent,
        // so both fields end up null.
        thirdId = getIntent().getStringExtra("thirdId");
        thirdType = getIntent().getStringExtra("thirdType");

        toolbar = findViewById(R.id.toolbar);

        // Back navigation just finishes this screen without sending anything on.
        toolbar.setNavigationOnClickListener(view -> finish());
        etTelephone = findViewById(R.id.et_telephone);
        rcbComplete = findViewById(R.id.rcb_complete);
    }

    @Override
    public void initData() {
        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnEnable();
            }
        });

        rcbComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pair is forwarded only when both values are non-empty. A null or empty value
                // in either one, as from the plain newInstance, falls back to the phone-only
                // overload.
                if(!TextUtils.isEmpty(thirdId) && !TextUtils.isEmpty(thirdType)){
                    InputCodeActivity.newInstance(
                            BindPhoneActivity.this,
                            etTelephone.getText().toString(),
                            thirdId,
                            thirdType);
                }else{
                    InputCodeActivity.newInstance(
                            BindPhoneActivity.this,
                            etTelephone.getText().toString());
                }

            }
        });


    }

    private void btnEnable() {
        String phoneStr = etTelephone.getText().toString();
        // Each edit re-runs the mainland phone check, so the button turns on only for a number the
        // check accepts and turns off again as soon as the text stops matching.
        if ( Utils.isChinaPhoneLegal(phoneStr)
        ) {
            rcbComplete.setEnabled(true);
        } else {
            rcbComplete.setEnabled(false);
        }
    }

}
