package com.valrenor.freefit.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.elvishew.xlog.XLog;

/**
 * Reads the phone's barometer while the watch asks for air pressure (start/end), keeping the
 * latest pressure (hPa) and the altitude (m) it gives.
 */
public class AltiudePressureUtils implements SensorEventListener {
    private static AltiudePressureUtils instance;
    private final SensorManager sensorManager;
    private float pressure;
    private float altitude;

    private AltiudePressureUtils(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized AltiudePressureUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AltiudePressureUtils(context);
        }
        return instance;
    }

    public void start() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void end() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public float getPressure() {
        return pressure;
    }

    public float getAltitude() {
        return altitude;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        pressure = event.values[0];
        altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure);
        XLog.d("pressure " + pressure + " hPa, altitude " + altitude + " m");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
