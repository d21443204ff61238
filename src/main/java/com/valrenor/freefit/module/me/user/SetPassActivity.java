/*
 * Lets a user type a password, submit it through SetPassPresenter, and then moves on to
 * MainActivity. Every edit re-runs Utils.isPassWordLegal to enable or disable the complete button.
 * A click sends the EncryptionUtil.getMD5 result of the typed text to newUserSetting. When that
 * result reports success, the activity asks the presenter for account info, and the account-info
 * callback opens MainActivity. An unsuccessful result or an error from the setting request is
 * shown as a toast. The eye icon switches the field between masked and plain text, and the view
 * tag records which icon is showing.
 */
package com.valrenor.freefit.module.me.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivitySetPassBinding;
import com.valrenor.freefit.module.me.user.presenter.SetPassPresenter;
import com.valrenor.freefit.module.me.user.view.SetPassView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.NewUserSettingBean;
import com.valrenor.freefit.net.bean.response.UserBaseInfo;
import com.valrenor.freefit.utils.EncryptionUtil;
import com.valrenor.freefit.utils.Utils;

/**
 * Acts as its own SetPassView, so the presenter's results come back through the callbacks at the
 * end of the class.
 */
public class SetPassActivity extends BaseActivity<SetPassView, SetPassPresenter, ViewBinding> implements SetPassView {

    /**
     * Set in getViewBinding; the other views are looked up with findViewById in initView.
     */
    private ActivitySetPassBinding viewBinding;

    private Toolbar toolbar;

    private EditText etUserPass;
    private ImageView ivUserSee;
    private TextView rcbComplete;

    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, SetPassActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored in the field as well as returned, so the activity can reach it
        // later.
        viewBinding = ActivitySetPassBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public SetPassPresenter createPresenter() {
        return new SetPassPresenter();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        ivUserSee = findViewById(R.id.iv_user_see);
        rcbComplete = findViewById(R.id.rcb_complete);
        etUserPass = findViewById(R.id.et_user_pass);
        ivUserSee.setImageResource(R.mipmap.login_icon_hidden);
        // The tag holds the icon currently shown, to toggle password visibility
        ivUserSee.setTag(R.mipmap.login_icon_hidden);

        etUserPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, deletions included, so the button's enabled state
                // follows the current text.
                btnEnable();
            }
        });

        rcbComplete.setOnClickListener(v -> {
            newUserSetting();
        });

        ivUserSee.setOnClickListener((v) -> {
            // The cast to Integer works because every setTag call here stores an int resource id.
            // A tag of login_icon_hidden means the text is masked, so this branch reveals it.
            if (((Integer) ivUserSee.getTag()).intValue() == R.mipmap.login_icon_hidden) {
                ivUserSee.setImageResource(R.mipmap.login_icon_show);
                ivUserSee.setTag(R.mipmap.login_icon_show);
                // HideReturnsTransformationMethod displays the characters as typed instead of as
                // dots.
                etUserPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivUserSee.setImageResource(R.mipmap.login_icon_hidden);
                ivUserSee.setTag(R.mipmap.login_icon_hidden);
                etUserPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    private void newUserSetting() {
        // Reads the field at click time without validating it again. It relies on btnEnable having
        // disabled the button for text that isPassWordLegal rejects.
        String password = etUserPass.getText().toString();
        String passwordMD5 = EncryptionUtil.getMD5(password);
        mPresenter.newUserSetting(passwordMD5);
    }

    private void btnEnable() {
        if (Utils.isPassWordLegal(etUserPass.getText().toString())) {
            rcbComplete.setEnabled(true);
        } else {
            rcbComplete.setEnabled(false);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onNewUserSettingSuccess(BaseResult<NewUserSettingBean> bean) {
        // A true status chains straight to getAccountInfo; otherwise the server's error message is
        // shown as a toast.
        if (bean.getResultStatus()) {
            mPresenter.getAccountInfo();
        } else {
            showToast(bean.getErrorMessage());
        }
    }

    @Override
    public void onNewUserSettingFail(Throwable throwable) {
        showToast(throwable.toString());
    }

    @Override
    public void onAccountInfoSuccess(BaseResult<UserBaseInfo> bean) {
        bean.getResultStatus();
        // Opens MainActivity with the argument 0 once the account response arrives.
        MainActivity.newInstance(this, 0);
    }

    @Override
    public void onAccountInfoFail(Throwable throwable) {

    }
}
