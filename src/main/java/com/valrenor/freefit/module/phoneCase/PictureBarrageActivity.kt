/*
 * Edits a line of scrolling text for a connected device and sends it there as an image. Settings
 * are loaded from Hawk into fields, shown on a preview marquee, and changed through two fragments
 * in a tabbed pager: CanvasFragment reports size or speed steps to onProgress, and ColorFragment
 * reports colors to onResult. Saving writes the settings back to Hawk under the same keys
 * initDefaultData reads, renders the marquee to a bitmap and passes it to enterMakeDial. EventBus
 * events reload the settings or end the loading state started by a save.
 */
package com.valrenor.freefit.module.phoneCase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityPictureBarrageBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.me.watchFace.adapter.ViewPagerAdapter
import com.valrenor.freefit.module.zwsvibe.presenter.EmptyPresenter
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener and as the callback for both setting fragments, so every edit
 * lands in the fields below.
 */
class PictureBarrageActivity :
    BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter, ViewBinding>(),
    EmptyPresenter.EmptyView, View.OnClickListener, ColorFragment.ColorCallback,
    CanvasFragment.CanvasCallback {

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity) {
            // No extras are passed; every setting comes from Hawk.
            val intent = Intent(activity, PictureBarrageActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityPictureBarrageBinding
    private lateinit var sizeFragment: CanvasFragment
    private lateinit var textColorFragment: ColorFragment
    private val fragments: MutableList<Fragment> = ArrayList()
    private var text: String = ""
    private var textColor: Int = Color.WHITE
    private var bgColor: Int = Color.BLACK
    /**
     * Defaults here match the fallback values in initDefaultData.
     */
    private var textSize: Int = 80
    private var textSpeed: Int = 100
    /**
     * Index 1 is the middle entry of sizes and speeds, used when a stored value is not in the
     * table.
     */
    private var textSizeIndex = 1
    private var textSpeedIndex = 1
    private var textMaxLength = 20
    /**
     * Passed as the width limit to textToBitmap on save.
     */
    private var textMaxWidth = 10000
    /**
     * Holds zeros until initDefaultData fills it from Hawk.
     */
    private val sizes = IntArray(3)
    /**
     * The default textSpeed of 100 is not in this table, so speeds.indexOf(100) is -1 and
     * textSpeedIndex falls back to 1, which is 400.
     */
    private val speeds = intArrayOf(200, 400, 600)

    /**
     * Tracks whether the settings panel is shown; both the edit button and the keyboard listener
     * update it.
     */
    private var isShow = true

    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityPictureBarrageBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun initView() {

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Passing false skips the "not connected" toast; the device is only asked for its settings
        // when the feature flag is set and it is connected.
        if (isConnected(false)) {
            freeFitDevice?.getPictureBarrage()
        }

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewBinding.pictureBarrageSave.setOnClickListener(this)
        viewBinding.pictureBarrageEditLl.setOnClickListener(this)
        // Icon order must match the order of fragments: position 0 is the size page, position 1
        // the text color page.
        val resIds = intArrayOf(
            R.mipmap.picture_barrage_set_text_icon,
            R.mipmap.picture_barrage_set_text_color_icon,

            )

        // Must run before the fragments are built, because they take textSizeIndex and textColor
        // as their starting values.
        initDefaultData()

        sizeFragment = CanvasFragment.newInstance(0, textSizeIndex)
        textColorFragment = ColorFragment.newInstance(0, textColor)

        fragments.add(sizeFragment)
        fragments.add(textColorFragment)

        val adapter = ViewPagerAdapter(this, fragments)
        viewBinding.viewPager.adapter = adapter
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.setIcon(resIds[position])
        }.attach()

        val typeFace = Typeface.createFromAsset(assets, "fonts/picture_barrage_font.otf")
        viewBinding.marqueeView.setTypeface(typeFace)

        // Hide the settings panel while the soft keyboard is shown
        observeKeyboard(findViewById<View>(android.R.id.content)) { visible, height ->
            if (visible) {
                isShow = false
                viewBinding.pictureBarrageSetLl.visibility = View.GONE
            } else {
                isShow = true
                viewBinding.pictureBarrageSetLl.visibility = View.VISIBLE
            }
        }

        // Each keystroke updates the preview only; the text is stored in Hawk when save is
        // clicked.
        viewBinding.pictureBarrageTextEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.marqueeView.setText(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun initDefaultData() {
        // With nothing stored these give 60, 80 and 120, so the default textSize of 80 maps to
        // index 1.
        sizes[0] = Hawk.get("picture_barrage_text_small_size", 60)
        sizes[1] = Hawk.get("picture_barrage_text_mid_size", 80)
        sizes[2] = Hawk.get("picture_barrage_text_large_size", 120)
        text = Hawk.get("picture_barrage_text", "")
        textColor = Hawk.get("picture_barrage_text_color", Color.WHITE)
        bgColor = Hawk.get("picture_barrage_bg_color", Color.BLACK)
        textSize = Hawk.get("picture_barrage_text_size", 80)
        textSpeed = Hawk.get("picture_barrage_text_speed", 100)
        textMaxLength = Hawk.get("picture_barrage_text_max_length", 20)
        textMaxWidth = Hawk.get("picture_barrage_text_max_width", 10000)

        // A stored size missing from sizes, such as 100, falls back to index 1.
        textSizeIndex = if (sizes.indexOf(textSize) >= 0) sizes.indexOf(textSize) else 1
        textSpeedIndex = if (speeds.indexOf(textSpeed) >= 0) speeds.indexOf(textSpeed) else 1
    }

    override fun initData() {
        // The length limit comes from the value just loaded, so it is set again on every reload.
        viewBinding.pictureBarrageTextEt.filters = arrayOf(android.text.InputFilter.LengthFilter(textMaxLength))
        viewBinding.pictureBarrageTextEt.setText(text)
        viewBinding.marqueeView.setText(text)
        viewBinding.marqueeView.setTextColor(textColor)
        // Sizes are raw pixel values.
        viewBinding.marqueeView.setTextSizePx(textSize * 1.0f)
        viewBinding.pictureBarrageBgLl.setBackgroundColor(bgColor)
        viewBinding.marqueeView.setSpeed(textSpeed * 1.0f)

        // Light background: use dark back icon and title
        if (Color.red(bgColor) > 224 && Color.green(bgColor) > 224 && Color.blue(bgColor) > 224) {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.mipmap.login_icon_back)
            viewBinding.pictureBarrageTitle.setTextColor(getColor(R.color.black))
            setDarkImmersionBar(true)
        } else {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.mipmap.white_back)
            viewBinding.pictureBarrageTitle.setTextColor(getColor(R.color.white))
            setDarkImmersionBar(false)
        }
    }

    private fun observeKeyboard(root: View, onChanged: (Boolean, Int) -> Unit) {
        // Runs on every inset dispatch, not only on changes, and returns the insets unchanged so
        // other inset handling still sees them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            onChanged(visible, height)
            insets
        }
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard; the event is
     * still passed on, so the tapped view also receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    hideKeyboard(view)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private var deviceMac: String? = null
    private var freeFitDevice: FreeFitDevice? = null

    /**
     * The parameter shadows the isShow field and only controls the toast. Without the support flag
     * in Hawk, this returns false early and shows nothing.
     */
    private fun isConnected(isShow: Boolean): Boolean {
        if (!Hawk.get("is_support_picture_barrage", false)) {
            return false
        }
        deviceMac = Hawk.get("DEVICE")
        var isConnected = false
        // Lookup or cast failures are printed and the check goes on with whatever freeFitDevice
        // already holds.
        try {
            freeFitDevice = FirBluetoothManager.getInstance().getDevice(deviceMac) as FreeFitDevice
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (freeFitDevice != null) {
            val connected = freeFitDevice?.isConnected
            // A null connection state counts as not connected.
            if (connected == true)
                isConnected = connected
        }
        if (!isConnected && isShow)
            showToast(getString(R.string.device_not_connect))
        return isConnected
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onPictureBarrage(data: EventManager.OnPictureBarrage) {
        println("chong----------onPictureBarrage")
        initDefaultData()
        initData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncOverzk(onDialOver: EventManager.OnDialSyncOverzk) {
        hideLoading()
        showToast(getString(R.string.send_success))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialSyncFailedzk(onDialOver: EventManager.OnDialSyncFailedzk) {
        hideLoading()
        showToast(getString(R.string.transmission_fail))
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.picture_barrage_save -> {
                showLoading("", true)
                // This local shadows the field and picks the bitmap text size: a field value of
                // 120 gives 20, and 80 or less gives 15. The field itself is what gets stored
                // below.
                val textSize = if (textSize > 80) 20 else 15
                val bmp = viewBinding.marqueeView.textToBitmap(textSize,textMaxWidth)
                // The text is read from the EditText here, so the preview and the saved text
                // match.
                text = viewBinding.pictureBarrageTextEt.text.toString()
                Hawk.put("picture_barrage_text", text)
                Hawk.put("picture_barrage_text_color", textColor)
                Hawk.put("picture_barrage_bg_color", bgColor)
                Hawk.put("picture_barrage_text_size", this.textSize)
                Hawk.put("picture_barrage_text_speed", this.textSpeed)
                // If not connected, the loading is hidden at once; otherwise the dial sync events
                // end it.
                if (isConnected(false)) {
                    freeFitDevice?.enterMakeDial(bmp, 0, 0, ByteArray(2), 0, null, 4 , true)
                } else {
                    hideLoading()
                }
            }
            R.id.picture_barrage_edit_ll -> {
                // Manual toggle of the panel; the keyboard listener can override it later.
                if (isShow)
                    viewBinding.pictureBarrageSetLl.visibility = View.GONE
                else
                    viewBinding.pictureBarrageSetLl.visibility = View.VISIBLE
                isShow = !isShow
            }
        }
    }

    override fun onResult(type: Int, colorInt: Int) {
        // Type 0 is the text color; any other type sets the background.
        if (type == 0) {
            textColor = colorInt
            viewBinding.marqueeView.setTextColor(colorInt)
        } else {
            bgColor = colorInt
            viewBinding.pictureBarrageBgLl.setBackgroundColor(colorInt)
            println("chong--------bgColor==$bgColor--16777215")
            // The threshold here is 240 per channel: 0xFFF5F5F5 (245) counts as light, while
            // 0xFFEEEEEE (238) keeps the white back icon and title.
            if (Color.red(bgColor) > 240 && Color.green(bgColor) > 240 && Color.blue(bgColor) > 240) {
                viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.mipmap.login_icon_back)
                viewBinding.pictureBarrageTitle.setTextColor(getColor(R.color.black))
                setDarkImmersionBar(true)
            } else {
                viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.mipmap.white_back)
                viewBinding.pictureBarrageTitle.setTextColor(getColor(R.color.white))
                setDarkImmersionBar(false)
            }

        }
    }

    override fun onProgress(type: Int, progress: Int) {
        // Maps progress to a table index in steps of 50 and caps it at 2: 0–49 gives 0, 50–99
        // gives 1, and 100 or more gives 2. For example, 75 selects sizes[1], which is 80 by
        // default.
        val index = (progress / 50).coerceAtMost(2)

        // Type 0 comes from the size page; any other type sets the speed.
        if (type == 0){

            this.textSize = sizes[index]
            viewBinding.marqueeView.setTextSizePx(sizes[index] * 1.0f)
        } else {

            this.textSpeed = speeds[index]
            viewBinding.marqueeView.setSpeed(speeds[index] * 1.0f)
        }
    }

}
