package com.valrenor.freefit.device;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import com.valrenor.bluetoothlib.core.BluetoothLEDevice;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.bean.WomenHealthBean;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.bean.FreeFitBloodOxygenBean;
import com.valrenor.freefit.device.bean.FreeFitBloodPressure;
import com.valrenor.freefit.device.bean.FreeFitBloodSugarBean;
import com.valrenor.freefit.device.bean.FreeFitHeartBean;
import com.valrenor.freefit.device.bean.FreeFitRealTimeHeartRate;
import com.valrenor.freefit.device.bean.FreeFitRealTimeMeasureInfo;
import com.valrenor.freefit.device.bean.FreeFitSupportFunction;
import com.valrenor.freefit.device.inter.IFreeFitCommand;
import com.valrenor.freefit.device.util.ParseDeviceDataUtil;
import com.valrenor.freefit.event.EventManager;
import com.valrenor.freefit.module.other.bean.game.GameDataBean;
import com.valrenor.freefit.utils.ByteUtil;
import com.valrenor.freefit.utils.DateUtils;
import com.orhanobut.hawk.Hawk;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * BLE device that parses incoming frames into EventBus events and callbacks, and stores real-time
 * readings in the database on a background pool.
 */
public class FreeFitDevice extends BluetoothLEDevice implements IFreeFitCommand,
    BluetoothDeviceDataCallback {
  private DataCallback dataCallback;
  private int curHighHeartRate = 0;
  private int curLowHeartRate = 0;
  private int curAvgHeartRate = 0;
  private int curHeartRate = 0;
  private int curHighBloodPressure = 0;
  private int curLowBloodPressure = 0;
  private int curBloodOxygen = 0;
  private int curBloodSugar = 0;
  private long curTime = 0;
  /**
   * The queue is unbounded, so the pool never grows past its 5 core threads; extra saves wait in
   * the queue rather than starting threads up to 10.
   */
  ExecutorService fixedThreadPool =
      new ThreadPoolExecutor(5, 10, 5, TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());
  WomenHealthBean bean = new WomenHealthBean();
  int zkRealTimeHeart = 0;
  AudioManager mAudioManager = null;

  public interface DataCallback {
    void onAnswerWeather(boolean success);

    void onBattery(int battery);

    void onDeviceAntiLost(boolean open);

    void onDeviceRealTimeMeasureTypeSwitch(FreeFitRealTimeMeasureInfo info);

    void onFindBandResult(boolean found, int state);

    void onFunctionList(FreeFitSupportFunction function);

    void onInfoData(byte type, byte value);

    void onRealTimeHeartRateData(FreeFitRealTimeHeartRate rate);

    void onRealTimeStepSwitch(boolean open);

    void onSyncSportRecordOver();

    void onVersionInfo(String version);
  }

  private void onHealthDiagnosisUpState(byte[] data) {
    // Frames shorter than 2 bytes carry no state and are dropped.
    if (data.length > 1) {
      EventBus.getDefault().post(new EventManager.onHealthDiagnosisState(data[1]));
    }
  }

  private void onHealthDiagnosisResult(byte[] data) {
    if (data.length > 1) {
      EventBus.getDefault().post(new EventManager.onHealthDiagnosisResult(data[1]));
    }
  }

  private void onGameReady(byte[] data) {
    // Posts 4, the same value the switch handler posts when byte 2 is nonzero and byte 1 is 0.
    if (data.length > 1 && data[1] == 1) {
      EventBus.getDefault().post(new EventManager.onGameSwitch(4));
    }
  }

  /**
   * With 3 or more bytes and byte 2 equal to 0, byte 1 starts (0) or ends (1) game parsing and is
   * posted unsigned. Otherwise, byte 1 equal to 0 posts 4. A 2-byte frame posts byte 1 plus 2, so
   * 1 gives 3. Shorter frames are ignored.
   */
  private void onGameSwitch(byte[] data) {
    if (data.length > 2) {
      if (data[2] == 0) {
        byte mode = data[1];
        if (mode == 0) {
          System.out.println("chong-----start");
          ParseDeviceDataUtil.start();
        } else if (mode == 1) {
          ParseDeviceDataUtil.end();
        }
        EventBus.getDefault().post(new EventManager.onGameSwitch((int) data[1] & 255));
      } else if (data[1] == 0) {
        EventBus.getDefault().post(new EventManager.onGameSwitch(4));
      }
    } else if (data.length == 2) {
      EventBus.getDefault().post(new EventManager.onGameSwitch(((int) data[1] & 255) + 2));
    }
  }

  private void onGameData(byte[] data) {
    // Fields run up to index 17. Pairs are signed 16-bit values; byte 13 alone is an unsigned
    // count.
    if (data.length < 18) {
      return;
    }
    GameDataBean bean = new GameDataBean();
    bean.xAxisRealtimeSteering = ByteUtil.bytesToSignedInt(data[1], data[2]);
    bean.realtimePitchOfYAxis = ByteUtil.bytesToSignedInt(data[3], data[4]);
    bean.realtimeSpeed = ByteUtil.bytesToSignedInt(data[5], data[6]);
    bean.instantaneousSteering = ByteUtil.bytesToSignedInt(data[7], data[8]);
    bean.instantaneousPitch = ByteUtil.bytesToSignedInt(data[9], data[10]);
    bean.zAxisAcceleration = ByteUtil.bytesToSignedInt(data[11], data[12]);
    bean.count = data[13] & 255;
    bean.xAxisAcceleration = ByteUtil.bytesToSignedInt(data[14], data[15]);
    bean.yAxisAcceleration = ByteUtil.bytesToSignedInt(data[16], data[17]);
    EventBus.getDefault().post(new EventManager.onGameData(bean));
  }

  /**
   * Needs at least 8 bytes, as bytes 1 to 7 are read unchecked; byte 8 (blood sugar) is optional
   * and becomes 0 when absent. Every value is unsigned, 0 to 255.
   */
  private void onRealTimeHeartRateData(byte[] data) {
    FreeFitRealTimeHeartRate rate = new FreeFitRealTimeHeartRate();
    int heartRate = data[1] & 255;
    int highBloodPressure = data[2] & 255;
    int lowBloodPressure = data[3] & 255;
    int bloodOxygen = data[4] & 255;
    int avgHeartRate = data[5] & 255;
    int highHeartRate = data[6] & 255;
    int lowHeartRate = data[7] & 255;
    int bloodSuagr = data.length > 8 ? (int) data[8] & 255 : 0;
    Hawk.put("HEART_RATE", heartRate);
    Hawk.put("HIGH_HEART_RATE", highHeartRate);
    Hawk.put("LOW_HEART_RATE", lowHeartRate);
    Hawk.put("HIGH_BLOOD_PRESSURE", highBloodPressure);
    Hawk.put("LOW_BLOOD_PRESSURE", lowBloodPressure);
    Hawk.put("BLOOD_OXYGEN", bloodOxygen);
    Hawk.put("AVG_HEART_RATE", avgHeartRate);
    curHighHeartRate = highHeartRate;
    curLowHeartRate = lowHeartRate;
    curAvgHeartRate = avgHeartRate;
    curHeartRate = heartRate;
    curHighBloodPressure = highBloodPressure;
    curLowBloodPressure = lowBloodPressure;
    curBloodOxygen = bloodOxygen;
    curTime = System.currentTimeMillis();
    curBloodSugar = bloodSuagr;
    // The iEnjoy build sends the reading on without storing it.
    if (!App.getInstance().isIenjoy()) {
      saveHeartRateBloodPressureAndOxygen(curTime, curHighHeartRate, curLowHeartRate, curAvgHeartRate,
              curHeartRate, curBloodOxygen, curHighBloodPressure, curLowBloodPressure, curBloodSugar);
    }
    rate.setHeartRate(heartRate);
    rate.setHighBloodPressure(highBloodPressure);
    rate.setLowBloodPressure(lowBloodPressure);
    rate.setBloodOxygen(bloodOxygen);
    // Outside old ZK firmware, the average field carries the current rate, not byte 5.
    if (getDeviceMode() == FirNewDeviceConstant.DEVICE_ZK_MODE && !App.getInstance().isNewZkVersion()) {
      rate.setAvgHeartRate(zkRealTimeHeart);
    } else {
      rate.setAvgHeartRate(heartRate);
    }
    rate.setHighHeartRate(highHeartRate);
    rate.setLowHeartRate(lowHeartRate);
    rate.setBloodSugar(curBloodSugar);
    EventBus.getDefault().post(new EventManager.RealTimeHeartRateData(rate));
    // -1 is posted after every data frame; the switch handler posts byte 2 instead.
    EventBus.getDefault().post(new EventManager.RealTimeHeartRateOver(-1));
    if (dataCallback != null) {
      this.dataCallback.onRealTimeHeartRateData(rate);
    }

  }

  /**
   * Needs 3 bytes. A type outside 0 to 3 leaves the measure type unset.
   */
  private void onDeViceRealTimeMeasureTypeSwitch(byte[] data) {
    byte type = data[1];
    boolean open = data[2] == 1;
    FreeFitRealTimeMeasureInfo info = new FreeFitRealTimeMeasureInfo();
    if (type == 0) {
      info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.HEART_RATE);
    } else if (type == 1) {
      info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.BLOOD_PRESSURE);
    } else if (type == 2) {
      info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.BLOOD_OXYGEN);
    } else if (type == 3) {
      info.setMeasureType(FreeFitRealTimeMeasureInfo.MeasureType.ALL);
    }
    info.setOpen(open);
    // A 0xE0-headed frame with byte 2 equal to 0 saves the last cached reading again, with the
    // timestamp of the frame it came from.
    if (data[0] == -32) {
      if(data[2] == 0) {
        saveHeartRateBloodPressureAndOxygen(curTime, curHighHeartRate, curLowHeartRate, curAvgHeartRate,
                curHeartRate, curBloodOxygen, curHighBloodPressure, curLowBloodPressure, curBloodSugar);
      }
    }
    EventBus.getDefault().post(new EventManager.RealTimeHeartRateOver(data[2]));
    if (this.dataCallback != null) {
      this.dataCallback.onDeviceRealTimeMeasureTypeSwitch(info);
    }

  }

  /**
   * Runs on the pool. Each kind of reading is stored only when in range: heart rate 30 to 250,
   * oxygen 70 to 100, sugar above 0, and both pressures above 0.
   */
  private void saveHeartRateBloodPressureAndOxygen(long currentTimeMillis, int highHeartRate, int lowHeartRate, int avgHeartRate, int heartRate, int oxygenValue, int highBloodPressure, int lowBloodPressure, int bloodSuagr) {
    fixedThreadPool.execute(new Runnable() {
      @Override
      public void run() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        FreeFitHeartBean bean = new FreeFitHeartBean();
        bean.setHour(hour);
        bean.setYear(year);
        // Calendar.MONTH is zero-based, so January is stored as 1.
        bean.setMonth(month + 1);
        bean.setDay(day);
        bean.setTimeMillis(currentTimeMillis);
        bean.setHeartType(0);
        bean.setAddress(SPUtils.getBLEMac());
        bean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        if (heartRate > 29 && heartRate < 251) {
          bean.setMaxHeartRate(highHeartRate);
          bean.setMinHeartRate(lowHeartRate);
          bean.setHeart(heartRate);
          bean.setAvgHeartRate(avgHeartRate);
          DBManager.INSTANCE.getMFreeFitHeartBeanManager().insertOrReplace(bean);
        }
        FreeFitBloodOxygenBean oxygenBean = new FreeFitBloodOxygenBean();
        oxygenBean.setHour(hour);
        oxygenBean.setYear(year);
        oxygenBean.setMonth(month + 1);
        oxygenBean.setDay(day);
        oxygenBean.setStartTimeInMillis(currentTimeMillis);
        oxygenBean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        if (oxygenValue > 69 && oxygenValue < 101) {
          oxygenBean.setBloodOxygen(oxygenValue);
          DBManager.INSTANCE.getMFreeFitBloodOxygenManager().insertOrReplace(oxygenBean);
        }
        FreeFitBloodSugarBean suagrBean = new FreeFitBloodSugarBean();
        suagrBean.setHour(hour);
        suagrBean.setYear(year);
        suagrBean.setMonth(month + 1);
        suagrBean.setDay(day);
        suagrBean.setStartTimeInMillis(currentTimeMillis);
        suagrBean.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        if (bloodSuagr > 0) {
          suagrBean.setBloodSugar(bloodSuagr);
          DBManager.INSTANCE.getMFreeFitBloodSugarManager().insertOrReplace(suagrBean);
        }
        FreeFitBloodPressure pressure = new FreeFitBloodPressure();
        pressure.setHour(hour);
        pressure.setYear(year);
        pressure.setMonth(month + 1);
        pressure.setDay(day);
        pressure.setStartTimeInMillis(currentTimeMillis);
        pressure.setTimeStr(DateUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        if (lowBloodPressure > 0 && highBloodPressure > 0) {
          pressure.setDiastolicPressure(lowBloodPressure);
          pressure.setSystolicPressure(highBloodPressure);
          DBManager.INSTANCE.getMFreeFitBloodPressureManager().insertOrReplace(pressure);
        }
      }
    });
  }

  private void onVersionData(byte[] data) {
    // Needs at least 14 bytes; bytes 12 and 13 give major and minor, and byte 14, when present,
    // adds a third part.
    int major = Integer.parseInt(ByteUtil.bytesToHex1(data[12]), 16);
    int minor = Integer.parseInt(ByteUtil.bytesToHex1(data[13]), 16);
    String version = "" + major + "." + minor;
    if (data.length > 14) {
      version = version + "." + (data[14] & 255);
    }
    Log.e("FereFitDevice", "version " + major + "." + minor);
    if (this.dataCallback != null) {
      this.dataCallback.onVersionInfo(version);
    }
    EventBus.getDefault().post(new EventManager.OnVersionInfo(version));
  }
  MediaPlayer mediaPlayer;
  Vibrator vibrator;
  /**
   * Only mode 0 (stop) and mode 1 (ring) act; other values are ignored.
   */
  private void onFindPhone(byte mode) {
    Log.e("FereFitDevice", "onFindPhone");
    if (mode == 0 || mode == 1) {
      phoneShake(mode);
    }
  }

  /**
   * Stops and releases a playing ringtone first. A player that exists but is not playing is
   * reused.
   */
  private void phoneShake(byte mode) {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }

    // counts how often the ring tone has been repeated
    final int[] completions = new int[]{0};
    if (mediaPlayer == null) {
      mediaPlayer = MediaPlayer.create(App.getInstance(), R.raw.find_phone);
    }

    if (mAudioManager == null) {
      mAudioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    if (vibrator == null) {
      vibrator = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    }

    if (vibrator != null) {
      vibrator.cancel();
    }

    // MediaPlayer.create returns null on failure. Vibration has already been cancelled by then, so
    // the phone stays silent.
    if (mediaPlayer == null) {
      return;
    }
    if (mode == 0) {
      mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
      mAudioManager.setSpeakerphoneOn(false);
    } else {
      mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
      mAudioManager.setSpeakerphoneOn(true);
      mediaPlayer.start();
      if (vibrator != null) {
        // Repeat index 2 loops the last 400/500 pair until it is cancelled.
        vibrator.vibrate(new long[]{400L, 500L, 400L, 500L}, 2);
      }

      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          FreeFitDevice.this.mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
          // The count goes 0 to 3, so the tone replays 4 times after the first play, 5 plays in
          // all. Then the speaker and vibration stop.
          if (completions[0] < 4) {
            FreeFitDevice.this.mAudioManager.setSpeakerphoneOn(true);
            FreeFitDevice.this.mediaPlayer.start();
            completions[0]++;
          } else {
            FreeFitDevice.this.mAudioManager.setSpeakerphoneOn(false);
            if (FreeFitDevice.this.vibrator != null) {
              FreeFitDevice.this.vibrator.cancel();
            }
          }

        }
      });
    }
  }

  private void onSticker(byte[] data) {
    // Frames shorter than 3 bytes are ignored; mode 0 also needs byte 3.
    if (data != null && data.length >= 3) {
      byte mode = data[1];
      if ((mode & 255) == 0 && data.length > 3) {
        // Little-endian 16-bit: bytes 0x34, 0x12 give 0x1234 = 4660.
        int value = (data[2] & 255) + ((data[3] & 255) << 8);
        EventBus.getDefault().post(new EventManager.OnSticker(value));
      } else if ((mode & 255) == 1) {
        int value = data[2] & 255;
        EventBus.getDefault().post(new EventManager.OnSetSticker(value));
      }
    }
  }

}
