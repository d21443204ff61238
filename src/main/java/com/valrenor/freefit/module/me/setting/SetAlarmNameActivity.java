/*
 * Lets the user edit an alarm name and hands it back to the calling screen. The old name arrives
 * as the "alarmOldName" intent extra and prefills the text box. A clear icon is shown only while
 * the box holds text. Tapping save returns the current text as "alarmNewName" with result code
 * 4322, then closes the screen.
 */
package com.valrenor.freefit.module.me.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivitySetAlarmNameBinding;
import com.valrenor.freefit.module.me.setting.presenter.SetAlarmNamePresenter;
import com.valrenor.freefit.module.me.setting.view.SetAlarmNameView;

/**
 * 类描述：闹钟名称设置页面
 */
public class SetAlarmNameActivity extends BaseActivity<SetAlarmNameView, SetAlarmNamePresenter, ViewBinding> implements SetAlarmNameView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etAlarmName)
    EditText etAlarmName;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvAlarmName)
    TextView tvAlarmName;
    @BindView(R.id.tvSave)
    TextView tvSave;

    private ActivitySetAlarmNameBinding viewBinding;
    @Override
    public ViewBinding getViewBinding() {
        viewBinding = ActivitySetAlarmNameBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public SetAlarmNamePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etAlarmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including programmatic setText calls such as the clear
            // icon's, so the icon hides as soon as the box becomes empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // This is null when the caller passed no name, and the box then starts empty.
        String alarmOldName = getIntent().getStringExtra("alarmOldName");
        etAlarmName.setText(alarmOldName);
    }

    /**
     * The text is returned exactly as typed, with no trimming, so an empty name is returned too.
     * The caller must check for result code 4322 and read the alarmNewName extra.
     */
    private void saveData() {
        String alarmNewName = etAlarmName.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("alarmNewName", alarmNewName);
        setResult(4322, intent);
        finish();
    }

    @OnClick({R.id.tvSave, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                saveData();
                break;
            case R.id.ivClear:
                // Emptying the box also hides this icon through the text watcher.
                etAlarmName.setText("");
                break;
        }
    }
}
