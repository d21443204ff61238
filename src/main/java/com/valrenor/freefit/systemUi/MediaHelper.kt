/*
 * Lets a screen get photos or videos from the camera, the system photo picker or a gallery
 * chooser, optionally cropping a single image, and returns the resulting URIs through
 * MediaCallback. Options are set with the chained setters, then showMediaDialog either opens a
 * multi-select picker directly or shows a bottom sheet offering camera or album. Every picker and
 * camera request runs through an ActivityResultLauncher registered at construction. The result
 * handlers call onMediaResults or onCancel, or pass an image to startCrop, whose own launcher
 * delivers the final URI. The fields currentUri, currFilePath and cropOutputUri are written just
 * before a launch and read in the matching handler, so one request should finish before the next
 * starts.
 */
package com.valrenor.freefit.systemUi

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.valrenor.freefit.R
import com.valrenor.freefit.module.PermissionUtil
import com.valrenor.freefit.utils.DialogUtils
import com.valrenor.freefit.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * The constructor registers every launcher on caller, so AndroidX requires the helper to be built
 * before that caller reaches STARTED, for example as a property initialised with the screen. A
 * maxCount above 1 switches showMediaDialog to multi-select pickers.
 */
class MediaHelper(
    private val activity: FragmentActivity,
    caller: ActivityResultCaller,
    private val callback: MediaCallback,
    private val maxCount: Int = 1
) {

    /**
     * In the album branch this flag is tested before isVideo, so when it is set any image or video
     * may be picked.
     */
    private var isImageAndVideo = false
    private var isVideo = false
    /**
     * Cropping applies only to single static-image results; videos, GIFs and multi-item selections
     * are returned uncropped.
     */
    private var isCrop = false
    /**
     * The crop aspect ratio passed to UCrop; the defaults of 1f and 1f give a square crop.
     */
    private var width = 1f
    private var height = 1f
    /**
     * These hold the showMediaDialog arguments while the permission explanation and request run
     * asynchronously; checkPermission reads them once access is granted.
     */
    private var pendingMaxSeconds = 30
    private var pendingHighQuality = true
    /**
     * The setters return this for chaining. The handlers read these flags when a result arrives,
     * so changing a flag mid-request changes how that result is handled.
     */
    fun isImageAndVideo(isImageAndVideo: Boolean): MediaHelper {
        this.isImageAndVideo = isImageAndVideo
        return this
    }

    fun isVideo(isVideo: Boolean): MediaHelper {
        this.isVideo = isVideo
        return this
    }

    fun isCrop(isCrop: Boolean): MediaHelper {
        this.isCrop = isCrop
        return this
    }

    fun setAspectRatio(width: Float, height: Float): MediaHelper {
        this.width = width
        this.height = height
        return this
    }

    /**
     * Int overload, e.g. (16, 9) becomes 16f and 9f.
     */
    fun setAspectRatio(width: Int, height: Int): MediaHelper {
        this.width = width.toFloat()
        this.height = height.toFloat()
        return this
    }


    /**
     * Absolute path of the last camera file or crop destination, used for the media scan; empty
     * until the first capture or crop.
     */
    private var currFilePath = ""
    /**
     * FileProvider content URI that the camera app writes into.
     */
    private var currentUri: Uri? = null
    private var cropOutputUri: Uri? = null
    interface MediaCallback {
        fun onMediaResults(uris: List<Uri>)

        fun onCancel()
    }

    /**
     * UCrop writes into cropOutputUri, so on success the handler returns that URI instead of
     * reading the result intent.
     */
    private val cropLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && cropOutputUri != null) {
            callback.onMediaResults(listOf(cropOutputUri!!))
        } else {
            callback.onCancel()
        }
    }

    /**
     * With EXTRA_OUTPUT set, the camera writes to the supplied URI, so the handler uses the
     * currentUri saved by takePhoto.
     */
    private val takePhotoLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && currentUri != null) {
            println("chong------------filePath==${currentUri?.path}------${currFilePath}")
            if (currFilePath.isNotEmpty()) {
                // Scanning the path adds the file to the media index so gallery apps can list it;
                // skipped when no path was recorded.
                MediaScannerConnection.scanFile( // 系统图库扫描
                    activity,
                    arrayOf(currFilePath),
                    arrayOf("image/jpeg"),
                    null
                )
            }
            // With cropping on, the captured photo only serves as the crop source and the caller
            // receives the cropped file.
            if (isCrop) {
                startCrop(currentUri!!)
            } else {
                callback.onMediaResults(listOf(currentUri!!))
            }
        } else {
            callback.onCancel()
        }
    }

    /**
     * Same flow as photos but with no crop step; the file is scanned as video/mp4.
     */
    private val takeVideoLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && currentUri != null) {
            println("chong------------filePath==${currentUri?.path}------" + currFilePath)
            if (currFilePath.isNotEmpty()) {
                MediaScannerConnection.scanFile( // 系统图库扫描
                    activity,
                    arrayOf(currFilePath),
                    arrayOf("video/mp4"),
                    null
                )
            }
            callback.onMediaResults(listOf(currentUri!!))
        } else {
            callback.onCancel()
        }
    }


    /**
     * Single-image photo picker used by pickImage on API 33 and above; a null URI means the user
     * backed out.
     */
    private val pickImageLauncher = caller.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            if (isCrop) {
                startCrop(uri)
            } else {
                callback.onMediaResults(listOf(uri))
            }
        } else {
            callback.onCancel()
        }
    }


    /**
     * Gallery chooser used below API 33; the chosen URI arrives in the result intent's data.
     */
    private val pickImageChooserLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                if (isCrop) {
                    startCrop(uri)
                } else {
                    callback.onMediaResults(listOf(uri))
                }
            } else {
                callback.onCancel()
            }
        }
    }

    private val pickImageAndVideoLauncher = caller.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // Only static images are cropped, e.g. a picked video with isCrop set is returned
            // unchanged.
            if (isStaticImage(activity, uri) && isCrop) {
                startCrop(uri)
            } else {
                callback.onMediaResults(listOf(uri))
            }
        } else {
            callback.onCancel()
        }
    }

    /**
     * PickMultipleVisualMedia rejects a maxItems of 1 or less, so coerceAtLeast(2) keeps it valid:
     * maxCount 5 stays 5, while 1 becomes 2.
     */
    private val pickImagesLauncher = caller.registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(maxItems = maxCount.coerceAtLeast(2))
    ) { uris ->
        if (uris.isNotEmpty()) {
            // A crop happens only when exactly one item was chosen; otherwise the whole list is
            // returned.
            if (isCrop && uris.size == 1) {
                startCrop(uris.first())
            } else {
                callback.onMediaResults(uris)
            }
        } else {
            callback.onCancel()
        }
    }

    private val pickVideoLauncher = caller.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // The MIME type is checked again after a VideoOnly pick. "video/mp4" and "image/gif"
            // pass, while "image/jpeg" or a null type end in onCancel.
            val mimeType = activity.contentResolver.getType(uri)
            val valid = mimeType.equals("image/gif", true)
                    || (mimeType?.startsWith("video/") ?: false)
            if (valid) {
                callback.onMediaResults(listOf(uri))
            } else {
                callback.onCancel()
            }
        } else {
            callback.onCancel()
        }
    }
    /**
     * Multi-video picker; the list is returned as is, with no MIME check or crop.
     */
    private val pickVideosLauncher = caller.registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(maxItems = maxCount.coerceAtLeast(2))
    ) { uris ->
        if (uris.isNotEmpty()) {
            callback.onMediaResults(uris)
        } else {
            callback.onCancel()
        }
    }

    /**
     * 显示底部弹窗
     * @param maxSeconds 最大录制时长 默认30 秒
     * @param highQuality 拍摄视频画质是否高清 默认 true
     */
    fun showMediaDialog(maxSeconds: Int = 30, highQuality: Boolean = true) {
        // With maxCount above 1 the bottom sheet is skipped, so no camera option is offered.
        if (maxCount > 1) {
            if (isVideo) {
                pickVideos()
            } else {
                pickImages()
            }
        } else {
            // design_bottom_sheet is Material's container view; its background is cleared so only
            // the layout's own background shows.
            val dialog = BottomSheetDialog(activity).apply {
                setContentView(R.layout.bottom_dialg_select_picture)
                setCancelable(false)
                setCanceledOnTouchOutside(true)
                //设置背景透明
                window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
            dialog.findViewById<TextView>(R.id.tvCamera)?.setOnClickListener {
                dialog.dismiss()
                // 0 is PackageManager.PERMISSION_GRANTED. When granted, capture starts
                // immediately; otherwise the arguments are stored before the explanation dialog,
                // which cannot carry them through.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) == 0
                ) {
                    if (isVideo) {
                        takeVideo(maxSeconds, highQuality)
                    } else {
                        takePhoto()
                    }
                } else {
                    pendingMaxSeconds = maxSeconds
                    pendingHighQuality = highQuality
                    showCameraDialog()
                }
            }
            val album = dialog.findViewById<TextView>(R.id.tvPhotoAlbum)
            // Relabels the album entry in video mode.
            if (isVideo) album?.text = activity.getString(R.string.video_title)
            album?.setOnClickListener {
                dialog.dismiss()
                // isImageAndVideo is tested first, so it wins over isVideo.
                if (isImageAndVideo) {
                    pickImageAndVideo()
                } else if (isVideo) {
                    if (maxCount == 1) pickVideo() else pickVideos()
                } else {
                    if (maxCount == 1) pickImage() else pickImages()
                }
            }
            dialog.findViewById<View>(R.id.tvCancel)?.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Shows an explanation before the system prompt, with the placeholder in the message replaced
     * by the app name. Only confirming goes on to checkPermission.
     */
    private fun showCameraDialog() {
        DialogUtils.showCenterDialog(
            activity,
            activity.getString(R.string.permission_dialog_title),
            activity.getString(R.string.head_camera_permission).replace(
                "Fere fit",
                activity.getString(R.string.app_name),
                false
            ),
            false,
            activity.getString(R.string.cancel),
            activity.getString(R.string.confirm),
            object : DialogUtils.MyDialogListener {
                override fun onCancel(view: View) {

                }

                override fun onDone(view: View) {
                    checkPermission()
                }
            }
        )
    }

    /**
     * Requests the camera permission set from PermissionUtil through PermissionX. If all are
     * granted, capture resumes with the pending values; otherwise a toast is shown and the app's
     * details settings page opens so the user can grant access there.
     */
    private fun checkPermission() {
        PermissionX.init(activity).permissions(
            *PermissionUtil.getInstance().REQUIRED_PERMISSION_CAMERA
        ).request { allGranted, _, _ ->
            if (allGranted) {//用户同意权限
                if (isVideo) {
                    takeVideo(pendingMaxSeconds, pendingHighQuality)
                } else {
                    takePhoto()
                }
            } else {//用户拒绝权限
                ToastUtils.showToast(
                    activity.getString(R.string.reset_this_permission)
                )
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Public, so a caller can crop any URI. Each call writes to a new timestamped cache file and
     * delivers the result through cropLauncher.
     */
    fun startCrop(sourceUri: Uri) {
        val destUri = File(activity.cacheDir, "CROP_${System.currentTimeMillis()}.jpg").also {
            currFilePath = it.absolutePath
        }
        cropOutputUri = destUri.toUri()

        // Hiding the bottom controls and disabling free-style cropping fixes the crop to the
        // width:height ratio; the output uses JPEG quality 90.
        val options = UCrop.Options().apply {
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
            setCompressionQuality(90)
        }

        val cropIntent = UCrop.of(sourceUri, cropOutputUri!!)
            .withAspectRatio(width, height)
            .withOptions(options)
            .getIntent(activity)

        cropLauncher.launch(cropIntent)
    }

    /**
     * Creates the target file and wraps it in a FileProvider URI. The authority must match the
     * provider declared for the app, and the read and write grants let the camera app fill the
     * file.
     */
    private fun takePhoto() {
        val file = createImageFile().also { currFilePath = it.absolutePath }
        currentUri = FileProvider.getUriForFile(
            activity, "${activity.packageName}.fileProvider", file
        )
        takePhotoLauncher.launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, currentUri)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )
    }

    /**
     * 拍摄视频
     * @param maxSeconds 最大录制时长（秒）
     * @param highQuality 是否高清（MediaStore.EXTRA_VIDEO_QUALITY: 0低/1高）
     */
    private fun takeVideo(maxSeconds: Int = 30, highQuality: Boolean = true) {
        val file = createVideoFile().also { currFilePath = it.absolutePath }
        currentUri = FileProvider.getUriForFile(
            activity, "${activity.packageName}.fileProvider", file
        )
        takeVideoLauncher.launch(
            Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, currentUri)
                // The duration limit is in seconds, e.g. 30 by default.
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSeconds)
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, if (highQuality) 1 else 0)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )
    }

    /**
     * API 33 and above use the system photo picker; older versions fall back to openPhotoAlbum.
     */
    private fun pickImage() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> { // Android 13+
                pickImageLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }

            else -> { // Android 12 及以下，走“选择相册”兜底
                openPhotoAlbum()
            }
        }
    }

    private fun openPhotoAlbum() {
        val intent = if (Build.BRAND.equals("vivo", ignoreCase = true)) {
            Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
        } else {
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        }
        // The chooser is titled with the app name; its result goes to pickImageChooserLauncher.
        pickImageChooserLauncher.launch(
            Intent.createChooser(
                intent,
                activity.getString(R.string.app_name)
            )
        )
    }


    /**
     * 严格判断是否为静态图片（包含jpg、webp等，排除gif和视频）
     */
    private fun isStaticImage(context: Context, uri: Uri): Boolean {
        // Examples: "image/webp" gives true, "image/gif" false, "video/mp4" false. A null type
        // falls back to the path, so a path ending in ".png" gives true.
        val contentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        println("chong--------------mimeType==" + mimeType)
        if (mimeType != null) {
            return mimeType.startsWith("image/") &&
                    !mimeType.equals("image/gif", true)
        } else {
            // fallback 判断（部分格式 mimeType=null 的场景）
            return uri.path?.endsWith(".jpg") == true || uri.path?.endsWith(".png") == true
        }
    }

    /**
     * Single picker allowing both images and videos; its handler decides whether to crop.
     */
    private fun pickImageAndVideo() {
        println("chong-------------pickImageAndVideo")
        pickImageAndVideoLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }

    /**
     * Multi-image picker, capped at maxCount.
     */
    private fun pickImages() {
        println("chong-------------pickImages")
        pickImagesLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Single-video picker whose result is checked again by MIME type.
     */
    private fun pickVideo() {
        pickVideoLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
        )
    }

    private fun pickVideos() {
        pickVideosLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
        )
    }

    /**
     * Names are timestamped, e.g. IMG_<millis>.jpg, inside the directory from getMediaDir.
     */
    private fun createImageFile(): File {
        val dir = getMediaDir(android.os.Environment.DIRECTORY_PICTURES)
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    private fun createVideoFile(): File {
        val dir = getMediaDir(android.os.Environment.DIRECTORY_MOVIES)
        return File(dir, "VID_${System.currentTimeMillis()}.mp4")
    }

    private fun getMediaDir(type: String): File {
        // On API 29 and above, the first external media directory is used and created if missing,
        // and type is ignored. Below that, the type subdirectory of the external files directory
        // is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用外部媒体目录
            activity.externalMediaDirs.first().apply { mkdirs() }
        } else {
            // 旧版本使用应用外部文件目录
            activity.getExternalFilesDir(type)!!
        }
    }

}
