/*
 * Shows and updates the QR code image for one payment or social account, and sends the chosen QR
 * content to the connected FreeFitDevice. The "type" and "name" extras choose kinds and imageId in
 * setKinds. initData then finds the device by the MAC stored in Hawk and loads the PNG last saved
 * for that pair. QR content arrives from ScanActivity (request 23) or from a gallery image decoded
 * with ZXing (request 24). checkResult matches it against the URL prefix for kinds, setImage
 * renders and saves a new image, and device.setQRCodeInfo sends the content. The device's answer
 * comes back through EventBus to onSetQRCodeInfo, which is registered in initView and unregistered
 * in onDestroy.
 */
package com.valrenor.freefit.module.me.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.viewbinding.ViewBinding
import com.valrenor.bluetoothlib.core.FirBluetoothManager
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.base.mvp.BaseActivity
import com.valrenor.freefit.databinding.ActivityMyQrCodeBinding
import com.valrenor.freefit.device.FreeFitDevice
import com.valrenor.freefit.device.bean.SetQRCodeBean
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.home.activity.ScanActivity
import com.valrenor.freefit.module.me.view.presenter.MyQRCodePresenter
import com.valrenor.freefit.module.me.view.presenter.MyQRCodeView
import com.valrenor.freefit.utils.AppUtils
import com.valrenor.freefit.utils.ImageScalingUtil
import com.valrenor.freefit.utils.QrImageUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.FileNotFoundException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale

/**
 * The presenter and view interfaces come from BaseActivity. Clicks on the scan and select-picture
 * views are handled by onClick here.
 */
class MyQRCodeActivity : BaseActivity<MyQRCodeView, MyQRCodePresenter, ViewBinding>(), View.OnClickListener {

    /**
     * setKinds and checkResult test type for 1 or 2. Type 1 covers WeChat, Alipay and PayPal; type
     * 2 covers WhatsApp, Twitter, Facebook, QQ and WeChat.
     */
    private var type = 1
    /**
     * Service code sent to the device in SetQRCodeBean. The same number means different services
     * per type: 1 is WeChat for type 1 but WhatsApp for type 2, and 16 is the "other" entry in
     * both.
     */
    private var kinds = 1
    private var device: FreeFitDevice? = null
    /**
     * Drawable id of the service logo. It is also part of the saved file name, which links the
     * load in initData to the save in setImage.
     */
    private var imageId = 0
    /**
     * Exposes imageId for reading and writing from outside the class.
     */
    var id: Int
        get() = imageId
        set(value) {imageId = value}

    private lateinit var viewBinding: ActivityMyQrCodeBinding
    /**
     * Keeps the typed binding in a field so the other methods can use its views directly.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = ActivityMyQrCodeBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun createPresenter(): MyQRCodePresenter {
        return MyQRCodePresenter()
    }

    /**
     * Directory for saved QR images under the app's first external media dir. Files in it are
     * named type + imageId + ".png", for example "1" followed by the resource id.
     */
    private val imagePath: String = "${App.getInstance().externalMediaDirs.first()?.absolutePath ?: String}/qr/image/"
    override fun initView() {
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // These extras come from newInstance; a missing type defaults to 1 and a missing name
        // becomes empty.
        type = intent.getIntExtra("type", 1)
        val name = intent.getStringExtra("name") ?: ""
        // The note text is edited in place: each "Paypal" in it becomes the account name, and each
        // "Fere fit" becomes the app name, both as regex replacements.
        var txt = viewBinding.myQrCodeNoteContent.text.replace("Paypal".toRegex(), name)
        txt = txt.replace("Fere fit".toRegex(), getString(R.string.app_name))
        // For type 2, the receipt_code wording is swapped for the my_qr_code wording.
        if (type == 2)
            txt = txt.replace(getString(R.string.receipt_code).toRegex(), getString(R.string.my_qr_code))
        viewBinding.myQrCodeNoteContent.text = txt

        // The imageId chosen here is what initData uses to build the path of the saved image.
        setKinds(name)
        viewBinding.myQrCodeTitle.text = name

        // This registration pairs with the unregister in onDestroy and lets onSetQRCodeInfo
        // receive the device's reply.
        EventBus.getDefault().register(this)

        viewBinding.myQrScan.setOnClickListener(this)
        viewBinding.myQrCodeSelectPicture.setOnClickListener(this)
    }

