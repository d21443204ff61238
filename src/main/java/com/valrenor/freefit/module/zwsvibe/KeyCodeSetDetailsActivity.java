/*
 * Shows a list of key actions as radio buttons and returns the one picked to the screen that
 * opened it through an activity result. newInstance stores the title, the row index and the
 * current value in static fields before launching, so it must be the way this screen is opened.
 * initView hides options the connected device does not support. initData checks the current
 * option, then reports each new choice. Options and divider views alternate in the radio group, so
 * the option index and the child index differ by a factor of two.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityKeyCodeSetDetailsBinding;
import com.valrenor.freefit.module.zwsvibe.presenter.EqSetPresenter;
import com.valrenor.freefit.module.zwsvibe.view.EqSetView;
import com.orhanobut.hawk.Hawk;

public class KeyCodeSetDetailsActivity extends BaseActivity<EqSetView, EqSetPresenter, ViewBinding> implements EqSetView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView titleTv;
    private ActivityKeyCodeSetDetailsBinding viewBinding;
    /**
     * Static so newInstance can hand values to the instance it starts; they outlive the activity
     * and are overwritten by the next launch.
     */
    private static String title = "";
    private static int keyCodeValue, index;


    @Override
    public ViewBinding getViewBinding() {
        // Kept so initView and setDefaultChecked can reach the radio group and its named children.
        viewBinding = ActivityKeyCodeSetDetailsBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public EqSetPresenter createPresenter() {
        return new EqSetPresenter();
    }

    @Override
    public void initView() {

        toolbar.setNavigationOnClickListener(view -> finish());

        // A null title leaves the toolbar title from the layout.
        if (title != null) titleTv.setText(title);

        // With is_bt_blue set, rb8 stays only if is_support_anc is set and rb9 is always removed;
        // otherwise rb8 depends on is_support_keycode_anc and rb9 on is_support_low_latency. Each
        // option is removed together with its divider so the option/divider pairs stay intact.
        if (Hawk.get("is_bt_blue", false)) {
            if (!Hawk.get("is_support_anc", false)) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8);
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8Line);
            }
            viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9);
            viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9Line);
        } else {
            if (!Hawk.get("is_support_keycode_anc", false)) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8);
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb8Line);
            }
            if (!Hawk.get("is_support_low_latency", false)) {
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9);
                viewBinding.keyCodeSetDetailsRg.removeView(viewBinding.keyCodeSetDetailRb9Line);
            }
        }

    }

    @Override
    public void initData() {

        // Runs before the listener is attached, so the initial check does not call setResult.
        setDefaultChecked();

        rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            // Each option is followed by a divider view, so the option index is half the child index
            keyCodeValue = viewBinding.keyCodeSetDetailsRg.indexOfChild(viewBinding.keyCodeSetDetailsRg.findViewById(checkedId)) / 2;
            // Each change replaces the earlier result; the screen stays open. For example,
            // checking child 4 gives value 2, which is sent with the row index from newInstance.
            setResult(RESULT_OK, new Intent()
                    .putExtra("value", keyCodeValue)
                    .putExtra("index", index)
            );
        });

    }

    @BindView(R.id.key_code_set_details_rg)
    RadioGroup rg;

    /**
     * For keyCodeValue 3 this reads child 6. getChildAt returns null past the end, and a divider
     * is not a RadioButton, so in either case nothing is checked.
     */
    private void setDefaultChecked() {
        View view = null;
        try {
            view = viewBinding.keyCodeSetDetailsRg.getChildAt(keyCodeValue * 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataSuccess() {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    /**
     * Activity跳转
     *
     * @param context
     */
    public static void newInstance(Activity context, String titleText, int pos, int value) {
        title = titleText;
        index = pos;
        keyCodeValue = value;
        // Request code 0 is used for every launch, so the caller can only tell rows apart by the
        // "index" extra.
        context.startActivityForResult(new Intent(context, KeyCodeSetDetailsActivity.class), 0);
    }
}
