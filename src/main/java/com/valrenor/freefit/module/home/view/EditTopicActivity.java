/*
 * Lets the user choose with checkboxes which home topics to show, then stores the choice and hands
 * it back to the caller. newInstance starts the screen for a result and passes in the current
 * TopItemBean list. initData ticks the boxes that match the incoming topic ids and asks the
 * presenter which functions the device supports; the success callback then hides unsupported topic
 * rows. Tapping a row toggles its checkbox. Save needs at least four ticked boxes, rebuilds the
 * list in checkBoxList order, replaces every stored topic row through DBManager and returns the
 * list.
 */
package com.valrenor.freefit.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.databinding.ActivityEditTopicBinding;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.bean.TopItemBean;
import com.valrenor.freefit.module.home.view.presenter.EditTopicPresenter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class EditTopicActivity extends BaseActivity<EditTopicView, EditTopicPresenter, ViewBinding> implements EditTopicView {
  /**
   * Intent extra key, used both for the list passed in by newInstance and for the list returned by
   * saveConfig.
   */
  public static final String TOPIC_LIST = "TOPIC_LIST";
  /**
   * newInstance passes this request code; saveConfig sets the result code only on a successful
   * save.
   */
  public static final int TOPIC_REQUEST_CODE = 80;
  public static final int TOPIC_RESULT_CODE = 90;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rlSport)
  RelativeLayout rlSport;
  @BindView(R.id.rlSleep)
  RelativeLayout rlSleep;
  @BindView(R.id.rlHeart)
  RelativeLayout rlHeart;
  @BindView(R.id.rlWeightRecord)
  RelativeLayout rlWeightRecord;
  @BindView(R.id.rlPressure)
  RelativeLayout rlPressure;
  @BindView(R.id.rlSettingMore)
  RelativeLayout rlSettingMore;
  @BindView(R.id.rlOxygen)
  RelativeLayout rlOxygen;
  @BindView(R.id.save)
  TextView save;
  @BindView(R.id.rlMulSportTopic)
  RelativeLayout rlMulSportTopic;
  @BindView(R.id.rlHeartTopic)
  RelativeLayout rlHeartTopic;
  @BindView(R.id.rlSleepTopic)
  RelativeLayout rlSleepTopic;
  @BindView(R.id.rlWeightTopic)
  RelativeLayout rlWeightTopic;
  @BindView(R.id.rlOxygenTopic)
  RelativeLayout rlOxygenTopic;
  @BindView(R.id.rlPressureTopic)
  RelativeLayout rlPressureTopic;
  @BindView(R.id.cbSport)
  CheckBox cbSport;
  @BindView(R.id.cbHeart)
  CheckBox cbHeart;
  @BindView(R.id.cbSleep)
  CheckBox cbSleep;
  @BindView(R.id.cbWeightRecord)
  CheckBox cbWeightRecord;
  @BindView(R.id.cbOxygen)
  CheckBox cbOxygen;
  @BindView(R.id.cbPressure)
  CheckBox cbPressure;
  @BindView(R.id.cbSettingMore)
  CheckBox cbSettingMore;
  @BindView(R.id.rlECGRecording)
  RelativeLayout rlECGRecording;
  @BindView(R.id.cbECGRecording)
  CheckBox cbECGRecording;

  /**
   * Holds the last support info delivered to onFreeFitSupportFunctionSuccess.
   */
  private FreeFitSupportFunction freeFitSupportFunction;
  /**
   * Read from Hawk in initData with a default of true. In saveConfig it picks km/kg units when
   * true and mi/lb units when false for the sport and weight topics.
   */
  private boolean IS_METRIC;

  /**
   * The ten topic checkboxes, filled in initView. Their order fixes the order of topics in the
   * saved list.
   */
  private List<CheckBox> checkBoxList;
  /**
   * The list the caller passed in, used only to pre-tick boxes.
   */
  private ArrayList<TopItemBean> selectTopicList;

  private ActivityEditTopicBinding viewBinding;

  @Override
  public ViewBinding getViewBinding() {
    // Keeps the inflated generated binding in a field as well as returning it to the base class.
    viewBinding = ActivityEditTopicBinding.inflate(getLayoutInflater());
    return viewBinding;
  }

  public static void newInstance(Activity mActivity, ArrayList<TopItemBean> topItemBeanList) {
    Intent intent = new Intent(mActivity, EditTopicActivity.class);
    intent.putParcelableArrayListExtra(TOPIC_LIST, topItemBeanList);
    mActivity.startActivityForResult(intent, TOPIC_REQUEST_CODE);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public EditTopicPresenter createPresenter() {
    return new EditTopicPresenter();
  }


  /**
   * Each row id toggles its matching checkbox, and save runs saveConfig. An id added to the
   * annotation does nothing without a matching case.
   */
  @OnClick({R.id.rlSport, R.id.rlSleep, R.id.rlHeart, R.id.rlWeightRecord, R.id.rlPressure, R.id.rlOxygen, R.id.rlECGRecording, R.id.save, R.id.rlSettingMore, R.id.rlTemperature, R.id.rlBloodSugar})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlSport:
        cbSport.setChecked(!cbSport.isChecked());
        break;
      case R.id.rlSleep:
        cbSleep.setChecked(!cbSleep.isChecked());
        break;
      case R.id.rlHeart:
        cbHeart.setChecked(!cbHeart.isChecked());
        break;
      case R.id.rlWeightRecord:
        cbWeightRecord.setChecked(!cbWeightRecord.isChecked());
        break;
      case R.id.rlPressure:
        cbPressure.setChecked(!cbPressure.isChecked());
        break;
      case R.id.rlOxygen:
        cbOxygen.setChecked(!cbOxygen.isChecked());
        break;
      case R.id.rlECGRecording:
        cbECGRecording.setChecked(!cbECGRecording.isChecked());
        break;
      case R.id.rlTemperature:
        cbTemperature.setChecked(!cbTemperature.isChecked());
        break;
      case R.id.rlBloodSugar:
        cbBloodSugar.setChecked(!cbBloodSugar.isChecked());
        break;
      case R.id.save:
        saveConfig();
        break;
      case R.id.rlSettingMore:
        cbSettingMore.setChecked(!cbSettingMore.isChecked());
        break;
    }
  }

  /**
   * Validates the ticked count, maps each ticked box to a fixed topic id (1 to 10), persists the
   * result and returns it to the caller. For example, with only three boxes ticked it shows a
   * toast and returns, so nothing is stored and the screen stays open.
   */
  private void saveConfig() {
    //最少四个 最多不限制
    int count = 0;
    // Counts every ticked box, whether or not its topic row was hidden by the support callback. A
    // box pre-ticked from the incoming list therefore still counts and is saved.
    for (CheckBox checkBox : checkBoxList) {
      if (checkBox.isChecked()) {
        count++;
      }
    }
    if (count < 4) {
      showToast(R.string.less_must_select_four_topic);
      return;
    }
    ArrayList<TopItemBean> topicList = new ArrayList<>();

    // Walking checkBoxList rather than following click order produces ascending ids. Ticking
    // sleep, oxygen, sport and heart saves ids 1, 2, 3, 5.
    for (CheckBox checkBox : checkBoxList) {
      if (checkBox.isChecked()) {
        if (checkBox == cbSport) {
          // The value fields are empty strings. Only the unit text depends on IS_METRIC.
          if (IS_METRIC)
            topicList.add(new TopItemBean(1, getResources().getString(R.string.record_sport), R.mipmap.home_icon_sport, "", "", getString(R.string.unit_km)));
          else
            topicList.add(new TopItemBean(1, getResources().getString(R.string.record_sport), R.mipmap.home_icon_sport, "", "", getString(R.string.unit_mi)));
        } else if (checkBox == cbHeart) {
          // Heart rate, sleep, oxygen and pressure use fixed literal units whatever IS_METRIC is.
          // The settings, ECG, temperature and blood sugar topics have no unit.
          topicList.add(new TopItemBean(2, getResources().getString(R.string.records_the_heart_rate), R.mipmap.home_icon_heart, "", "", "bpm"));
        } else if (checkBox == cbSleep) {
          topicList.add(new TopItemBean(3, getResources().getString(R.string.records_the_sleep), R.mipmap.home_icon_sleep, "", "", "min"));
        } else if (checkBox == cbWeightRecord) {
          if (IS_METRIC)
            topicList.add(new TopItemBean(4, getResources().getString(R.string.weightRecord), R.mipmap.home_icon_weight, "", "", getString(R.string.unit_kg)));
          else
            topicList.add(new TopItemBean(4, getResources().getString(R.string.weightRecord), R.mipmap.home_icon_weight, "", "", getString(R.string.unit_lb)));
        } else if (checkBox == cbOxygen) {
          topicList.add(new TopItemBean(5, getResources().getString(R.string.bloodOxygenRecording), R.mipmap.home_icon_oxygen, "", "", "%"));
        } else if (checkBox == cbPressure) {
          topicList.add(new TopItemBean(6, getResources().getString(R.string.bloodPressureRecord), R.mipmap.home_icon_pressure, "", "", "mmHg"));
        } else if (checkBox == cbSettingMore) {
          topicList.add(new TopItemBean(7, getResources().getString(R.string.setting_more), R.mipmap.home_icon_setting, "", "", ""));
        } else if (checkBox == cbECGRecording) {
          topicList.add(new TopItemBean(8, getResources().getString(R.string.ECGRecording), R.mipmap.home_icon_ecg, "", "", ""));
        } else if (checkBox == cbTemperature) {
          topicList.add(new TopItemBean(9, getResources().getString(R.string.record_body_temperature), R.mipmap.home_icon_temperature, "", "", ""));
        } else if (checkBox == cbBloodSugar) {
          topicList.add(new TopItemBean(10, getResources().getString(R.string.record_blood_sugar), R.mipmap.home_icon_blood_sugar, "", "", ""));
        }
      }
    }

    // Deleting everything first means unticked topics drop out. Afterwards the stored table holds
    // exactly topicList.
    DBManager.INSTANCE.getMTopItemBeanManager().deleteAll();
    for (TopItemBean topItemBean : topicList) {
      DBManager.INSTANCE.getMTopItemBeanManager().insertOrReplace(topItemBean);
    }

    // The caller gets the same list that was stored, under the same TOPIC_LIST key it sent.
    Intent intent = new Intent();
    intent.putParcelableArrayListExtra(TOPIC_LIST, topicList);
    setResult(TOPIC_RESULT_CODE, intent);

    finish();
  }

  @BindView(R.id.cbTemperature)
  CheckBox cbTemperature;
  @BindView(R.id.rlTemperatureTopic)
  RelativeLayout rlTemperatureTopic;
  @BindView(R.id.rlTemperature)
  RelativeLayout rlTemperature;
  @BindView(R.id.rlECGTopic)
  RelativeLayout rlECGTopic;
  @BindView(R.id.rlBloodSugarTopic)
  RelativeLayout rlBloodSugarTopic;
  @BindView(R.id.cbBloodSugar)
  CheckBox cbBloodSugar;

  @Override
  public void initView() {
    // Back navigation finishes without calling setResult, so the caller receives RESULT_CANCELED
    // and no list.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // Adding a new topic checkbox here is what lets saveConfig count and save it. The order is the
    // sport-to-blood-sugar sequence that matches ids 1 to 10.
    checkBoxList = new ArrayList<>();
    checkBoxList.add(cbSport);
    checkBoxList.add(cbHeart);
    checkBoxList.add(cbSleep);
    checkBoxList.add(cbWeightRecord);
    checkBoxList.add(cbOxygen);
    checkBoxList.add(cbPressure);
    checkBoxList.add(cbSettingMore);
    checkBoxList.add(cbECGRecording);
    checkBoxList.add(cbTemperature);
    checkBoxList.add(cbBloodSugar);
  }

  @Override
  public void initData() {

    // Hawk returns the stored value, or true if none was stored. The cast assumes a Boolean was
    // saved under this key.
    IS_METRIC = (boolean) Hawk.get("IS_METRIC", true);
    //默认选择已经选择好的
    Intent intent = getIntent();
    if (intent != null) {
      selectTopicList = intent.getParcelableArrayListExtra(TOPIC_LIST);
      // Maps each incoming topic id to its checkbox. Ids outside 1 to 10 are ignored, and a
      // repeated id just ticks the same box again.
      for (TopItemBean topItemBean : selectTopicList) {
        if (topItemBean.getTopicId() == 1) {
          cbSport.setChecked(true);
        } else if (topItemBean.getTopicId() == 3) {
          cbSleep.setChecked(true);
        } else if (topItemBean.getTopicId() == 2) {
          cbHeart.setChecked(true);
        } else if (topItemBean.getTopicId() == 4) {
          cbWeightRecord.setChecked(true);
        } else if (topItemBean.getTopicId() == 5) {
          cbOxygen.setChecked(true);
        } else if (topItemBean.getTopicId() == 6) {
          cbPressure.setChecked(true);
        } else if (topItemBean.getTopicId() == 9) {
          cbTemperature.setChecked(true);
        } else if (topItemBean.getTopicId() == 10) {
          cbBloodSugar.setChecked(true);
        } else if (topItemBean.getTopicId() == 7) {
          cbSettingMore.setChecked(true);
        } else if (topItemBean.getTopicId() == 8) {
          cbECGRecording.setChecked(true);
        }
      }
    }

    // The reply arrives asynchronously through onFreeFitSupportFunctionSuccess or
    // onFreeFitSupportFunctionFail.
    mPresenter.getFreeFitSupportFunction();
  }

  @Override
  public void onFreeFitSupportFunctionSuccess(FreeFitSupportFunction freeFitSupportFunction) {
    this.freeFitSupportFunction = freeFitSupportFunction;
    rlMulSportTopic.setVisibility(freeFitSupportFunction.getSupportMultiSport() ? View.VISIBLE : View.GONE);
    rlHeartTopic.setVisibility(freeFitSupportFunction.getSupportHeartRate() ? View.VISIBLE : View.GONE);
    rlSleepTopic.setVisibility(freeFitSupportFunction.getSupportSleep() ? View.VISIBLE : View.GONE);
    rlOxygenTopic.setVisibility(freeFitSupportFunction.getSupportBloodOxygen() ? View.VISIBLE : View.GONE);
    rlPressureTopic.setVisibility(freeFitSupportFunction.getSupportBloodPressure() ? View.VISIBLE : View.GONE);
    rlECGTopic.setVisibility(freeFitSupportFunction.getSupportECG() ? View.VISIBLE : View.GONE);
    rlTemperatureTopic.setVisibility(freeFitSupportFunction.getSupportTemperature() ? View.VISIBLE : View.GONE);
    rlBloodSugarTopic.setVisibility(freeFitSupportFunction.getSupportBloodSugar() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onFreeFitSupportFunctionFail(Throwable t) {

  }
}