    override fun initData() {
        try {
            // The MAC saved under "DEVICE" selects the device. A null or non-FreeFitDevice result
            // makes the cast throw, which lands in the catch.
            val mac = Hawk.get("DEVICE", "")
            device = FirBluetoothManager.getInstance().getDevice(mac) as FreeFitDevice
        } catch (e: Exception) {
            showLongToast(R.string.please_connect_bracelet)
            // Without a device the screen closes, and the return skips loading the image.
            finish()
            return
        }

        try {
            // decodeFile returns null when no file has been saved yet, so the view then gets a
            // null bitmap instead of an exception.
            viewBinding.myQrCodeIv.setImageBitmap(
                BitmapFactory.decodeFile(imagePath + type + imageId + ".png")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread so the toast can be shown. A setQRCodeResult of 0 means success; any
     * other value is reported as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetQRCodeInfo(result: EventManager.SetQRCodeInfo) {
        if (result.setQRCodeResult == 0) showLongToast(R.string.qr_code_set_success)
        else showLongToast(R.string.qr_code_set_failed)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_qr_scan -> {
                // ScanActivity receives kinds, type and a title, and its result comes back to
                // onActivityResult with request code 23.
                val intent = Intent(this, ScanActivity::class.java)
                intent.putExtra("kinds", kinds).
                    putExtra("type", type).
                    putExtra("title", getString(R.string.qr_code_scan_title))
                startActivityForResult(intent, 23)
            }

            R.id.my_qr_code_select_picture -> {
                if (Build.BRAND.lowercase(Locale.getDefault()).equals("vivo")) {
                    val i = Intent(Intent.ACTION_PICK)
                    i.setType("image/*")
                    startActivityForResult(i, 24)
                } else startActivityForResult(
                    Intent.createChooser(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        getString(R.string.app_name)
                    ),
                    24
                )
            }
        }
    }

    /**
     * setImage assigns this before it sends the handler message. Reading it earlier would throw,
     * because it is lateinit.
     */
    lateinit var bitmap: Bitmap
    /**
     * Main-looper handler: message 0 puts the latest bitmap into the image view. Returning false
     * still lets Handler.handleMessage see the message.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0)
            viewBinding.myQrCodeIv.setImageBitmap(bitmap)
        return@Handler false
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.apply {
            // ScanActivity reports a scanned code with result code 3 and puts the text in
            // qr_content.
            if (requestCode == 23 && resultCode == 3) {
                val content = getStringExtra("qr_content")
                // If there is no connected device or no text, the screen closes. Otherwise the
                // content is checked before it is sent.
                if (device != null &&device!!.isConnected && content != null) {
                    if (checkResult(content)) {
                        // When AppUtils.checked is false nothing is sent, although checkResult has
                        // already redrawn and saved the image.
                        if (!AppUtils.checked(this@MyQRCodeActivity)) return@onActivityResult
                        device?.setQRCodeInfo(SetQRCodeBean(this@MyQRCodeActivity.type, kinds, content))
                    } else showLongToast(R.string.qr_code_error)
                } else finish()

            } else if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
                // this.data is the Intent's Uri for the picked image.
                val bitmapUri = this.data
                try {
                    // Only FileNotFoundException is caught below; it is printed and nothing is
                    // sent.
                    val parcelFileDescriptor = contentResolver.openFileDescriptor(bitmapUri!!, "r")!!
                    // decodeFileDescriptor yields null for data that is not a decodable image,
                    // which the next check handles.
                    val pickedBitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)

                    if (pickedBitmap == null) {
                        showLongToast(R.string.qr_code_error)
                        return@onActivityResult
                    }

                    // Scaling and then decoding run on the calling thread. img is null when every
                    // decode attempt fails.
                    val img: String? = syncDecodeQRCode(getScaleBitmap(pickedBitmap))

                    // The device check comes after decoding, so a disconnected device still costs
                    // a full decode before finish.
                    if (device != null &&device!!.isConnected) {
                        if (img == null) {
                            showLongToast(R.string.qr_code_error)
                            return@onActivityResult
                        } else {
                            if (checkResult(img)) {
                                if (!AppUtils.checked(this@MyQRCodeActivity)) return@onActivityResult
                                device?.setQRCodeInfo(SetQRCodeBean(this@MyQRCodeActivity.type, kinds, img))
                            } else showLongToast(R.string.qr_code_error)
                            return@onActivityResult
                        }
                    } else finish()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Scales down to 400 px wide and keeps the aspect ratio. For example, 1200x1600 gives a ratio
     * of 1/3 and a 400x533 result. Widths up to 400 return the same bitmap.
     */
    private fun getScaleBitmap(org: Bitmap): Bitmap {
        val w = org.width
        if (w > 400) {
            val ratio = 400f / w
            return  Bitmap.createScaledBitmap(org, (w * ratio).toInt(), (org.height * ratio).toInt(), true)
        } else return org
    }

    /**
     * Maps the display name, compared against localized strings, to the kinds code and logo for
     * the current type. A name that matches nothing leaves kinds and imageId unchanged.
     */
    private fun setKinds(name: String) {
        if (type == 1) {
            if (name == getString(R.string.we_chat)) {
                kinds = 1
                imageId = R.mipmap.qr_wechat
            } else if (name == getString(R.string.qr_code_alipay)) {
                kinds = 2
                imageId = R.mipmap.qr_alipay
            } else if (name == getString(R.string.qr_code_paypal)) {
                kinds = 3
                imageId = R.mipmap.qr_paypal
            } else if (name == getString(R.string.qr_code_other)) kinds = 16
        } else if (type == 2) {
            if (name == getString(R.string.we_chat)) {
                kinds = 5
                imageId = R.mipmap.qr_wechat
            } else if (name == getString(R.string.qr_code_other)) kinds = 16
            else if (name == getString(R.string.whatsApp)) {
                kinds = 1
                imageId = R.mipmap.qr_whatsapp
            } else if (name == getString(R.string.twitter)) {
                kinds = 2
                imageId = R.mipmap.qr_twitter
            } else if (name == getString(R.string.facebook)) {
                kinds = 3
                imageId = R.mipmap.qr_facebook
            } else if (name == getString(R.string.qq)) {
                kinds = 4
                imageId = R.mipmap.qr_qq
            }
        }
        // This fallback covers "other", unmatched names, and types other than 1 and 2, as long as
        // imageId is still 0.
        if (imageId == 0) imageId = R.mipmap.qr_other
    }

    /**
     * Returns true when result fits the service for type and kinds, and as a side effect redraws
     * and saves the QR image. Kinds without a branch here, such as 16, accept any text.
     */
    private fun checkResult(result: String): Boolean {
        val content = result.toByteArray(StandardCharsets.UTF_8)
        println("chong---------content" + "==" + content.size + "--" + result)
        // This local imageId shadows the field and only picks the logo passed to setImage.
        var imageId = 0

        val replaceUrl = result.replace("//www.", "//")

        if (type == 1) {
            if (kinds == 1) {
                if (replaceUrl.contains("wxp://")) {
                    imageId = R.mipmap.qr_wechat
                } else return false
            } else if (kinds == 2) {
                if (replaceUrl.contains("https://qr.alipay.com/")) {
                    imageId = R.mipmap.qr_alipay
                } else return false
            } else if (kinds == 3) {
                if (replaceUrl.contains("https://paypal.com/")) {
                    imageId = R.mipmap.qr_paypal
                } else return false
            }
        } else {
            if (kinds == 1) {
                if (replaceUrl.contains("https://wa.me/qr/")) {
                    imageId = R.mipmap.qr_whatsapp
                } else return false
            } else if (kinds == 2) {
                if (replaceUrl.contains("https://twitter.com/")) {
                    imageId = R.mipmap.qr_twitter
                } else return false
            } else if (kinds == 3) {
                if (replaceUrl.contains("https://facebook.com/")) {
                    imageId = R.mipmap.qr_facebook
                } else return false
            } else if (kinds == 4) {
                if (replaceUrl.contains("https://qm.qq.com/")) {
                    imageId = R.mipmap.qr_qq
                } else return false
            } else if (kinds == 5) {
                if (replaceUrl.contains("https://u.wechat.com/")) {
                    imageId = R.mipmap.qr_wechat
                } else return false
            }
        }

        // Kinds that have no prefix rule reach this point with 0 and get the generic logo.
        if (imageId == 0) imageId = R.mipmap.qr_other
        // The new image encodes the normalized URL, not the original text.
        setImage(imageId, replaceUrl)
        return true
    }

    /**
     * Builds a 250 dp square QR bitmap (750x750 px at density 3) with logo i via QrImageUtil. It
     * shows the bitmap through the handler and saves it as type + i + ".png".
     */
    private fun setImage(i: Int, result: String) {
        val density = resources.displayMetrics.density
        val logo = QrImageUtil.getRoundedCornerBitmap(
            BitmapFactory.decodeResource(resources, i),
            70, 70, 7
        )
        bitmap = QrImageUtil.createQRImage(
            this,
            result,
            logo,
            (density * 250).toInt(),
            (density * 250).toInt()
        )
        // Posting message 0 defers the image view update to the main looper.
        handler.sendEmptyMessage(0)

        // This name matches the one initData reads when i equals the imageId field, so the next
        // opening of the screen shows this image.
        ImageScalingUtil.saveQRBitmapFile(imagePath, "" + type + i + ".png", bitmap)
    }

    // Tries several binarizer / inversion / hint combinations until one of them decodes
    private fun syncDecodeQRCode(mBitmap: Bitmap): String? {
        // The pixel array holds width*height ARGB ints, read with a stride of width so the rows
        // are packed.
        val width = mBitmap.width
        val height = mBitmap.height
        val data = IntArray(width * height)
        mBitmap.getPixels(data, 0, width, 0, 0, width, height)
        val source: RGBLuminanceSource = RGBLuminanceSource(width, height, data)
        var result: Result? = null
        // Each attempt uses a fresh reader and swallows its exception, so a failed decode only
        // moves on to the next attempt. The first non-null result wins.
        try {
            result = MultiFormatReader()
                .decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Same binarizer, now with getHints, which limits the formats tried to the list there.
        if (result == null) {
            try {
                result = MultiFormatReader().decode(
                    BinaryBitmap(HybridBinarizer(source)),
                    getHints()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Inverting the luminance lets light codes on a dark background decode.
        if (result == null) {
            try {
                result = MultiFormatReader()
                    .decode(BinaryBitmap(HybridBinarizer(source.invert())))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (result == null) {
            try {
                result = MultiFormatReader().decode(
                    BinaryBitmap(HybridBinarizer(source.invert())),
                    getHints()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // GlobalHistogramBinarizer applies one threshold across each row, instead of
        // HybridBinarizer's local blocks.
        if (result == null) {
            try {
                result = MultiFormatReader()
                    .decode(BinaryBitmap(GlobalHistogramBinarizer(source)))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (result == null) {
            try {
                result = MultiFormatReader().decode(
                    BinaryBitmap(GlobalHistogramBinarizer(source.invert()))
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        if (result == null) {
            try {
                result = MultiFormatReader().decode(
                    BinaryBitmap(GlobalHistogramBinarizer(source)),
                    getHints()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (result == null) {
            try {
                result = MultiFormatReader().decode(
                    BinaryBitmap(GlobalHistogramBinarizer(source.invert())), getHints()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // The last four attempts call decodeWithState on fresh readers and cover both binarizers,
        // with and without inversion.
        if (result == null) {
            try {
                result = MultiFormatReader().decodeWithState(
                    BinaryBitmap(GlobalHistogramBinarizer(source))
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (result == null) {
            try {
                result = MultiFormatReader().decodeWithState(
                    BinaryBitmap(GlobalHistogramBinarizer(source.invert()))
                )

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        if (result == null) {
            try {
                result = MultiFormatReader()
                    .decodeWithState(BinaryBitmap(HybridBinarizer(source)))

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (result == null) {
            try {
                result = MultiFormatReader().decodeWithState(
                    BinaryBitmap(HybridBinarizer(source.invert()))
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Only the decoded text is returned; the format and result points are dropped.
        return if (result != null) result.text else null
    }

    /**
     * Builds a fresh POSSIBLE_FORMATS hint that lists 17 formats, so codes other than QR can also
     * decode. Their text still has to pass checkResult.
     */
    private fun getHints(): Map<DecodeHintType, Any> {
        val mHints: MutableMap<DecodeHintType, Any> = EnumMap(
            DecodeHintType::class.java
        )
        val cBarcodeFormat: MutableCollection<BarcodeFormat> = ArrayList()
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.AZTEC))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.DATA_MATRIX))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.MAXICODE))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.QR_CODE))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.PDF_417))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.UPC_EAN_EXTENSION))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.CODABAR))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.CODE_39))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.CODE_93))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.CODE_128))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.EAN_8))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.EAN_13))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.ITF))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.RSS_14))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.RSS_EXPANDED))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.UPC_A))
        cBarcodeFormat.addAll(EnumSet.of(BarcodeFormat.UPC_E))
        mHints[DecodeHintType.POSSIBLE_FORMATS] = cBarcodeFormat
        return mHints
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, type: Int, name: String) {
            activity.startActivity(Intent(activity, MyQRCodeActivity::class.java).putExtra("type", type).putExtra("name", name))
        }
    }
}
