package com.valrenor.freefit.module.zwsvibe

import android.graphics.BitmapFactory
import android.hardware.SensorEventListener
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.bluetoothlib.listener.BluetoothDeviceStateListener
import com.valrenor.bluetoothlib.util.SPUtils
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseFragment
import com.valrenor.freefit.databinding.FragmentEqBinding
import com.valrenor.freefit.module.zwsvibe.adapter.EqItemViewAdapter
import com.valrenor.freefit.module.zwsvibe.adapter.GridSpacingItemDecoration
import com.valrenor.freefit.module.zwsvibe.bean.EqFunctionBean
import com.valrenor.freefit.module.zwsvibe.home.util.HomeFunctionsUtil
import com.valrenor.freefit.module.zwsvibe.presenter.EqPresenter
import com.valrenor.freefit.module.zwsvibe.view.EqView
import com.orhanobut.hawk.Hawk

class EqFragment : BaseFragment<EqView, EqPresenter, ViewBinding>(), BluetoothDeviceStateListener, EqView,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener, SensorEventListener {

    private val functions: MutableList<EqFunctionBean> = ArrayList()
    private lateinit var viewBinding: FragmentEqBinding
    private var adapter: EqItemViewAdapter? = null
    private var dialType = 0
    private var deviceMode = 0
    private var customerName = ""
    private var imgUrl = ""
    private val volumes: ArrayList<Int> = ArrayList()
    private var volume = 0
    private var ancIndex = 0
    private fun initData() {
        mPresenter?.getAccountInfo()
        volume = Hawk.get("zwsvibe_volume_max_value", 10)
        // Values run from 0 to 16 inclusive, giving 17 entries. They are appended to any already
        // in the list.
        for (i in 0..16) {
            volumes.add(i)
        }
        ancIndex = Hawk.get("ZWSVIBE_ANC_INDEX", 1)
        // getIndex() must return the position of a RadioButton child of zwsvibeAncRg; getChildAt
        // gives null outside the child range, and the cast then throws.
        val index = getIndex()
        (viewBinding.zwsvibeAncRg.getChildAt(index) as RadioButton).isChecked = true
        if (Hawk.get("is_bt_blue", false)) {
            Glide.with(this)
                .load(BitmapFactory.decodeResource(resources, R.mipmap.zwsvibe_device_blue_default_img))
                .into(viewBinding.musicDeviceImg)
        }
        val address = Hawk.get("DEVICE", "")
        // Device-specific values are read only when a stored address exists and differs from the
        // literal here. Otherwise dialType, deviceMode, customerName and imgUrl keep their
        // defaults.
        if (!TextUtils.isEmpty(address) && address != "00:00:00:00:00") {
            dialType = Hawk.get("dial_type", 0)
            deviceMode = Hawk.get("DEVICE_MODE", 0)
            customerName = SPUtils.getDevicePlateFirmwareCustomerBranch()
            imgUrl = Hawk.get("eq_connect_img_url", "")
            // An empty URL skips the load. This keeps the blue image set above, or the layout
            // default. A failed load shows the default device image.
            if (imgUrl.isNotEmpty()) {
                Glide.with(this)
                    .load(imgUrl)
                    .error(R.mipmap.zwsvibe_device_default_img)
                    .into(viewBinding.musicDeviceImg)
            }
            println("chong---------dialType==$dialType--$deviceMode--$customerName--$imgUrl")
        }
        updateAdapter()
    }

