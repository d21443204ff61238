/*
 * Shows a compass dial that turns the Qibla bearing toward the device's heading. initData reads a
 * stored string from Hawk whose first two "--"-separated parts are latitude and longitude. It
 * computes the bearing with GpsUtils into direction, labels it and sets the dial's starting
 * rotation. Rotation-vector sensor events then reach onSensorChanged, which turns
 * prayerQiblaDialRl through rotateCompass by direction minus the heading and swaps icons when the
 * two agree. The listener is registered in initView and onResume and removed in onPause, and
 * currentDegree carries the last animated rotation from one event to the next.
 */
package com.valrenor.freefit.module.me.prayer

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.viewbinding.ViewBinding
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPrayerQiblaBinding
import com.valrenor.freefit.module.home.util.GpsUtils
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.orhanobut.hawk.Hawk
import kotlin.math.abs
import kotlin.math.roundToInt

class PrayerQiblaActivity :
    BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView, SensorEventListener {
    /**
     * Qibla bearing in degrees; it stays 0 when there is no usable stored location, so the dial
     * then targets -azimuth, which is north.
     */
    private var direction = 0f
    /**
     * Last rotation handed to the dial animation, kept unreduced (it may be negative or above
     * 360); rotateCompass measures each new step from it.
     */
    private var currentDegree = 0
    private lateinit var viewBinding: ActivityPrayerQiblaBinding
    private lateinit var sensorManager: SensorManager
    companion object{
        @JvmStatic
        fun newInstance(activity: Activity){
            activity.startActivity(Intent(activity, PrayerQiblaActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPrayerQiblaBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Used unguarded in onResume and onPause, so those rely on initView having assigned it
        // first.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationSensor != null) {
            // 参数3：采样频率（一般用 UI 模式即可，省电）
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)
        } else {
            // Without this sensor no events arrive, so the dial never turns and the icons keep
            // their layout images.
            println("dev--------设备不支持旋转矢量传感器")
        }
    }

    override fun initData() {
        val weatherData: String = Hawk.get("WEATHER_DATA", "")
        if (TextUtils.isEmpty(weatherData)) {
            return
        }
        // Splits on "--" and drops trailing empty pieces; "31.2--121.5--x" gives three parts, but
        // an empty third part leaves two and the method exits.
        val weatherArray: Array<String> =
            weatherData.split("--".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (weatherArray.size == 3) {
            var latitude: Double
            var longitude: Double

            // A non-numeric part ends the method with direction still 0.
            try {
                latitude = weatherArray[0].toDouble()
                longitude = weatherArray[1].toDouble()
            } catch (ignored: Exception) {
                return
            }

            direction = (GpsUtils.getQiblaDirection(latitude, longitude) * 1.0).toFloat()

            // Bearings above 180 are shown as degrees the other way round: 290 is displayed as
            // 70.0 with the _w string, while 120 is shown as 120.0 with the _e string.
            if (direction > 180) {
                viewBinding.prayerQiblaValueTv.text =
                    getString(R.string.prayer_qible_direction_w, (360 - direction).toString())
            } else {
                viewBinding.prayerQiblaValueTv.text =
                    getString(R.string.prayer_qible_direction_e, direction.toString())
            }

            // With zero duration the dial jumps straight to -direction instead of animating.
            val animator = ObjectAnimator.ofFloat(
                viewBinding.prayerQiblaDialIv,
                "rotation",
                viewBinding.prayerQiblaDialIv.rotation,
                -direction
            )

            animator.duration = 0
            animator.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers again after onPause removed the listener, so sensing runs only while the
        // activity is resumed.
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (rotationSensor != null) {
            sensorManager.registerListener(
                this,
                rotationSensor,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (event.sensor != null && event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            val rotationMatrix = FloatArray(9)
            val orientationAngles = FloatArray(3)

            // 1. 将旋转向量转换为旋转矩阵
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            // 2. 从旋转矩阵中提取方向角度 (azimuth, pitch, roll)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // 3. 提取 azimuth (方位角)，并从弧度转换为角度
            // azimuth 的范围是 -180 到 180 度，0表示正北，90表示正东
            var azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()

            // 4. 调整为 0 到 360 度的范围
            if (azimuth < 0) {
                // A heading of -30° becomes 330°.
                azimuth += 360f
            }
            println("dev--------当前方向角: ${azimuth.roundToInt()}°")
            // With direction 290 and azimuth 330 the target is -40, which rotateCompass reduces to
            // 320.
            rotateCompass(viewBinding.prayerQiblaDialRl, direction - azimuth)

            // Compares whole degrees: azimuth 289.4 rounds to 289 against 290, a gap of 1, so the
            // selected icons show. The %360 maps a heading that rounds to 360 back to 0.
            if(abs(azimuth.roundToInt()%360-direction.roundToInt())<2){
                viewBinding.prayerQiblaDialTopIv.setImageResource(R.mipmap.prayer_qibla_dial_top_sel_icon)
                viewBinding.prayerQiblaPointerIv.setImageResource(R.mipmap.prayer_qibla_pointer_sel_icon)
            }else{
                viewBinding.prayerQiblaDialTopIv.setImageResource(R.mipmap.prayer_qibla_dial_top_icon)
                viewBinding.prayerQiblaPointerIv.setImageResource(R.mipmap.prayer_qibla_pointer_icon)
            }
        }
    }

    private fun rotateCompass(view: View, targetDegree: Float) {
        // Reduces any angle, negatives included, into 0 until 360: -40 becomes 320.
        val newDegree = (targetDegree % 360 + 360) % 360 // 归一化
        var delta = newDegree - (currentDegree % 360 + 360) % 360

        // 最短路径旋转
        if (delta > 180) delta -= 360
        // Keeps the step within ±180 so the dial takes the short way: going from 10 to 320, the
        // raw delta of 310 becomes -50, giving a target of -40.
        if (delta < -180) delta += 360

        // Steps under one degree are dropped and currentDegree is left unchanged.
        if (abs(delta) < 1) return // 避免抖动
        // toInt truncates toward zero, so each step loses its fraction: 10 + (-50.7) gives -40.
        val targetRotation = (currentDegree + delta).toInt()

        view.animate()
            .rotation(targetRotation * 1f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // The view rotation is absolute, so the unreduced angle is kept; the next delta reduces
        // it into 0..360 before wrapping.
        currentDegree = targetRotation
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
