/*
 * Shows and edits the user's profile: nickname, signature, sex, birth date, height, stride,
 * weight, skin color and avatar. initData reads the unit setting, builds the picker value lists in
 * metric or imperial form and asks the presenter for user info. The presenter callbacks fill the
 * fields, and setData renders them. Each picker turns the chosen display string back into metric
 * fields. Save runs compressBitmap: when an avatar was picked it is compressed and uploaded, and
 * onUploadAvatarSuccess then calls saveUserInfo; otherwise saveUserInfo runs at once. saveUserInfo
 * pushes the data to a connected device and to the server, and the modify callbacks then finish
 * the screen or log out.
 */
package com.valrenor.freefit.module.me.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.exifinterface.media.ExifInterface
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityModifyInfoBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.admob.AbroadBannerUtils
import com.valrenor.freefit.module.admob.ChinaAdUtils
import com.valrenor.freefit.module.login.SkinEnum
import com.valrenor.freefit.module.login.view.activity.LoginActivity
import com.valrenor.freefit.module.login.view.activity.LoginEmailCodeActivity
import com.valrenor.freefit.module.login.view.activity.SelectSkinActivity
import com.valrenor.freefit.module.me.setting.presenter.ModifyInfoPresenter
import com.valrenor.freefit.module.me.setting.view.ModifyInfoView
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.ModifyAccountRequest
import com.valrenor.freefit.net.bean.response.UserBaseInfo
import com.valrenor.freefit.systemUi.MediaHelper
import com.valrenor.freefit.utils.BitmapUtil
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.DisplayUtil
import com.valrenor.freefit.utils.FileUtil
import com.valrenor.freefit.utils.LanguageUtil
import com.valrenor.freefit.utils.PickerViewHelper
import com.valrenor.freefit.widget.dialog.MDialog
import com.elvishew.xlog.XLog
import com.google.android.gms.ads.AdSize
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the presenter's view (the on...Success and on...Fail callbacks), as the click handler
 * for every profile row and as the MediaHelper callback that receives picked images.
 */