    private fun initFunctionAdapter() {
        val layoutManager = GridLayoutManager(context, 2)
        viewBinding.eqRecyclerView.layoutManager = layoutManager

        // 设置 Item 间距
        val horizontalSpacing = (6.toFloat() * resources.displayMetrics.density).toInt()
        val verticalSpacing = (6.toFloat() * resources.displayMetrics.density).toInt()
        viewBinding.eqRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                horizontalSpacing,
                verticalSpacing,
                false
            )
        )
        adapter = EqItemViewAdapter(App.getInstance(), functions)
        viewBinding.eqRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        // The section is hidden only for custom builds that are not E-Angle earphones.
        if (App.getInstance().isCustom() && !App.getInstance().isEAngleEarphones()) {
            viewBinding.zwsvibeLl.visibility = View.GONE
        } else {
            viewBinding.zwsvibeLl.visibility = View.VISIBLE
        }
    }

    private fun updateAdapter() {
        // The list is cleared and refilled in place before the adapter is created or notified, so
        // every call rebuilds the items from scratch.
        functions.clear()
        // Glasses and screenless iEnjoy show both earbud rows and the device row's icon.
        // Headphones show only the device row. Everything else shows all three.
        if (Hawk.get("IS_SUPPORT_GLASSES", false) || Hawk.get("is_support_ienjoy_not_screen", false)) {
            viewBinding.musicRightBatteryRl.visibility = View.VISIBLE
            viewBinding.musicLeftBatteryRl.visibility = View.VISIBLE
            viewBinding.musicDeviceBatteryDeviceRl.visibility = View.GONE
            setStartDrawable(
                viewBinding.musicDeviceBatteryTv,
                R.mipmap.zwsvibe_battery_device_icon
            )
        } else {
            if (Hawk.get("is_wearing_headphones", false)) {
                viewBinding.musicRightBatteryRl.visibility = View.GONE
                viewBinding.musicLeftBatteryRl.visibility = View.GONE
                viewBinding.musicDeviceBatteryDeviceRl.visibility = View.VISIBLE
                setStartDrawable(
                    viewBinding.musicDeviceBatteryTv,
                    R.mipmap.zwsvibe_battery_wearing_headphones_icon
                )
            } else {
                viewBinding.musicRightBatteryRl.visibility = View.VISIBLE
                viewBinding.musicLeftBatteryRl.visibility = View.VISIBLE
                viewBinding.musicDeviceBatteryDeviceRl.visibility = View.VISIBLE
                setStartDrawable(
                    viewBinding.musicDeviceBatteryTv,
                    R.mipmap.zwsvibe_battery_device_icon
                )
            }
        }
        // The AI code row shows only when the device supports it and no code has been stored yet.
        if (Hawk.get("is_support_ai_code", false)) {
            val aiCode = Hawk.get("ai_code", "")
            if (aiCode.isEmpty()) {
                viewBinding.musicAiCodeLl.visibility = View.VISIBLE
            } else {
                viewBinding.musicAiCodeLl.visibility = View.GONE
            }
        } else {
            viewBinding.musicAiCodeLl.visibility = View.GONE
        }
        // The ANC views are set up before the function items are built from the same binding.
        updateAncUi()
        functions.addAll(HomeFunctionsUtil.addFunctions(viewBinding, requireActivity()))
        // Only the first call builds the adapter. initFunctionAdapter also adds an item
        // decoration, so calling it again would stack the spacing.
        if (adapter == null) {
            initFunctionAdapter()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets only the start drawable, which follows RTL, and clears the other three.
     */
    private fun setStartDrawable(textView: TextView, drawableId: Int): Unit {

        val drawable = ContextCompat.getDrawable(textView.context, drawableId)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

    }

    /**
     * Labels and icons change only for iEnjoy builds; other builds show the section with its
     * layout defaults. Both views are made visible first, so a button hidden by mode 2 or a
     * background hidden by mode 3 comes back when the mode changes.
     */
    private fun updateAncUi() {
        if (Hawk.get("is_support_anc", false)) {
            viewBinding.noiseReductionModeLl.visibility = View.VISIBLE
            val ancMode = Hawk.get<Int>("anc_mode", 0)
            if (App.getInstance().isIenjoy()) {
                viewBinding.zwsvibeAncRb.visibility = View.VISIBLE
                viewBinding.zwsvibeAncRgBg.visibility = View.VISIBLE
                // Mode 3 uses the three AI labels, 2 hides the first button, 4 puts transparency
                // before close, and any other value uses anc, close, transparency.
                if (ancMode != null && ancMode == 3) {
                    viewBinding.zwsvibeAncRgBg.visibility = View.GONE
                    viewBinding.zwsvibeAncRb.setText(getString(R.string.noise_reduction_mode_ai_indoor))
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_ai_immersive))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_ai_outdoor))

                    setTopDrawable(viewBinding.zwsvibeAncRb, R.drawable.zwsvibe_noise_indoor_icons)
                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_immersive_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_ai_outdoor_icons
                    )
                } else if (ancMode != null && ancMode == 2) {
                    viewBinding.zwsvibeAncRb.visibility = View.GONE
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_transparency))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_ai_outdoor))

                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_close_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_transparency_icons
                    )
                } else if (ancMode != null && ancMode == 4) {
                    viewBinding.zwsvibeAncRb.setText(getString(R.string.noise_reduction_mode_anc))
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_transparency))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_close))

                    setTopDrawable(viewBinding.zwsvibeAncRb, R.drawable.zwsvibe_noise_anc_icons)
                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_transparency_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_close_icons
                    )

                } else {
                    viewBinding.zwsvibeAncRb.setText(getString(R.string.noise_reduction_mode_anc))
                    viewBinding.zwsvibeAncCloseRb.setText(getString(R.string.noise_reduction_mode_close))
                    viewBinding.zwsvibeAncTransparencyRb.setText(getString(R.string.noise_reduction_mode_transparency))

                    setTopDrawable(viewBinding.zwsvibeAncRb, R.drawable.zwsvibe_noise_anc_icons)
                    setTopDrawable(
                        viewBinding.zwsvibeAncCloseRb,
                        R.drawable.zwsvibe_noise_close_icons
                    )
                    setTopDrawable(
                        viewBinding.zwsvibeAncTransparencyRb,
                        R.drawable.zwsvibe_noise_transparency_icons
                    )
                }
            }
        } else {
            viewBinding.noiseReductionModeLl.visibility = View.GONE
        }
    }

    /**
     * Sets only the top drawable at its intrinsic size and clears the other three.
     */
    private fun setTopDrawable(textView: TextView,drawableId:Int){
        val drawable = ContextCompat.getDrawable(textView.context, drawableId)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

}
