/*
 * Changes the password from an old and a new value entered by the user, hashes both with MD5 and
 * hands them to ChangePassPresenter. One shared text watcher keeps the complete button enabled
 * only while both fields pass Utils.isPassWordLegal. An eye icon toggles whether the new password
 * is shown as plain text. The presenter reports back through onChangePasswordSuccess or onError,
 * and only a result with a true status closes the screen.
 */
package com.valrenor.freefit.module.me.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityChangePassBinding;
import com.valrenor.freefit.module.me.user.presenter.ChangePassPresenter;
import com.valrenor.freefit.module.me.user.view.ChangePassView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.ChangePasswordBean;
import com.valrenor.freefit.utils.EncryptionUtil;
import com.valrenor.freefit.utils.Utils;

public class ChangePassActivity extends BaseActivity<ChangePassView,ChangePassPresenter,ViewBinding>
        implements ChangePassView{

    private Toolbar toolbar;
    private ImageView ivUserSee;
    private TextView rcbComplete;
    private EditText etUserPassOld;
    private EditText etUserPass;
    private ActivityChangePassBinding viewBinding;

    public static void newInstance(Activity from)
    {
        from.startActivity(new Intent(from,ChangePassActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        this.viewBinding = ActivityChangePassBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public ChangePassPresenter createPresenter() {
        return new ChangePassPresenter();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        ivUserSee = findViewById(R.id.iv_user_see);
        rcbComplete = findViewById(R.id.rcb_complete);
        etUserPassOld = findViewById(R.id.et_user_pass_old);
        etUserPass = findViewById(R.id.et_user_pass);

        // The icon's tag stores the drawable resource id it currently shows and serves as the
        // toggle state. It must be set here, before any click, because the listener unboxes the
        // tag to int and a missing tag would fail that cast.
        ivUserSee.setImageResource(R.mipmap.login_icon_hidden);
        ivUserSee.setTag(R.mipmap.login_icon_hidden);
        ivUserSee.setOnClickListener(v -> {
            if (((int) ivUserSee.getTag()) == R.mipmap.login_icon_hidden) {
                ivUserSee.setImageResource(R.mipmap.login_icon_show);
                ivUserSee.setTag(R.mipmap.login_icon_show);
                // Only the new-password field is toggled; the old-password field keeps whatever
                // transformation the layout gives it.
                etUserPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivUserSee.setImageResource(R.mipmap.login_icon_hidden);
                ivUserSee.setTag(R.mipmap.login_icon_hidden);
                etUserPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // One watcher instance serves both fields, because btnEnable reads both fields itself and
        // does not depend on which one changed.
        TextWatcher enableWatcher = new TextWatcher() {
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
        };
        etUserPass.addTextChangedListener(enableWatcher);
        etUserPassOld.addTextChangedListener(enableWatcher);
        rcbComplete.setOnClickListener(view -> changePassword());
    }

    @Override
    public void initData() {

    }
    private void changePassword() {
        String newPassword = etUserPass.getText().toString();
        String oldPassword = etUserPassOld.getText().toString();
        // The old password is checked first, so when both fields are empty the user sees only the
        // old-password prompt.
        if(TextUtils.isEmpty(oldPassword)){
            showToast(R.string.please_inout_old_password);
            return;
        }
        if(TextUtils.isEmpty(newPassword)){
            showToast(R.string.please_input_new_password);
            return;
        }
        // Both values are hashed before they leave the screen, so the presenter receives MD5
        // digests rather than typed text, passed in the order old, then new.
        newPassword = EncryptionUtil.getMD5(newPassword);
        String finalOldPassword = EncryptionUtil.getMD5(oldPassword);
        mPresenter.changePassword(finalOldPassword, newPassword);
    }
    private void btnEnable() {
        String userPassStr = etUserPassOld.getText().toString();
        String passStr = etUserPass.getText().toString();
        // Both fields must pass the same rule, and a single failing value keeps the button
        // disabled.
        if (Utils.isPassWordLegal(userPassStr) &&
                Utils.isPassWordLegal(passStr)
        ) {
            rcbComplete.setEnabled(true);
        } else {
            rcbComplete.setEnabled(false);
        }
    }

    @Override
    public void onChangePasswordSuccess(BaseResult<ChangePasswordBean> responseBeanBaseResult) {
        // A response can arrive with a false status. In that case the server's error message is
        // shown and the screen stays open so the user can try again.
        if(responseBeanBaseResult.getResultStatus()){
            showToast(R.string.changePwdSuccessed);
            finish();
        }else {
            showToast(responseBeanBaseResult.getErrorMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows the raw exception text first, then hands the error on to the base class handling.
        showToast(e.toString());
        super.onError(e);
    }
}
