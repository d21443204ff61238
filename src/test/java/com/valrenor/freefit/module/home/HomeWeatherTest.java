package com.valrenor.freefit.module.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.bean.WeatherBeanNew;
import com.valrenor.freefit.module.home.util.WeatherUtil;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import phone.Place;
import phone.Screen;
import watch.StandInWatch;

/** The home asks for the weather where the phone is, and shows the backend's temperature there. */
@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void homeShowsTheWeatherOfThePhonesPlace() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        Hawk.put("IS_TEMP_C", true);
        // A phone that has not located itself or asked for the weather yet.
        Hawk.delete("GPS_TIME");
        Hawk.delete("WEATHER_TIME");
        Place.at(-33.87, 151.21, "Sydney");

        ActivityController<MainActivity> controller = screens.open(MainActivity.class);
        ((BottomNavigationBar) controller.get().findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        Screen.await(() -> Hawk.get("city_sp", "").equals("Sydney"));
        assertEquals("-33.87--151.21--Sydney", Hawk.get("WEATHER_DATA"));

        String answer;
        try (InputStream in = new URL(server.url() + "app/v1/weather/info?day=4&latitude=-33.87&longitude=151.21&city=Sydney").openStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject now = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("resultData")
                .getAsJsonObject("day").getAsJsonArray("hours").get(0).getAsJsonObject();
        TextView temperature = controller.get().findViewById(R.id.tvTemperature);
        assertEquals(now.get("tem").getAsString() + controller.get().getString(R.string.temp_unit_c), temperature.getText().toString());

        // A JL watch is sent the stored weather with the next days' forecast (0x10: tomorrow's day temperature at 7).
        StandInWatch watch = MeSetup.bindWatch();
        try {
            Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
            WeatherUtil.syncWeather((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address));
            JsonObject tomorrow = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("resultData")
                    .getAsJsonArray("month").get(1).getAsJsonObject().getAsJsonObject("day");
            MeSetup.await(() -> MeSetup.lastFrame(watch, 0x10, 0x00) != null);
            assertEquals(tomorrow.get("temperature").getAsInt(), MeSetup.lastFrame(watch, 0x10, 0x00)[7]);
        } finally {
            MeSetup.unbindWatch();
            Hawk.delete("DEVICE_MODE");
        }
    }

    /** New weather goes to the connected watch with its own kind (0x25: the kind at 1), shown on views or not. */
    @Test
    public void newWeatherReachesTheWatchWithItsKind() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        try {
            Hawk.put("is_support_ienjoy", true);
            Hawk.put("WEATHER_TYPE", 8);
            Context app = RuntimeEnvironment.getApplication();
            WeatherUtil.parseWeatherBean(weather("qing"), app, new TextView(app), new TextView(app), new ImageView(app));
            MeSetup.await(() -> MeSetup.lastFrame(watch, 0x25, 1) != null);
            WeatherUtil.parseWeatherBean(weather("yu"), app, null, null, null);
            MeSetup.await(() -> MeSetup.lastFrame(watch, 0x25)[1] == 8);
        } finally {
            MeSetup.unbindWatch();
            Hawk.delete("is_support_ienjoy");
            Hawk.delete("DEVICE_MODE");
        }
    }

    private static WeatherBeanNew weather(String icon) {
        WeatherBeanNew.DayBean.HoursBean now = new WeatherBeanNew.DayBean.HoursBean();
        now.setTem("20");
        now.setWea_img(icon);
        WeatherBeanNew.DayBean day = new WeatherBeanNew.DayBean();
        day.setHours(Collections.singletonList(now));
        WeatherBeanNew weather = new WeatherBeanNew();
        weather.setDay(day);
        return weather;
    }
}
