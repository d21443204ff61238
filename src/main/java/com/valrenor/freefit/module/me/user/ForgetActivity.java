/*
 * Resets a forgotten password with a verification code and then signs the user straight in. The
 * account field's meaning depends on LanguageUtil: under a Chinese locale it accepts a mainland
 * phone number or an email, otherwise only an email. Tapping the code label validates the account,
 * starts a countdown on that label and asks ForgetPresenter for a code. The complete button
 * submits the account, the code and the MD5 of the new password. A successful reset calls login();
 * a successful login stores the profile in Hawk and through the presenter, opens MainActivity and
 * finishes both this screen and the one that launched it.
 */
package com.valrenor.freefit.module.me.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityForgetBinding;
import com.valrenor.freefit.device.bean.FreeFitUserInfo;
import com.valrenor.freefit.module.me.user.presenter.ForgetPresenter;
import com.valrenor.freefit.module.me.user.view.ForgetView;
import com.valrenor.freefit.net.bean.BaseResult;
import com.valrenor.freefit.net.bean.response.ForgetPasswordResponse;
import com.valrenor.freefit.net.bean.response.LoginResponseBean;
import com.valrenor.freefit.utils.EncryptionUtil;
import com.valrenor.freefit.utils.LanguageUtil;
import com.valrenor.freefit.utils.Utils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ForgetActivity extends BaseActivity<ForgetView, ForgetPresenter, ViewBinding>
    implements ForgetView{

    private Toolbar toolbar;
    private ImageView ivUserSee;
    private TextView rcbComplete;
    /**
     * Length of the resend countdown; countDown derives both the number of ticks and the displayed
     * seconds from this value.
     */
    private long codeTimes = 59;
    private TextView tvCode;
    private EditText etTelephone;
    private EditText etCode;
    private EditText etUserPass;
    private ActivityForgetBinding viewBinding;
    private FrameLayout flUserPassSee;
    /**
     * Holds the screen that opened this one, kept statically so that a successful login can finish
     * it too. It is cleared after use and in onDestroy.
     */
    private static Activity activity;

    public static void newInstance(Activity from)
    {
        // Each launch overwrites any earlier reference with the current caller.
        activity = from;
        from.startActivity(new Intent(from,ForgetActivity.class));
    }

    @Override
    public ViewBinding getViewBinding() {
        this.viewBinding = ActivityForgetBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public ForgetPresenter createPresenter() {
        return new ForgetPresenter();
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        tvCode = findViewById(R.id.tv_code);
        ivUserSee = findViewById(R.id.iv_user_see);
        rcbComplete = findViewById(R.id.rcb_complete);
        etTelephone = findViewById(R.id.et_telephone);
        etCode = findViewById(R.id.et_code);
        etUserPass = findViewById(R.id.et_user_pass);
        flUserPassSee = findViewById(R.id.fl_user_pass_see);

        ivUserSee.setImageResource(R.mipmap.login_icon_hidden);
        // The tag holds the currently shown drawable id and acts as the toggle state read by the
        // fl_user_pass_see click handler. Setting it here keeps the int cast in that handler from
        // meeting a null tag.
        ivUserSee.setTag(R.mipmap.login_icon_hidden);

        /* 判断是否为中文环境 */
        boolean isChina = judgeIsChina();
        // The locale is read once here to set the hint and keyboard type, but the listeners call
        // judgeIsChina again each time, so validation follows the locale at the moment of use.
        if (isChina) {
            etTelephone.setHint(getString(R.string.input_telephone));
        } else {
            // Outside a Chinese locale the field takes only emails, so it gets an email keyboard
            // and an email hint.
            etTelephone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etTelephone.setHint(getString(R.string.input_email));
        }

        // All three fields feed the same btnEnable check, so editing any one of them can switch
        // the complete button on or off.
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
        etCode.addTextChangedListener(new TextWatcher() {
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
        etUserPass.addTextChangedListener(new TextWatcher() {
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
        tvCode.setOnClickListener(view -> {
            String email = etTelephone.getText().toString();
            // The account is validated before countDown starts, so an invalid entry shows a toast
            // and leaves the label clickable.
            if (judgeIsChina()) {
                /* 国内获取验证码 */
                if (TextUtils.isEmpty(email)) {
                    showToast(R.string.input_telephone);
                    return;
                }
                if (!Utils.isChinaPhoneLegal(email)
                        && !Utils.isEmail(email)
                ) {
                    showToast(R.string.phone_is_wrong);
                    return;
                }

                countDown();
                // Email format is tested first, so text accepted as an email is requested as EMAIL
                // and only otherwise as PHONE. The project id is turned into a string by
                // concatenation.
                if (Utils.isEmail(email)) {
                    /* 邮箱方式 */
                    mPresenter.getCode(etTelephone.getText().toString(), "EMAIL", App.getInstance().getProjectId()+"");
                } else if (Utils.isChinaPhoneLegal(email)) {
                    /* 手机方式 */
                    mPresenter.getCode(etTelephone.getText().toString(), "PHONE", App.getInstance().getProjectId()+"");
                }
            } else {
                /* 国外获取验证码 */
                if (TextUtils.isEmpty(email)) {
                    showToast(R.string.input_email);
                    return;
                }
                if (!Utils.isEmail(email)) {
                    showToast(R.string.email_is_error);
                    return;
                }
                countDown();
                mPresenter.getCode(etTelephone.getText().toString(), "EMAIL", App.getInstance().getProjectId()+"");
            }
        });
        // The tap target is the surrounding frame rather than the icon itself, and only the
        // new-password field changes visibility.
        flUserPassSee.setOnClickListener(view -> {
            if (((int) ivUserSee.getTag()) == R.mipmap.login_icon_hidden) {
                ivUserSee.setImageResource(R.mipmap.login_icon_show);
                ivUserSee.setTag(R.mipmap.login_icon_show);
                etUserPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivUserSee.setImageResource(R.mipmap.login_icon_hidden);
                ivUserSee.setTag(R.mipmap.login_icon_hidden);
                etUserPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        rcbComplete.setOnClickListener(view -> motifyPwd());
    }

    @Override
    public void initData() {

    }
    private void motifyPwd() {
        String password = etUserPass.getText().toString();
        // The hash is computed before validation but is only used when the password passes
        // Utils.isPassWordLegal.
        String passwordMD5 = EncryptionUtil.getMD5(password);
        String code = etCode.getText().toString();
        String phoneOrEmail = etTelephone.getText().toString();

        /* 判断密码是否合法 */
        if (Utils.isPassWordLegal(password)) {
            boolean isChina = judgeIsChina();
            // PHONE is sent only under a Chinese locale with a valid mainland number. Every other
            // case, including a Chinese locale with an email, is sent as EMAIL.
            if (isChina && Utils.isChinaPhoneLegal(phoneOrEmail)) {
                /* 国内手机 */
                mPresenter.forgetPassword(phoneOrEmail, code, passwordMD5, "PHONE");
            } else {
                /* 海外 手机或者邮箱 */
                mPresenter.forgetPassword(phoneOrEmail, code, passwordMD5, "EMAIL");
            }
        } else {
            showToast(getString(R.string.input_password_tip));
        }
    }
    private void login() {
        // Repeats the account-type rule from motifyPwd, so the login uses the same identifier type
        // as the reset, with the new password hashed the same way.
        String passwordMD5 = EncryptionUtil.getMD5(etUserPass.getText().toString());
        String phoneOrEmail = etTelephone.getText().toString();
        boolean isChina = judgeIsChina();
        if (isChina && Utils.isChinaPhoneLegal(phoneOrEmail)) {
            /* 国内手机 */
            mPresenter.loginByPhone(phoneOrEmail, "PASSWORD", passwordMD5, "30days", "PHONE");
        } else {
            /* 海外 手机或者邮箱 */
            mPresenter.loginByPhone(phoneOrEmail, "PASSWORD", passwordMD5, "30days", "EMAIL");
        }
    }
    private void btnEnable() {
        boolean isChina = judgeIsChina();
        if (isChina) {
            /* 国内手机号或邮箱 */
            String phoneStr = etTelephone.getText().toString();
            String codeStr = etCode.getText().toString();
            String passStr = etUserPass.getText().toString();
            // The code must be exactly 4 characters: even with a valid account and password, 3 or
            // 5 characters keep the button disabled.
            if ((Utils.isChinaPhoneLegal(phoneStr) || Utils.isEmail(etTelephone.getText().toString())) &&
                    codeStr.length() == 4 &&
                    Utils.isPassWordLegal(passStr)
            ) {
                rcbComplete.setEnabled(true);
            } else {
                rcbComplete.setEnabled(false);
            }

        } else {
            /* 国外邮箱 */
            String codeStr = etCode.getText().toString();
            String passStr = etUserPass.getText().toString();
            // Outside a Chinese locale a phone number never enables the button; only an email
            // passes.
            if (Utils.isEmail(etTelephone.getText().toString()) &&
                    codeStr.length() == 4 &&
                    Utils.isPassWordLegal(passStr)
            ) {
                rcbComplete.setEnabled(true);
            } else {
                rcbComplete.setEnabled(false);
            }
        }
    }
    private void countDown() {
        // With codeTimes at 59, take(58) lets aLong run from 0 to 57, and the map turns that into
        // 58 down to 1. The first tick has no delay, so the label reads "58 s" at once and "1 s"
        // at the last tick before onComplete restores it. The label is disabled at subscription,
        // which blocks repeat taps for the whole countdown.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(codeTimes - 1)
                .map(aLong -> codeTimes - aLong - 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> tvCode.setEnabled(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable, so the base activity holds
                        // it rather than this anonymous observer.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvCode.setText(aLong + " s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Completion re-enables the label and restores its text, which allows a
                        // new code request.
                        tvCode.setEnabled(true);
                        tvCode.setText(getString(R.string.get_code));
                    }
                });

    }

    /*
     * 修改密码成功
     * */
    @Override
    public void onForgetPasswordSuccess(BaseResult<ForgetPasswordResponse> forgetPasswordResponseBaseResult) {
        // A false status means the reset was refused: the server message is shown and no login is
        // attempted.
        if(forgetPasswordResponseBaseResult.getResultStatus()){
            showToast(R.string.modifyPwdSuccess);
            /* 修改密码成功后调用登录接口 */
            login();
        }else {
            showToast(forgetPasswordResponseBaseResult.getErrorMessage());
        }
    }
    /*
     *
     * 修改密码失败
     * */
    @Override
    public void onForgetPasswordFail(Throwable e) {
        showToast(e.toString());
    }

    @Override
    public void onLoginByPassword(BaseResult<LoginResponseBean> loginResponseBeanBaseResult) {
        if(loginResponseBeanBaseResult.getResultStatus()){
            /* 登录成功 保存登陆状态，昵称，头像账号，邮箱 */
            LoginResponseBean resultData = loginResponseBeanBaseResult.getResultData();
            String avatar = resultData.getAvatar();
            String accessToken = resultData.getAccessToken();
            String nickname = resultData.getNickname();
            String gender = resultData.getGender();
            String email = resultData.getEmail();
            String phoneNumber = resultData.getPhoneNumber();

            // This runs before any value of the new session is written to Hawk.
            App.getInstance().clearBleData();
            /* 保存登录状态为true */
            Hawk.put("HAS_TOKEN", true);
            // Each profile field is stored in Hawk under its own fixed string key, alongside the
            // HAS_TOKEN flag set just above.
            Hawk.put("accessToken", accessToken);
            Hawk.put("USER_NICK_NAME", nickname);
            Hawk.put("GENDER", gender);
            Hawk.put("EMAIL", email);
            Hawk.put("AVATAR", avatar);
            Hawk.put("PHONE", phoneNumber);

            /* 保存用户信息 */
            FreeFitUserInfo userInfo = new FreeFitUserInfo();
            userInfo.setNickName(nickname);
            // Gender maps to 1 only for the exact string "MALE"; any other value, including null,
            // becomes 0.
            if (TextUtils.equals("MALE", gender)) {
                userInfo.setSex(1);
            } else {
                userInfo.setSex(0);
            }

            userInfo.setHeadImageUrl(avatar);
            userInfo.setUserId(1L);

            mPresenter.saveUserInfo(userInfo);


            // With no stored launcher the screen just closes. Otherwise MainActivity is opened,
            // then both this screen and its launcher finish, and the static reference is cleared
            // afterwards.
            if(activity == null){
                finish();
            }else {
                MainActivity.newInstance(ForgetActivity.this,0);

                /* 跳转到首页 */
                finish();
                activity.finish();
                activity = null;
            }

        }else {
            showToast(loginResponseBeanBaseResult.getErrorMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference here covers exits that never reach a successful login,
        // such as back navigation.
        if(activity !=null){
            activity = null;
        }
    }

    @Override
    public void onLoginByPasswordFail(Throwable e) {
        showToast(e.toString());
    }

    /*
     * 获取验证码成功
     * */
    @Override
    public void onGetCodeSuccess(BaseResult<String> stringBaseResult) {
        // Only a refused request is reported; on success the countdown that is already running is
        // the only feedback.
        if(!stringBaseResult.getResultStatus()){
            showToast(stringBaseResult.getErrorMessage());
        }

    }

    /*
     * 获取验证码失败
     * */
    @Override
    public void onGetCodeFail(Throwable e) {
        showToast(e.toString());
    }

    private boolean judgeIsChina() {
        // Every locale-dependent decision in this class goes through this check.
        return LanguageUtil.getInstance().isChinese();
    }
}
