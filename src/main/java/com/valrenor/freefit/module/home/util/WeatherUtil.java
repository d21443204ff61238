/*
 * Turns a weather response into cached values, on-screen text and an icon, and pushes the result
 * to a connected watch. parseWeatherBean stores the first hour's temperature, icon key, humidity,
 * wind and place in Hawk, then calls freshWeather. freshWeather draws from those cached values and
 * lets matchWeatherIcon map the icon key to an image, a label and the numeric WEATHER_TYPE.
 * syncWeather reads TEMPERATURE, WEATHER_TYPE and city_sp back out of Hawk and picks one of three
 * device calls by DEVICE_MODE. getWeather chooses between a new GPS fix, a new weather query or a
 * sync of what is already cached.
 */
package com.valrenor.freefit.module.home.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.module.home.presenter.HomePresenter;
import com.valrenor.freefit.module.sport.presenter.SportPresenter;
import com.valrenor.freefit.utils.RxSchedulers;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Locale;

public class WeatherUtil {

  private static final String TAG = WeatherUtil.class.getName();

  public static void parseWeatherBean(WeatherBeanNew beanNew, Context context, TextView tvTemperature, TextView tvTemperatureLabel, ImageView ivWeather) {

    if (context == null || beanNew == null) {
      return;
    }

    WeatherBeanNew.DayBean dayBean = beanNew.getDay();

    if (dayBean == null || dayBean.getHours() == null || dayBean.getHours().isEmpty()) {
      return;
    }

    List<WeatherBeanNew.DayBean.HoursBean> list = dayBean.getHours();

    // Only the first hourly entry is used for temperature, icon and wind.
    WeatherBeanNew.DayBean.HoursBean weatherResult = list.get(0);

    if (weatherResult == null) {
      return;
    }

    int currentTem = 0;
    try {
      currentTem = Integer.parseInt(weatherResult.getTem());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A parsed reading of 0 and a failed parse look the same here, so neither overwrites the
    // stored TEMPERATURE.
    if (currentTem != 0) {
      Hawk.put("TEMPERATURE", currentTem);
    }
    if (weatherResult.getWea_img() != null) {
      Hawk.put("WEATHER_ICON", weatherResult.getWea_img());
    }

    // Falls back to 80 when humidity is missing or unparsable. "65%" becomes "65" after the % is
    // stripped and trimmed, then parses to 65.
    int humidity = 80;

    try {
      humidity = Integer.parseInt(dayBean.getHumidity().replaceAll("%", "").trim());
    } catch (Exception e) {
      e.printStackTrace();
    }
    Hawk.put("humidity_sp", humidity);
    if (weatherResult.getWea() != null) {
      Hawk.put("weatherCode_sp", weatherResult.getWea());
    }
    if (weatherResult.getWindSpeed() != null) {
      Hawk.put("windpower_sp", weatherResult.getWindSpeed());
    }
    if (weatherResult.getWind() != null) {
      Hawk.put("windDirectionCode_sp", weatherResult.getWind());
    }

    if (beanNew.getCountry() != null) {
      Hawk.put("province_sp", beanNew.getCountry());
    }
    if (beanNew.getCity() != null) {
      Hawk.put("city_sp", beanNew.getCity());
    }
    try {
      Hawk.put("weatherStr_sp", new Gson().toJson(beanNew));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // getWeather and queryWeatherNew both compare against this stamp when applying their two-hour
    // limit.
    Hawk.put("WEATHER_TIME", System.currentTimeMillis());

    // freshWeather sets WEATHER_TYPE, which syncWeather sends.
    freshWeather(context, tvTemperature, tvTemperatureLabel, ivWeather);

    // The watch is updated only when isIenjoy is true, no OTA page is open, no automatic data sync
    // is running and the saved device is connected.
    if (App.getInstance().isIenjoy() && !SPUtils.getISOTAPage() && !SPUtils.getAutoSyncData() ) {
      try {
        String deviceMac = Hawk.get("DEVICE", "");
        FreeFitDevice device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);

        if (device != null && device.isConnected()) {
          syncWeather(device);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }

  public static void freshWeather(Context context, TextView tvTemperature, TextView tvTemperatureLabel, ImageView ivWeather) {

    if (context == null) {
      return;
    }
    // Reads only cached values, so the views can be redrawn without a new response. 27 °C is the
    // default.
    int temperature = Hawk.get("TEMPERATURE", 27);
    String temperatureUnit = context.getString(R.string.temp_unit_c);
    boolean isTempC = Hawk.get("IS_TEMP_C", Boolean.TRUE);
    if (!isTempC) {
      // 9 / 5f is float division, giving 1.8, and the cast truncates: 27 °C becomes 80 °F and -5
      // °C becomes 23 °F.
      temperature = (int) (temperature * (9 / 5f) + 32);
      temperatureUnit = context.getString(R.string.temp_unit_f);
    }

    if (tvTemperature != null) {
      String language = context.getString(R.string.app_language);
      // For these languages the unit is written before the number.
      if ("iw".equals(language) || "ar".equals(language) || "hi".equals(language)
          || "fa".equals(language)) {
        tvTemperature
            .setText(String.format(Locale.getDefault(), "%s%d", temperatureUnit, temperature));
      } else {
        tvTemperature
            .setText(String.format(Locale.getDefault(), "%d%s", temperature, temperatureUnit));
      }
    }

    if (tvTemperatureLabel != null) {
      String language = context.getString(R.string.app_language);
      // The text label is shown only for zh and tw.
      if ("zh".equals(language) || "tw".equals(language)) {
        tvTemperatureLabel.setVisibility(View.VISIBLE);
      } else {
        tvTemperatureLabel.setVisibility(View.GONE);
      }
    }

    String weatherIcon = Hawk.get("WEATHER_ICON", "");

    matchWeatherIcon(ivWeather, tvTemperatureLabel, weatherIcon);

  }

  /**
   * Calls with a null view, as from queryWeatherNew, set WEATHER_TYPE through views of their own,
   * so syncWeather still sends the new type. weatherIcon must not be null, since a switch on a
   * null String throws.
   */
  public static void matchWeatherIcon(ImageView ivWeather, TextView tvTemperatureLabel, String weatherIcon) {
    if (ivWeather == null || tvTemperatureLabel == null) {
      matchWeatherIcon(new ImageView(App.getInstance()), new TextView(App.getInstance()), weatherIcon);
      return;
    }

    int weatherType = 12;

    // Several keys share a type: xiaoyu and yu give 8, xue and yujiaxue give 11, shachen and mai
    // give 13. Unknown keys clear the image and the label and give type 0.
    switch (weatherIcon) {
      case "zhongxue":
        ivWeather.setImageResource(R.mipmap.weather_zhongxue_icon);
        tvTemperatureLabel.setText("中雪");
        weatherType = 10;
        break;

      case "xiaoyu":
        ivWeather.setImageResource(R.mipmap.weather_xiaoyu_icon);
        tvTemperatureLabel.setText("小雨");
        weatherType = 8;
        break;

      case "zhongyu":
        ivWeather.setImageResource(R.mipmap.weather_zhongyu_icon);
        tvTemperatureLabel.setText("中雨");
        weatherType = 7;
        break;

      case "wu":
        ivWeather.setImageResource(R.mipmap.weather_wu_icon);
        tvTemperatureLabel.setText("雾");
        weatherType = 12;
        break;
      case "yu":
        ivWeather.setImageResource(R.mipmap.weather_yu_icon);
        tvTemperatureLabel.setText("雨");
        weatherType = 8;
        break;

      case "xue":
        ivWeather.setImageResource(R.mipmap.weather_xue_icon);
        tvTemperatureLabel.setText("雪");
        weatherType = 11;
        break;

      case "yin":
        ivWeather.setImageResource(R.mipmap.weather_yin_icon);
        tvTemperatureLabel.setText("阴");
        weatherType = 0;
        break;

      case "qing":
        ivWeather.setImageResource(R.mipmap.weather_qing_icon);
        tvTemperatureLabel.setText("晴");
        weatherType = 1;
        break;

      case "dayu":
        ivWeather.setImageResource(R.mipmap.weather_dayu_icon);
        tvTemperatureLabel.setText("大雨");
        weatherType = 6;
        break;

      case "yun":
        ivWeather.setImageResource(R.mipmap.weather_yun_icon);
        tvTemperatureLabel.setText("多云");
        weatherType = 2;
        break;

      case "shachen":
        ivWeather.setImageResource(R.mipmap.weather_shachen_icon);
        tvTemperatureLabel.setText("沙尘");
        weatherType = 13;
        break;

      case "leizhenyu":  //雷阵雨
        ivWeather.setImageResource(R.mipmap.weather_leizhenyu_icon);
        tvTemperatureLabel.setText("雷阵雨");
        weatherType = 4;
        break;

      case "lei":
        ivWeather.setImageResource(R.mipmap.weather_lei_icon);
        tvTemperatureLabel.setText("雷");
        weatherType = 5;
        break;

      case "daxue":
        ivWeather.setImageResource(R.mipmap.weather_daxue_icon);
        tvTemperatureLabel.setText("大雪");
        weatherType = 9;
        break;

      case "yujiaxue":
        ivWeather.setImageResource(R.mipmap.weather_yujiaxue_icon);
        tvTemperatureLabel.setText("雨夹雪");
        weatherType = 11;
        break;

      case "mai":
        ivWeather.setImageResource(R.mipmap.weather_mai_icon);
        tvTemperatureLabel.setText("霾");
        weatherType = 13;
        break;

      default:
        ivWeather.setImageResource(android.R.color.transparent);
        tvTemperatureLabel.setText("");
        weatherType = 0;
        break;
    }
    Hawk.put("WEATHER_TYPE", weatherType);
  }

  /**
   * Works in three tiers. If the last GPS fix is older than 20 minutes (1,200,000 ms), a new fix
   * is requested through GpsUtils. Otherwise, if the weather is older than two hours (7,200,000
   * ms), it is queried again from the cached location. Otherwise the cached weather is pushed to
   * the watch.
   */
  public static void getWeather(HomePresenter homePresenter, SportPresenter sportPresenter, Context context) {
    long lastGpsTime = Hawk.get("GPS_TIME", 0L);
    Log.e(TAG, "离上次定位时间相差 ： " + (System.currentTimeMillis() - lastGpsTime) + " ---- " + 20 * 60 * 1000);
    if (System.currentTimeMillis() - lastGpsTime > 20 * 60 * 1000) {
      GpsUtils.getInstance(context).sysGpsInfo(null, homePresenter);
    } else {
      long weatherTime = Hawk.get("WEATHER_TIME", 0L);
      if (System.currentTimeMillis() - weatherTime > 2 * 60 * 60 * 1000) {

        String weatherUrlStr = Hawk.get("WEATHER_DATA", "");
        if (TextUtils.isEmpty(weatherUrlStr)) {
          return;
        }
        // WEATHER_DATA holds province, city and region joined by "--". "P--C--R" splits into 3
        // parts. "P--C--" splits into 2, because split drops trailing empties, and is accepted
        // with an empty region. "P--C" is rejected.
        String[] weather_data = weatherUrlStr.split("--");
        System.out.println("chong----------weather_data.length==" + weather_data.length);
        String regionStr = "";
        if (weather_data.length == 3) {
          regionStr = weather_data[2];
        }
        if (weather_data.length == 3 || (weather_data.length == 2 && weatherUrlStr.endsWith("--"))) {
          // A home presenter takes precedence over a sport presenter. With neither, the static
          // query below runs.
          if (homePresenter != null) {
            homePresenter.queryWeatherNew(weather_data[0], weather_data[1], regionStr);
          } else if (sportPresenter != null) {
            sportPresenter.queryWeatherNew(weather_data[0], weather_data[1], regionStr);
          } else {
            queryWeatherNew(context, weather_data[0], weather_data[1], regionStr);
          }
        }

      } else {
        // Pushes cached weather only while App.isSyncWeather is false. syncWeather sets that flag
        // to true after a send.
        if (!App.isSyncWeather && App.getInstance().isIenjoy() && !SPUtils.getISOTAPage() && !SPUtils.getAutoSyncData()) {
          try {
            String deviceMac = Hawk.get("DEVICE", "");
            FreeFitDevice device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(deviceMac);

            if (device != null && device.isConnected()) {
              syncWeather(device);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }
    }
  }


  /**
   * Repeats the two-hour check so that direct callers cannot query more often. The region is
   * written into the city field before parsing, so city_sp ends up holding the region. The null
   * views mean only cached values and WEATHER_TYPE change. Errors are dropped.
   */
  private static void queryWeatherNew(Context context, String provice, String city, String region) {
    long weatherTime = Hawk.get("WEATHER_TIME", 0L);
    if (System.currentTimeMillis() - weatherTime < 2 * 60 * 60 * 1000) {
      Log.e("OkHttpClient", "离上次同步天气接口时间相差 ： " + (System.currentTimeMillis() - weatherTime) + " ---- " + 2 * 60 * 60 * 1000);
      return;
    }
    App.getInstance().getRepository().getWeatherNew(provice, city, region).compose(RxSchedulers.rxSchedulerObservableHelper()).subscribe(weatherResponse -> {
          Log.e("zwzn---", "weather--success==" + weatherResponse.toString());
          if (weatherResponse.getResultData() != null && weatherResponse.getResultData().getDay() != null) {
            weatherResponse.getResultData().setCity(region);
            parseWeatherBean(weatherResponse.getResultData(), context, null, null, null);
          }

        }, Throwable -> {
        }
    );
  }

  /**
   * Sends the cached values, so parseWeatherBean must have run for the data to be fresh.
   * Temperature goes out as a sign flag plus a magnitude: -3 gives 1 and 3, 12 gives 0 and 12, and
   * 0 also gives flag 1.
   */
  public static void syncWeather(FreeFitDevice device) {
    Integer temperature = Hawk.get("TEMPERATURE", 27);
    Integer weatherType = Hawk.get("WEATHER_TYPE", 0);
    String cityName = Hawk.get("city_sp", "");
    int deviceMode = Hawk.get("DEVICE_MODE", 0);
    if (device != null && device.isConnected()) {
      try {
        boolean tempIsNegative = temperature <= 0;
        // JL mode or a new ZK version uses syncWeatherByJL, ZK mode also sends the city name, and
        // every other mode uses the plain call. isSyncWeather is set only when the call returns
        // without throwing.
        if (deviceMode == FirNewDeviceConstant.DEVICE_JL_MODE || App.getInstance().isNewZkVersion()) {
          device.syncWeatherByJL();
        } else if (deviceMode == FirNewDeviceConstant.DEVICE_ZK_MODE) {
          device.syncWeatherByZk(weatherType, tempIsNegative ? 1 : 0, Math.abs(temperature), cityName);
        } else {
          device.syncWeather(weatherType, tempIsNegative ? 1 : 0, Math.abs(temperature));
        }
        App.isSyncWeather = true;
      } catch (NumberFormatException ex) {
        ex.printStackTrace();
      }
    }
  }

}