class ModifyInfoActivity : BaseActivity<ModifyInfoView, ModifyInfoPresenter, ViewBinding>(), ModifyInfoView,
    View.OnClickListener, MediaHelper.MediaCallback {

    /**
     * Index into sexList: 0 is female and 1 is male. The same value goes into FreeFitUserInfo.sex.
     */
    private var sex = 0
    /**
     * Only written in saveUserInfo, where it is derived from the birth-date text.
     */
    private var age = 0
    private lateinit var sexList: List<String>
    /**
     * Picker display strings. Entry k stands for (45 + k) cm in either unit system, so the height
     * picker preselects with height - 45.
     */
    private val heightList: MutableList<String> = ArrayList()
    private val weightList: MutableList<String> = ArrayList()
    private val stepList: MutableList<String> = ArrayList()
    /**
     * Loaded from Hawk in initData, with metric as the default. It picks the unit of the picker
     * lists and of every displayed value, while the numeric fields stay metric.
     */
    private var IS_METRIC = false
    private lateinit var viewBinding: ActivityModifyInfoBinding
    /**
     * Replaced with the presenter's copy in onUserInfoSuccess. saveUserInfo writes the edited
     * values into whatever instance is current.
     */
    private var freeFitUserInfo = FreeFitUserInfo()
    /**
     * Goals are copied from the loaded data and passed back unchanged in the modify request. This
     * screen never edits them.
     */
    private var weightAims = 0.0
    private var sleepAims = 0
    private var stepAims = 0
    private var imageUri: Uri? = null
    /**
     * Fixed avatar file in the first external media directory. The compressed avatar is copied
     * here, and initData shows it on the next launch if it is non-empty.
     */
    private var outPutImage: File? = null
    /**
     * Set only by onMediaResults. While it is null, saving skips compression and upload and goes
     * straight to saveUserInfo.
     */
    private var imgFile: File? = null
    /**
     * Always kilograms, also in imperial mode, where the picker divides pounds by 2.205.
     */
    private var weight = 30.0f
    /**
     * Always centimetres. The imperial picker converts from feet.
     */
    private var stepWidth = 0f
    /**
     * Whole centimetres. The default of 45 is the first picker entry until loaded data replaces
     * it.
     */
    private var height = 45
    private var nickName: String? = null
    private var signature: String? = null
    /**
     * Holds the local compressed file path after compression. onUploadAvatarSuccess replaces it
     * with the server's path.
     */
    private var headIcon: String? = null
    private var birthYear: String? = null
    private var skinColor: String? = null
    private var gender: String? = null
    /**
     * Read from Hawk "target_step" with a default of 8000. It goes only to the device info, while
     * the server request sends stepAims.
     */
    private var stepGoal = 0
    private lateinit var mediaHelper: MediaHelper

    override fun onUpdateUserInfoSuccess(b: Boolean) {
        XLog.e("UpdateUserInfoSuccess")
    }

    /**
     * The binding is stored in the field here, so every method that touches viewBinding depends on
     * this having run first.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityModifyInfoBinding.inflate(
            layoutInflater
        )
        return viewBinding
    }

    override fun createPresenter(): ModifyInfoPresenter {
        return ModifyInfoPresenter()
    }

    override fun initView() {
        // This activity serves as context, lifecycle owner and result callback, so picked images
        // return through onMediaResults.
        mediaHelper = MediaHelper(this, this, this)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.tvBmiWhat.setOnClickListener {
            showInfoDialog()
        }
        // Runs before initData, so the avatar file exists when initData checks its length.
        createOutImageFile()
        // The signature row is hidden under this App flag. The field is still loaded and sent on
        // save.
        if (App.getInstance().isLyne_Wearables) {
            viewBinding.rlSignature.visibility=View.GONE
        }
        initAd()
        //头像
        viewBinding.rlHeadIcon.setOnClickListener(this)
        //昵称
        viewBinding.rlNickName.setOnClickListener(this)
        viewBinding.rlSignature.setOnClickListener(this)
        //性别
        viewBinding.rlSex.setOnClickListener(this)
        //出生年份
        viewBinding.rlBirthYear.setOnClickListener(this)
        //身高
        viewBinding.rlHeight.setOnClickListener(this)
        //步幅
        viewBinding.rlStepWidth.setOnClickListener(this)
        //体重
        viewBinding.rlWeight.setOnClickListener(this)
        //保存
        viewBinding.save.setOnClickListener(this)
        //肤色
        viewBinding.rlSkin.setOnClickListener(this)
    }

    private fun createOutImageFile() {
        // first() throws NoSuchElementException if the list of media directories is empty.
        val path = App.getInstance().externalMediaDirs.first()
        outPutImage = File(path, "output_image.jpg")
        // A failed create is only printed. outPutImage stays assigned, so later checks on exists()
        // and length() decide whether it is used.
        if (!outPutImage!!.exists()) {
            try {
                outPutImage!!.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }



    override fun initData() {
        // The skin row is hidden under the isIenjoy flag. skinColor is still loaded and saved.
        viewBinding.rlSkin.visibility = if (App.getInstance().isIenjoy) View.GONE else View.VISIBLE
        stepGoal = Hawk.get<Int>("target_step", 8000)
        IS_METRIC = Hawk.get("IS_METRIC", true)

        // Asynchronous. The result arrives in onUserInfoSuccess or onUserInfoFail, which fill the
        // fields and call setData.
        mPresenter.getUserInfo()
        // Shows the last compressed avatar right away, but only when the file has content. setData
        // may then replace it with an image loaded by Glide.
        if (outPutImage != null && outPutImage!!.exists()) {
            if (outPutImage!!.length() > 0) {
                val uri = Uri.fromFile(outPutImage)
                viewBinding.ivHeadIcon.setImageURI(uri)
            }
        }
        sexList = listOf(resources.getString(R.string.female), resources.getString(R.string.male))

        // Metric lists hold 205 heights (45 to 249 cm), 95 strides (25 to 119 cm) and 170 weights
        // (30 to 199 kg). The imperial branch converts the same ranges, so indexes match in both
        // modes.
        if (IS_METRIC) {
            for (i in 45..249) {
                heightList.add("" + i)
            }
            for (i in 25..119) {
                stepList.add("" + i)
            }
            for (i in 30..199) {
                weightList.add("" + i)
            }
        } else {
            for (i in 45..249) {
                // Centimetres are turned into feet rounded to two places. For example, 170 ×
                // 0.0328084 ≈ 5.5774 gives "5.58".
                heightList.add(
                    "" + BigDecimal.valueOf((i * 0.0328084f).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
                )
            }
            for (i in 25..119) {
                stepList.add(
                    "" + BigDecimal.valueOf((i * 0.0328084f).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
                )
            }
            for (i in 30..199) {
                // Kilograms are turned into pounds rounded to two places. For example, 60 × 2.205
                // = 132.3 gives "132.30".
                weightList.add("" + BigDecimal.valueOf(i * 2.205).setScale(2, RoundingMode.HALF_UP).toString())
            }
        }
    }

    private fun showInfoDialog() {
        val mDialog = MDialog(this)
        mDialog.setTitleContent(
            getString(R.string.BMIIndex), getString(R.string.BMIDetail)
        )
        mDialog.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlHeadIcon -> {
                mediaHelper.isCrop(true).showMediaDialog()
            }

            R.id.rlNickName -> {
                showUsernameInputView()
            }

            R.id.rlSignature -> {
                showSignatureInputView()
            }

            R.id.rlSex -> {
                showSexPickView()
            }

            R.id.rlBirthYear -> {
                showBirthYearPicker()
            }

            R.id.rlHeight -> {
                showHeightPickView()
            }

            R.id.rlStepWidth -> {
                showStepWidthPickView()
            }

            R.id.rlWeight -> {
                showWeightPickView()
            }

            R.id.save -> {
                // With a picked image this compresses and uploads it before saving. With no image
                // it saves at once.
                compressBitmap(imgFile)
            }

            R.id.rlSkin -> {
                // The chosen color comes back through onActivityResult, which accepts only request
                // code 88 with result code 99.
                SelectSkinActivity.newInstance(this, skinColor)
            }
        }
    }

    /**
     * 保存修改信息
     */
    private fun saveUserInfo() {
        //获取当前的年份

        val c = Calendar.getInstance()
        // The age comes from the current calendar year minus the birth-date text before its first
        // "-". If the year part is 30 below the current year, the age is 30.
        val year = c[Calendar.YEAR]
        val birthdayText = viewBinding.tvBirthYear.text.toString()
        // An empty birth-date label saves age 0 and an empty birthday.
        if (TextUtils.isEmpty(birthdayText)) {
            age = 0
            birthYear = ""
        } else {
            // toInt throws NumberFormatException if the label does not start with digits.
            age = year - birthdayText.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
            birthYear = birthdayText
        }
        // One object carries the edited values to both the device and the presenter's
        // updateUserInfo, whose result lands in onUpdateUserInfoSuccess or onUpdateUserInfoFail.
        freeFitUserInfo.age = age
        freeFitUserInfo.birthday = birthYear
        freeFitUserInfo.nickName = nickName
        freeFitUserInfo.height = height.toFloat()
        freeFitUserInfo.weight = weight
        freeFitUserInfo.stepWidth = stepWidth
        freeFitUserInfo.sex = sex
        freeFitUserInfo.stepGoal = stepGoal
        freeFitUserInfo.headImageUrl = headIcon
        freeFitUserInfo.signature = signature
        freeFitUserInfo.skinColor = skinColor
        setUserBaseInfoToDevice(freeFitUserInfo)
        mPresenter.updateUserInfo(freeFitUserInfo)

        // The displayed nickname is cached locally and setData does not read it back. logout
        // deletes it.
        Hawk.put("USER_NICK_NAME", viewBinding.tvNickName.text.toString())
        // The request takes the server avatar path that onUploadAvatarSuccess stored, not
        // headIcon.
        var miAvatar: String = Hawk.get<String>("AVATAR", "")
        // Gender comes from the sex label: only text equal to the localized male string gives
        // "MALE", and anything else gives "FEMALE".
        gender =
            if (viewBinding.tvSex.text.toString() == resources.getString(R.string.male)) "MALE" else "FEMALE"
        val birthday = viewBinding.tvBirthYear.text.toString()
        // Trimmed of leading and trailing whitespace and control characters. A blank result
        // becomes an empty string.
        signature = viewBinding.tvSignature.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(miAvatar)) {
            miAvatar = ""
        }
        if (TextUtils.isEmpty(signature)) {
            signature = ""
        }
        val nickname = viewBinding.tvNickName.text.toString()
        // The arguments are positional. Height is in whole cm, weight in kg, and stride is cut to
        // whole cm (70.8 becomes 70).
        val request = ModifyAccountRequest(
            birthday,
            gender,
            height,
            skinColor,
            sleepAims,
            stepAims,
            weight.toDouble(),
            weightAims,
            nickname,
            miAvatar,
            stepWidth.toInt(),
            signature
        )
        // The result arrives in onModifyAccountInfoSuccess or onModifyAccountInfoFail, and both
        // hide the loading shown in compressBitmap.
        mPresenter.modifyUserInfo(request)
    }

    /**
     * 保存用户信息到设备上
     *
     * @param freeFitUserInfo
     */
    private fun setUserBaseInfoToDevice(freeFitUserInfo: FreeFitUserInfo) {
        // The MAC of the bound device comes from Hawk. With none stored, the device step is
        // skipped and the server save still happens.
        val mac = Hawk.get("DEVICE", "")
        if (TextUtils.isEmpty(mac)) {
            return
        }
        var device: FreeFitDevice? = null
        try {
            // A lookup error, or an object that is not a FreeFitDevice (ClassCastException), is
            // caught and leaves device null.
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (device == null) {
            return
        }
        // Only a connected device gets the info. Nothing is queued for a later connection.
        if (device.isConnected) {
            device.setUserInfo(freeFitUserInfo)
        }
    }

    private fun showWeightPickView() {
        // options1 indexes weightList, which holds values in the current unit.
        val optionsPickerBuilder = OptionsPickerBuilder(this) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            if (IS_METRIC) {
                weight = weightList[options1].toFloat()
                viewBinding.tvWeight.text = String.format("%skg", weightList[options1])
            } else {
                val temp_weight = weightList[options1].toFloat()
                // Pounds back to kilograms. For example, "132.30" / 2.205 gives 60.0 kg.
                weight = temp_weight / 2.205f
                viewBinding.tvWeight.text = String.format("%slb", weightList[options1])
            }
        }.setOptionsSelectChangeListener { options1, options2, options3 -> //选中项改变监听
        }
        val titleRes: Int = if (IS_METRIC) R.string.select_weight_kg
        else R.string.select_weight_lb
        val weightPickerView = PickerViewHelper.setOptionsPicker(
            optionsPickerBuilder,
            resources.getString(titleRes),
            this
        )
        weightPickerView.setPicker(weightList)
        // Index = kg - 30 in both modes because the lists align. For example, 60 kg preselects
        // index 30, which is "60" or "132.30".
        weightPickerView.setSelectOptions(weight.toInt() - 30)
        weightPickerView.show()
    }

    private fun showStepWidthPickView() {
        val optionsPickerBuilder = OptionsPickerBuilder(this) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            if (stepList.size > 0) {
                if (IS_METRIC) {
                    stepWidth = stepList[options1].toFloat()
                    viewBinding.tvStepWidth.text = String.format("%scm", stepList[options1])
                } else {
                    val temp_step = stepList[options1].toFloat()
                    // Feet back to centimetres. For example, "2.30" / 0.0328084 ≈ 70.1 cm.
                    stepWidth = temp_step / 0.0328084f
                    viewBinding.tvStepWidth.text = String.format("%sft", stepList[options1])
                }
            }
        }.setOptionsSelectChangeListener { options1, options2, options3 -> //选中项改变监听
        }
        val titleRes: Int = if (IS_METRIC) R.string.select_step_cm
        else R.string.select_step_ft
        val stepWidthPickerView =
            PickerViewHelper.setOptionsPicker(optionsPickerBuilder, resources.getString(titleRes), this)
        stepWidthPickerView.setPicker(stepList)
        // For example, a 70 cm stride preselects index 45. A float such as 70.1 still gives 45
        // because toInt cuts off the fraction.
        stepWidthPickerView.setSelectOptions((stepWidth - 25).toInt())
        stepWidthPickerView.show()
    }

    private fun showHeightPickView() {
        // Height picker callback; options1 indexes heightList.
        val optionsPickerBuilder = OptionsPickerBuilder(this) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            if (IS_METRIC) {
                height = heightList[options1].toFloat().toInt()
                viewBinding.tvHeight.text = String.format("%scm", heightList[options1])
            } else {
                val temp_height = heightList[options1].toFloat()
                // Feet back to whole centimetres. For example, "5.58" / 0.0328084 ≈ 170.08 becomes
                // 170.
                height = (temp_height / 0.0328084f).toInt()
                viewBinding.tvHeight.text = String.format("%sft", heightList[options1])
            }
        }.setOptionsSelectChangeListener { options1, options2, options3 -> //选中项改变监听
        }
        val titleRes: Int = if (IS_METRIC) R.string.select_height_cm
        else R.string.select_height_ft
        val heightPickerView =
            PickerViewHelper.setOptionsPicker(optionsPickerBuilder, resources.getString(titleRes), this)
        heightPickerView.setPicker(heightList)
        // For example, 170 cm preselects index 125, which is "170" or "5.58".
        heightPickerView.setSelectOptions(height - 45)
        heightPickerView.show()
    }

    private fun showBirthYearPicker() {
        // The chosen date is formatted as yyyy-MM-dd and written to the label and to birthYear.
        // saveUserInfo reads the label.
        val pvTime = setPickViewStyle(TimePickerBuilder(this) { date, v ->
            //选中事件回调
            Calendar.getInstance().time = date
            val sTime = DateUtils.formatTime(date.time, "yyyy-MM-dd")
            viewBinding.tvBirthYear.text = sTime
            birthYear = sTime.toString()
        })
        val instance = Calendar.getInstance()
        var date: Date?
        try {
            // A null birthYear (NullPointerException from !!) or text in another format is caught,
            // and the picker then opens on today.
            date = SimpleDateFormat("yyyy-MM-dd").parse(birthYear!!)
        } catch (e: Exception) {
            date = null
            e.printStackTrace()
        }
        instance.time = date ?: Date()
        // Overrides the 20-years-ago default set in setPickViewStyle whenever this method runs.
        pvTime.setDate(instance)
        pvTime.show()
    }

    private fun setPickViewStyle(timePickerBuilder: TimePickerBuilder): TimePickerView {
        // Builds a year, month and day picker limited to dates from 120 years ago up to today.
        val selectedDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -120)
        selectedDate.add(Calendar.YEAR, -20)
        // Flags for year, month, day, hour, minute and second. Only the date parts are shown.
        timePickerBuilder.setType(booleanArrayOf(true, true, true, false, false, false))
        timePickerBuilder.setCancelText(resources.getString(R.string.cancel))/*取消按钮文字*/
        timePickerBuilder.setSubmitText(resources.getString(R.string.confirm))/*确认按钮文字*/
        timePickerBuilder.setRangDate(startDate, endDate)
        val timePickerView = timePickerBuilder.build()
        timePickerView.setDate(selectedDate) // 设置选中时间
        timePickerView.setTitleText(resources.getString(R.string.select_birth_year))
        // Reaches into the picker library's own views by their ids to recolor the top bar and both
        // buttons.
        val tvCancel = timePickerView.findViewById<TextView>(com.bigkoo.pickerview.R.id.btnCancel)
        val tvSubmit = timePickerView.findViewById<TextView>(com.bigkoo.pickerview.R.id.btnSubmit)
        val rl_topbar = timePickerView.findViewById<RelativeLayout>(com.bigkoo.pickerview.R.id.rv_topbar)
        rl_topbar.setBackgroundColor(Color.WHITE)
        tvCancel.setTextColor(this.resources.getColor(R.color.deep))
        tvSubmit.setTextColor(this.resources.getColor(R.color.deep))
        return timePickerView
    }

    private fun showSexPickView() {
        var optionsPickerBuilder: OptionsPickerBuilder
        // The picked index goes straight into sex, which works because sexList is ordered female,
        // male.
        optionsPickerBuilder = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            viewBinding.tvSex.text = sexList[options1]
            sex = options1
        }.setOptionsSelectChangeListener { options1, options2, options3 -> }
        val sexPickerView = PickerViewHelper.setOptionsPicker(
            optionsPickerBuilder,
            resources.getString(R.string.select_sex), this
        )
        sexPickerView.setPicker(sexList)
        // Preselects the current sex index.
        sexPickerView.setSelectOptions(sex)
        sexPickerView.show()
    }

    private fun showUsernameInputView() {
        val hit = getString(R.string.please_input_nick_name)
        val left = getString(R.string.cancel)
        val right = getString(R.string.confirm)
        // Prefilled with the current nickname. Confirming overwrites the field and the label, and
        // cancelling leaves both unchanged.
        DialogUtils.showCenterInputDialog(
            this,
            hit,
            nickName,
            32,
            left,
            right,
            0,
            object : DialogUtils.MyDialogInputListener {
                // edit_content may be null, and that null becomes the nickname.
                override fun onDone(baseDialog: View?, edit_content: String?, popularity: Int) {
                    //获取输入框中的内容
                    nickName = edit_content
                    viewBinding.tvNickName.text = nickName
                }

                override fun onCancel(baseDialog: View) {
                }
            })
    }

    private fun showSignatureInputView() {
        val hit = getString(R.string.please_input_signature)
        val left = getString(R.string.cancel)
        val right = getString(R.string.confirm)
        // Prefilled with the current signature. Only confirming changes it.
        DialogUtils.showCenterInputDialog(
            this,
            hit,
            signature,
            100,
            left,
            right,
            0,
            object : DialogUtils.MyDialogInputListener {
                // The raw input is stored here; saveUserInfo trims it later.
                override fun onDone(baseDialog: View?, edit_content: String?, popularity: Int) {
                    //获取输入框中的内容
                    signature = edit_content
                    viewBinding.tvSignature.text = signature
                }

                override fun onCancel(baseDialog: View) {
                }
            })
    }

    /**
     * MediaHelper用到的方法
     *
     * @param uris 拍照或相册选择的图片的Uri集合
     */

    override fun onMediaResults(uris: List<Uri>) {
        // Only the first URI is used. An empty list throws IndexOutOfBoundsException, which the
        // catch below prints.
        try {
            val parcelFileDescriptor =
                contentResolver.openFileDescriptor(uris[0]!!, "r")
            val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
            // A null decode, meaning the content is not an image, leaves imgFile and the preview
            // unchanged.
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            if (image != null) {
                val uri = uris[0]
                // A second stream is opened only to read EXIF orientation, separate from the
                // descriptor used for decoding.
                val inputStream = contentResolver.openInputStream(uri!!)
                val tempBitmap = if (inputStream != null) rotateBitmap(image, inputStream) else null
                // The rotated bitmap is written to a file by BitmapUtil. That file is what
                // compressBitmap uploads on save.
                imgFile = if (tempBitmap != null) BitmapUtil.bitmap2File(tempBitmap) else null
                viewBinding.ivHeadIcon.setImageURI(Uri.fromFile(imgFile))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the skin picker's reply matches. A missing "skin" extra falls back to
        // SkinEnum.SKIN_WHITE.color.
        if (requestCode == 88 && resultCode == 99 && data != null) {
            skinColor = data.getStringExtra("skin") ?: SkinEnum.SKIN_WHITE.color
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            val skinValue = Color.parseColor(skinColor)
            viewBinding.ivSkin.setBackgroundColor(skinValue)
        }
    }


    private fun compressBitmap(file: File?) {
        // The loading indicator stays up until an upload, save or failure callback hides it.
        showLoading("")
        if (file != null) {
            // Luban compresses the file. ignoreBy(100) sets the size threshold below which Luban
            // leaves a file as it is, and the filter skips paths ending in .gif.
            Luban.with(this) //传入文件
                .load(file) //忽略不压缩图片的大小
                .ignoreBy(100)
                .filter { path: String? ->
                    !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault())
                        .endsWith(
                            ".gif"
                        )
                } //设置回调
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    // The compressed copy is kept in outPutImage for the next launch and
                    // previewed, then uploaded. A successful upload continues in
                    // onUploadAvatarSuccess.
                    override fun onSuccess(file: File) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (outPutImage == null) {
                            Log.e("CompressBitmap", "File, or outPutImage is null")
                            return
                        }
                        // Overwrites the fixed avatar file that initData reads on the next open.
                        FileUtil.copyFile(file, outPutImage!!)
                        headIcon = file.absolutePath
                        viewBinding.ivHeadIcon.setImageURI(Uri.fromFile(file))
                        // 确保 mPresenter 已经初始化
                        if (mPresenter != null) {
                            mPresenter.uploadAvatar(file)
                        } else {
                            Log.e("CompressBitmap", "mPresenter is null")
                        }
                    }

                    override fun onError(e: Throwable) {
                        // 当压缩过程出现问题时调用
                        runOnUiThread {
                            hideLoading()
                            showToast(R.string.avatarUploadFail)
                        }
                    }
                }).launch() // 启动压缩
        } else {
            // Without a new image, the profile is saved directly.
            saveUserInfo()
        }
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap   Bitmap
     * @param insInput InputStream
     * @return rotated bitmap, or null if the EXIF data cannot be read
     */
    private fun rotateBitmap(bitmap: Bitmap, insInput: InputStream): Bitmap? {
        // Reads the EXIF orientation from the stream and turns the bitmap 90, 180 or 270 degrees
        // to match. Any other value, flips included, returns the bitmap unchanged.
        var rotatedBitmap: Bitmap?
        try {
            val ei = ExifInterface(insInput)
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateBitmap(bitmap, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateBitmap(bitmap, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateBitmap(bitmap, 270)
                else -> rotatedBitmap = bitmap
            }
        } catch (e: IOException) {
            // An unreadable EXIF stream gives null, so onMediaResults sets imgFile to null.
            rotatedBitmap = null
            e.printStackTrace()
        }
        return rotatedBitmap
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap Bitmap
     * @return rotated bitmap, or null if the EXIF data cannot be read
     */
    private fun rotateIfRequired(bitmap: Bitmap): Bitmap? {
        // Works like the stream version but reads EXIF from outPutImage's path. A null file
        // returns the bitmap unchanged, and an IOException returns null.
        var rotatedBitmap: Bitmap?
        try {
            val ei: ExifInterface?
            var orientation: Int? = null
            ei = if (outPutImage != null) ExifInterface(outPutImage!!.path) else null
            if (ei != null) {
                orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
            if (orientation != null) {
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateBitmap(
                        bitmap,
                        90
                    )

                    ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateBitmap(
                        bitmap,
                        180
                    )

                    ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateBitmap(
                        bitmap,
                        270
                    )

                    else -> rotatedBitmap = bitmap
                }
            } else {
                rotatedBitmap = bitmap
            }
        } catch (e: IOException) {
            rotatedBitmap = null
            e.printStackTrace()
        }
        return rotatedBitmap
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap Bitmap
     * @param degress angle
     * @return rotated bitmap
     */
    private fun rotateBitmap(bitmap: Bitmap, degress: Int): Bitmap {
        // Builds a rotated, filtered copy and then recycles the source. Callers must use only the
        // returned bitmap afterwards.
        val m = Matrix()
        m.postRotate(degress.toFloat())
        val tempBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        bitmap.recycle()
        return tempBitmap
    }

    override fun onUserInfoSuccess(freeFitUserInfo: FreeFitUserInfo) {
        // Zero values count as unset and get defaults: 170 cm height, 60 kg weight and 70 cm
        // stride. A null skin color becomes white "#FFFFFF".
        this.freeFitUserInfo = freeFitUserInfo
        birthYear = freeFitUserInfo.birthday
        skinColor = freeFitUserInfo.skinColor ?: "#FFFFFF"
        height = if (freeFitUserInfo.height == 0f) 170f.toInt()
        else freeFitUserInfo.height.toInt()
        weight = if (freeFitUserInfo.weight == 0f) 60f
        else freeFitUserInfo.weight
        stepWidth = if (freeFitUserInfo.stepWidth == 0f) 70f else freeFitUserInfo.stepWidth
        nickName = freeFitUserInfo.nickName
        signature = freeFitUserInfo.signature
        sleepAims = freeFitUserInfo.sleepGoal
        stepAims = freeFitUserInfo.stepGoal
        weightAims = freeFitUserInfo.weightGoal
        sex = freeFitUserInfo.sex
        headIcon = freeFitUserInfo.headImageUrl
        // Refreshes every label from the fields that were just loaded.
        setData()
    }

    override fun onUserInfoFail(t: Throwable) {

    }

    override fun onUpdateUserInfoFail(t: Throwable) {
        Log.e(TAG, "onUpdateUserInfoFail")
    }

    override fun onAllUserInfo(list: List<FreeFitUserInfo>) {

    }

    override fun onAllUserInfoFail(t: Throwable) {
        Log.e(TAG, "onAllUserInfoFail")
    }

    private var resultData: UserBaseInfo? = null
    /**
     * Handles the account record returned by the server. A null resultData changes nothing.
     */
    override fun onAccountInfoSuccess(loginBeanBaseResult: BaseResult<UserBaseInfo?>) {
        resultData = loginBeanBaseResult.resultData
        if (resultData != null) {
            birthYear = resultData!!.dateBirth
            skinColor = resultData!!.skinColor
            // Zero values get the same defaults as onUserInfoSuccess. skinColor is not defaulted
            // here, and setData skips a null color.
            height = if (resultData!!.height == 0) 170 else resultData!!.height
            weight = if (resultData!!.weight == 0.0) 60.0f else resultData!!.weight.toFloat()
            stepWidth = if (resultData!!.strideWidth == 0) 70f else resultData!!.strideWidth.toFloat()
            nickName = resultData!!.nickname
            signature = resultData!!.signature
            // The loaded signature is cached locally, as onModifyAccountInfoSuccess does after a
            // save.
            Hawk.put("signature", signature)
            sleepAims = resultData!!.sleepAims
            stepAims = resultData!!.stepAims
            weightAims = resultData!!.weightAims
            // Only the exact text "FEMALE" maps to 0. Any other value, null included, maps to
            // male.
            sex =
                if (resultData!!.gender == "FEMALE") 0 else 1
            setData()
        }
    }

    override fun onAccountInfoFail(t: Throwable) {

    }

    override fun onModifyAccountInfoSuccess(modifyAccountInfo: BaseResult<UserBaseInfo?>) {
        //保存本地
        Hawk.put("signature", signature)
        runOnUiThread {
            hideLoading()
            showToast(getString(R.string.save_success))
            // Callers started through newInstance or newInstanceForResult get RESULT_OK with
            // "result" set to true.
            setResult(RESULT_OK, Intent().putExtra("result", true))
            finish()
        }
    }

    override fun onModifyAccountInfoFail(t: Throwable) {
        runOnUiThread {
            hideLoading()
            // An expired login is detected by finding "401" in the throwable's text, and it leads
            // to logout.
            if (t.toString().contains("401")) {
                showToast(R.string.loginFirstOfAllTip)
                logout()
            } else {
                showToast(R.string.transmission_fail)
            }
        }
    }



    private fun logout() {
        // Clears the login flags and the cached profile values, then opens the login screen for
        // the current region.
        Hawk.put("HAS_TOKEN", false)
        Hawk.put("accessToken", "")
        Hawk.put("HAS_SYNC", false)
        Hawk.delete("USER_NICK_NAME")
        Hawk.put("signature", "")
        Hawk.delete("AVATAR")
        if (LanguageUtil.getInstance().isInChina) {
            LoginActivity.newInstance(this)
        } else {
            LoginEmailCodeActivity.newInstance(this)
        }
        finish()
    }

    override fun onUploadAvatarSuccess(avatarPath: String) {
        // The server path replaces the local file path. It is stored under "AVATAR", which
        // saveUserInfo puts into the request and setData loads first.
        headIcon = avatarPath
        Hawk.put("AVATAR", avatarPath)
        // Continues the save chain that compressBitmap started.
        saveUserInfo()
    }

    override fun onUploadAvatarFail(throwable: Throwable) {
        runOnUiThread {
            hideLoading()
            // Same "401" check as the modify failure. Any other error only shows a toast, and the
            // profile is not saved.
            if (throwable.toString().contains("401")) {
                showToast(R.string.loginFirstOfAllTip)
                logout()
            } else {
                showToast(R.string.avatarUploadFail)
            }
        }
    }

    override fun onCancel() {}
    private fun setData() {
        // Accepts colors with or without "#". For example, "FF8800" is parsed as "#FF8800".
        if (skinColor != null&&skinColor!!.startsWith("#")) {
            val skinValue =Color.parseColor(skinColor)
            viewBinding.ivSkin.setBackgroundColor(skinValue)
        } else if (skinColor != null) {
            val skinValue =Color.parseColor("#$skinColor")
            viewBinding.ivSkin.setBackgroundColor(skinValue)
        }

        // A null signature shows as empty, while a null nickname clears the label.
        viewBinding.tvSignature.text = signature?.trim { it <= ' ' } ?: ""
        viewBinding.tvNickName.text = nickName?.trim { it <= ' ' }
        viewBinding.tvSex.text =
            resources.getString(if (sex == 0) R.string.female else R.string.male)
        viewBinding.tvBirthYear.text = birthYear
        if (IS_METRIC) {
            // Metric labels show whole cm, whole kg and the stride float, for example "70.0cm".
            viewBinding.tvHeight.text = String.format("%scm", height)
            viewBinding.tvWeight.text = "" + weight.toInt() + "kg"
            viewBinding.tvStepWidth.text = "${stepWidth}cm"
        } else {
            // Imperial labels use the picker's conversions. For example, 170 cm shows as "5.58ft",
            // 60 kg as 132.3 cut to "132lb", and a 70 cm stride as "2.30ft".
            viewBinding.tvHeight.text = String.format(
                "%sft",
                BigDecimal.valueOf((height * 0.0328084f).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
            )
            viewBinding.tvWeight.text = "" + (weight * 2.205).toInt() + "lb"
            viewBinding.tvStepWidth.text = BigDecimal.valueOf((stepWidth * 0.0328084f).toDouble()).setScale(2, RoundingMode.HALF_UP).toString() + "ft"
        }
        // Avatar order of preference: the server path in Hawk, then headIcon, then the bundled
        // default. Glide shows the default when loading fails.
        val miAvatar = Hawk.get("AVATAR", "") ?:""
        if (!TextUtils.isEmpty(miAvatar)) {
            Glide.with(this).load(miAvatar).error(R.mipmap.head_icon_foreground).into(viewBinding.ivHeadIcon)
        } else if (!TextUtils.isEmpty(headIcon)) {
            Glide.with(this).load(headIcon).error(R.mipmap.head_icon_foreground).into(viewBinding.ivHeadIcon)
        } else {
            viewBinding.ivHeadIcon.setImageResource(R.mipmap.head_icon_foreground)
        }
    }

    private fun initAd() {
        // Shows the banner at once when the app is initialized or when ads are allowed inside
        // China. Otherwise the container stays hidden until initialization completes.
        var needInit = App.getInstance().isInitialized
        if (needInit || (App.getInstance().isShowAd() && LanguageUtil.getInstance().isInChina())) {
            viewBinding.adViewLl.visibility = View.VISIBLE
            loadBannerAd()
        } else {
            viewBinding.adViewLl.visibility = View.GONE
            // waitForInitialization runs on a background thread, and the view work moves back to
            // the UI thread. An exception is printed and the banner stays hidden.
            Thread {
                try {
                    App.getInstance().waitForInitialization()
                    runOnUiThread {
                        viewBinding.adViewLl.visibility = View.VISIBLE
                        loadBannerAd()
                    }
                } catch (e: Exception) {
                    println("adlog-----" + e.message)
                }
            }.start()
        }
    }

    /**
     * 加载可中断广告
     */
    private fun loadBannerAd() {
        try {
            // In China, ChinaAdUtils builds the banner under this class's name, and its callback
            // replaces any earlier child of the container.
            if (LanguageUtil.getInstance().isInChina) {
                println("adlog------------loadBannerAd")
                val maxWidth = DisplayUtil.getScreenWidthDp(this)
                ChinaAdUtils.showBannerAd(this, maxWidth, ModifyInfoActivity::class.java.name) { bannerAdView: View? ->
                    viewBinding.adViewLl.removeAllViews()
                    viewBinding.adViewLl.addView(bannerAdView)
                }
            } else {
                val maxWidth = DisplayUtil.getScreenWidthDp(this)
                // Elsewhere, an anchored adaptive AdMob banner sized to the screen width in dp is
                // added to the container.
                val adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, maxWidth)
                val bannerUtils = AbroadBannerUtils()
                bannerUtils.addBannerView2(this, viewBinding.adViewLl, adSize)
                // The banner helper then follows this activity's lifecycle. Removing it first
                // keeps it from being registered twice.
                lifecycle.removeObserver(bannerUtils)
                lifecycle.addObserver(bannerUtils)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the China banner under the same class-name key used in loadBannerAd.
        ChinaAdUtils.destroyBannerAd( ModifyInfoActivity::class.java.name)
    }
    companion object {
        const val PHOTO_ALBUM = 2
        const val TAKE_PHOTO = 1
        const val RESULT_USER = 22
        /**
         * A null launcher starts nothing. The result reaches the launcher's callback.
         */
        fun newInstance(activity: Activity, activityResultLaunch: ActivityResultLauncher<Intent>?) {
            activityResultLaunch?.launch(Intent(activity, ModifyInfoActivity::class.java))
        }

        @JvmStatic
        fun newInstanceForResult(activity: Activity, request_code: Int) {
            val intent = Intent(activity, ModifyInfoActivity::class.java)
            activity.startActivityForResult(intent, request_code)
        }
    }
}
