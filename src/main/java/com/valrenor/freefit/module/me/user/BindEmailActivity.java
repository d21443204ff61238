/*
 * Collects an email address and lets the user continue to InputEmailCodeActivity with it once
 * Utils.isEmail accepts the text. initView must run before initData, because initData attaches
 * listeners to the views that initView looks up. The text watcher re-checks the continue button on
 * every edit, and the click handler reads the field at the moment of the click.
 */
package com.valrenor.freefit.module.me.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityBindEmailBinding;
import com.valrenor.freefit.module.login.view.activity.InputEmailCodeActivity;
import com.valrenor.freefit.module.me.user.presenter.BindEmailPresenter;
import com.valrenor.freefit.module.me.user.view.BindEmailView;
import com.valrenor.freefit.utils.Utils;

public class BindEmailActivity extends BaseActivity<BindEmailView, BindEmailPresenter, ViewBinding>
        implements BindEmailView {


    private Toolbar toolbar;
    private EditText etEmail;
    private ActivityBindEmailBinding viewBinding;
    private TextView rcbComplete;

    public static void newInstance(Activity from){
        from.startActivity(new Intent(from,BindEmailActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        this.viewBinding = ActivityBindEmailBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public BindEmailPresenter createPresenter() {
        return new BindEmailPresenter();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);

        // The toolbar's navigation icon only finishes this screen, which returns to whichever
        // activity started it.
        toolbar.setNavigationOnClickListener(view -> finish());
        etEmail = findViewById(R.id.et_email);
        rcbComplete = findViewById(R.id.rcb_complete);
    }

    @Override
    public void initData() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button follows the current text; before the first
                // edit its enabled state is whatever the layout sets.
                btnEnable();
            }
        });

        rcbComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to = new Intent(BindEmailActivity.this, InputEmailCodeActivity.class);
                // The address is sent exactly as typed under the key "input_email_extra", and the
                // receiving screen has to use that same key to find it; this screen stays open
                // underneath.
                to.putExtra("input_email_extra",etEmail.getText().toString());
                startActivity(to);
            }
        });


    }
    private void btnEnable() {
        String phoneStr = etEmail.getText().toString();
        // The format check's result becomes the enabled state directly, so deleting characters can
        // turn the button off again.
        if ( Utils.isEmail(phoneStr)
                ) {
            rcbComplete.setEnabled(true);
        } else {
            rcbComplete.setEnabled(false);
        }
    }

}
