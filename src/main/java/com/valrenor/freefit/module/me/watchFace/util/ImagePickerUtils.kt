/*
 * Picks watch face background media through the image picker library, then decodes,
 * orientation-corrects, center-crops and saves images as JPEG files in app-specific folders, and
 * lists or clears those folders. The picker methods hand their results to the caller's listener.
 * getCropBitmap(path, ...) decodes and crops a file, and saveBgBitmap and saveVideoBgBitmap write
 * the result where deleteAllFiles, deleteAllVideoFiles and listFilesInPath find it. The directory
 * properties are computed again on every read, so all these calls resolve the same folders without
 * any stored fields.
 */
package com.valrenor.freefit.module.me.watchFace.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.os.Environment
import com.valrenor.freefit.App
import com.valrenor.freefit.module.image.WeChatPresenter
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImagePickerUtils {

    /**
     * Recomputed on each read from the app's external Pictures directory; the subfolder is created
     * only when a save needs it.
     */
    @JvmStatic
    val bgDir: String
        get() = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath +
                "/watchFaceBg"

    @JvmStatic
    val videoBgDir: String
        get() = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath +
                "/watchFaceVideoBg"

    /**
     * The record subfolder sits under getMediaDir's result and is not created here.
     */
    @JvmStatic
    val recordDir: String
        get() = getMediaDir(Environment.DIRECTORY_MUSIC).absolutePath +
                "/record"

    private fun getMediaDir(type: String): File {
        val storageDir: File
        // From Android Q onward, the first shared media directory is used and created, and type is
        // ignored. Earlier versions use the per-type external files directory, which must be
        // available or the !! throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            storageDir = App.getInstance().externalMediaDirs.first()
            storageDir.mkdirs()
        } else {
            storageDir = App.getInstance().getExternalFilesDir(type)!!
        }
        return storageDir
    }

    /**
     * 选择表盘自定义背景
     * @param reqWidth 图片宽
     * @param reqHeight 图片高
     */
    fun selectWatchFaceCustomImg(reqWidth: Int, reqHeight: Int, context: Activity, listener: OnImagePickCompleteListener2) {
        // A zero width or height returns without opening the picker, so the listener is never
        // called; the other three picker methods follow the same rule.
        if (reqWidth == 0 || reqHeight == 0) {
            return
        }
        // Offers a single still image with GIFs filtered out, cropped to the reqWidth:reqHeight
        // ratio. This is the only picker method that ends in crop(); the other three end in
        // pick().
        ImagePicker.withMulti(WeChatPresenter())//指定presenter
            .setCropRatio(reqWidth, reqHeight)
            .setMaxCount(1)//图片的最大选择数量
            .setColumnCount(4)//列数
            .mimeTypes(MimeType.ofImage())
            .filterMimeTypes(MimeType.GIF)//过滤选择的媒体类型
            .cropSaveInDCIM(false)
            .cropRectMinMargin(50)
            .cropStyle(1)
            .cropGapBackgroundColor(Color.TRANSPARENT)
            .showCamera(true)//显示拍摄
            .setPreview(true)//开启预览
            .setPreviewVideo(false)//是否支持视频预览
            .setVideoSinglePick(true)//视频是否单独选择
            .setSinglePickImageOrVideoType(true)//视频和图片单选
            .setSinglePickWithAutoComplete(false)//自动单选
            .setOriginal(false)
            .setDefaultOriginal(false)
            .setSelectMode(0)
            .setMaxVideoDuration(1200000L)
            .setMinVideoDuration(60000L)
            .crop(context, listener)
    }

    /**
     * 选择表盘自定义背景图片和视频
     * @param reqWidth 图片宽
     * @param reqHeight 图片高
     */
    fun selectWatchFaceCustomImgAndVideo(reqWidth: Int, reqHeight: Int, context: Activity, listener: OnImagePickCompleteListener2) {
        if (reqWidth == 0 || reqHeight == 0) {
            return
        }
        // Accepts any media type and one item, with video length bounds of 3000L to 30000L, much
        // narrower than the bounds the image-only pickers set.
        ImagePicker.withMulti(WeChatPresenter())//指定presenter
            .setCropRatio(reqWidth, reqHeight)
            .setMaxCount(1)//图片的最大选择数量
            .setColumnCount(4)//列数
            .mimeTypes(MimeType.ofAll())
            .cropSaveInDCIM(false)
            .cropRectMinMargin(50)
            .cropStyle(1)
            .cropGapBackgroundColor(Color.TRANSPARENT)
            .showCamera(true)//显示拍摄
            .setPreview(true)//开启预览
            .setPreviewVideo(false)//是否支持视频预览
            .setVideoSinglePick(true)//视频是否单独选择
            .setSinglePickImageOrVideoType(true)//视频和图片单选
            .setSinglePickWithAutoComplete(false)//自动单选
            .setOriginal(false)
            .setDefaultOriginal(false)
            .setSelectMode(0)
            .setMaxVideoDuration(30000L)
            .setMinVideoDuration(3000L)
            .pick(context, listener)
    }

    /**
     * 选择表盘自定义全部图片
     * @param reqWidth 图片宽
     * @param reqHeight 图片高
     */
    fun selectWatchFacesCustomImg(number:Int, reqWidth: Int, reqHeight: Int, context: Activity, listener: OnImagePickCompleteListener2) {
        if (reqWidth == 0 || reqHeight == 0) {
            return
        }
        // Uses the same settings as the single-image picker, but allows up to number items, uses
        // select mode 1 and ends in pick().
        ImagePicker.withMulti(WeChatPresenter())//指定presenter
            .setCropRatio(reqWidth, reqHeight)
            .setMaxCount(number)//图片的最大选择数量
            .setColumnCount(4)//列数
            .mimeTypes(MimeType.ofImage())
            .filterMimeTypes(MimeType.GIF)//过滤选择的媒体类型
            .cropSaveInDCIM(false)
            .cropRectMinMargin(50)
            .cropStyle(1)
            .cropGapBackgroundColor(Color.TRANSPARENT)
            .showCamera(true)//显示拍摄
            .setPreview(true)//开启预览
            .setPreviewVideo(false)//是否支持视频预览
            .setVideoSinglePick(true)//视频是否单独选择
            .setSinglePickImageOrVideoType(true)//视频和图片单选
            .setSinglePickWithAutoComplete(false)//自动单选
            .setOriginal(false)
            .setDefaultOriginal(false)
            .setSelectMode(1)
            .setMaxVideoDuration(1200000L)
            .setMinVideoDuration(60000L)
            .pick(context, listener)
    }

    /**
     * 选择表盘自定义视频
     */
    fun selectWatchFaceVideoCustomImg(reqWidth: Int, reqHeight: Int,  context: Activity, listener: OnImagePickCompleteListener2) {
        // reqWidth and reqHeight are only checked for zero here; no crop ratio is passed to the
        // picker.
        if (reqWidth == 0 || reqHeight == 0) {
            return
        }
        ImagePicker.withMulti(WeChatPresenter())//指定presenter
            .setMaxCount(1)
            .setColumnCount(4)//列数
            .mimeTypes(MimeType.GIF, MimeType.MPEG, MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP, MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM, MimeType.TS, MimeType.AVI)
            .cropSaveInDCIM(false)
            .setPreview(true)//开启预览
            .setPreviewVideo(true)//是否支持视频预览
            .setVideoSinglePick(true)//视频是否单独选择
            .setVideoSinglePick(true)//视频是否单独选择
            .setSinglePickWithAutoComplete(false)//单独选择时是否自动返回
            .setMaxVideoDuration(1200000L)//视频选择的最大时长
            .setMinVideoDuration(1000L)//视频选择的最小时长
            .showCamera(true)//显示拍摄
            .setOriginal(false)
            .setDefaultOriginal(false)
            .pick(context, listener)
    }

    /**
     * 裁切bitmap
     * @param bitmap 未裁剪的bitmap
     * @param width 裁剪的宽
     * @param height 裁剪的高
     */
    fun getCropBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }

        val aspectRatio = width.toFloat() / height.toFloat()

        var originalWidth = bitmap.width
        var originalHeight = bitmap.height

        var newWidth = originalWidth.toFloat()
        var newHeight = originalHeight.toFloat()

        // Center-crops to the width:height ratio without scaling, by cutting the side that is too
        // long. For a 1000x500 bitmap and a 400x400 target, the ratio 1.0 is below 2.0, so the
        // width becomes 500, x = 250 and y = 0, which gives the middle 500x500 region.
        if (newWidth / newHeight > aspectRatio) {
            newWidth = (newHeight * aspectRatio)
            originalWidth = (newWidth).toInt()
        } else {
            newHeight = (newWidth / aspectRatio)
            originalHeight = (newHeight).toInt()
        }

        // The removed margin is split evenly; an odd remainder rounds down, so the extra pixel is
        // cut at the right or bottom.
        val x = (bitmap.width - originalWidth) / 2
        val y = (bitmap.height - originalHeight) / 2

        return Bitmap.createBitmap(bitmap, x, y, originalWidth, originalHeight)
    }

    /**
     * 裁切bitmap
     * @param width 裁剪的宽
     * @param height 裁剪的高
     */
    fun getCropBitmap(path: String, width: Int, height: Int): Bitmap? {
        // Decoding rotates the image by its EXIF tag first, so the crop is taken from the upright
        // image.
        val bitmap: Bitmap? = decodeAndFixOrientation(path)
        return getCropBitmap(bitmap, width, height)
    }

    /**
     * 根据文件地址，获取图片，并且自动矫正图片角度
     * @param path 图片文件地址
     * @return 矫正后的bitmap
     * @throws IOException
     */
    fun decodeAndFixOrientation(path: String): Bitmap {
        // Orientation is read from the file with the platform ExifInterface. Only the three pure
        // rotations are handled, so mirrored or missing tags leave the bitmap as decoded.
        var bitmap = BitmapFactory.decodeFile(path)
        val exif = ExifInterface(path)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val rotationDegrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        if (rotationDegrees != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotationDegrees.toFloat())
            // The decoded bitmap is not recycled here, unlike in the private rotateBitmap helper.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        return bitmap!!
    }

    /**
     * 用于纠正图片显示角度
     * @param bitmap
     * @param inputStream
     * @return
     */
    fun rotateBitmap(bitmap: Bitmap, inputStream: InputStream): Bitmap? {
        var bit=bitmap
        try {
            // The stream is used only for EXIF and is not closed here. On an IOException, null is
            // returned instead of the unrotated bitmap.
            val exif = androidx.exifinterface.media.ExifInterface(inputStream)
            val orientation = exif.getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {
                // Any rotation recycles the passed-in bitmap, so callers must use the returned one
                // afterwards.
                ExifInterface.ORIENTATION_ROTATE_90 -> bit=rotateBitmap(bit, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> bit=rotateBitmap(bit, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> bit=rotateBitmap(bit, 270)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return bit
    }

    private fun rotateBitmap(origin: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(
            origin,
            0,
            0,
            origin.width,
            origin.height,
            matrix,
            true
        )
        // Frees origin's pixels at once; any later use of the caller's original reference fails.
        origin.recycle() // recycle the original bitmap
        return rotatedBitmap
    }

    /**
     * 保存图片至本地背景图路径下
     */
    fun saveBgBitmap(bitmap: Bitmap?, fileName: String?): String {
        // An empty string signals any failure, including null input.
        return if (bitmap == null || fileName == null) return ""
        else saveCropBitmap(bitmap, File(bgDir), fileName)
    }

    fun saveVideoBgBitmap(bitmap: Bitmap?, fileName: String?): String {
        return if (bitmap == null || fileName == null) return ""
        else saveCropBitmap(bitmap, File(videoBgDir), fileName)
    }

    /**
     * 保存图片
     * @param bitmap 要保存的图片
     * @param path 存放地址
     * @param fileName 存放名称
     */
    private fun saveCropBitmap(bitmap: Bitmap?, path: File?, fileName: String?): String {
        // Returns an empty string on null input, when the folder can't be created, or on an
        // IOException. A recycled bitmap is skipped, which leaves an empty file whose path is
        // still returned.
        if (bitmap == null || path == null || fileName == null) return ""

        if (!path.exists()) {
            if (!path.mkdirs()) return ""
        }

        val file = File(path, fileName)
        val absolutePath = file.absolutePath

        return try {
            FileOutputStream(file).use { fos ->
                if (!bitmap.isRecycled){
                    // Quality 100 keeps the crop at full JPEG quality; saving under the same file
                    // name overwrites the earlier file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }
            }
            absolutePath
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * 删除所有背景图
     */
    fun deleteAllFiles() {
        deleteAllFilesInPath(bgDir)
    }

    /**
     * 删除所有视频图
     */
    fun deleteAllVideoFiles() {
        deleteAllFilesInPath(videoBgDir)
    }

    /**
     * 删除指定路径下所有图片
     * @param path 路径名
     */
    private fun deleteAllFilesInPath(path: String){
        val folder = File(path)
        // Clears the folder's contents recursively but keeps the folder itself, unlike
        // FileUtils.deleteFile, which also removes its root.
        if (!folder.exists() || !folder.isDirectory) return

        val files = folder.listFiles() ?: return
        for (file in files) {
            when {
                file.isFile -> file.delete()
                file.isDirectory -> {
                    val folderName = file.absolutePath
                    deleteAllFilesInPath(folderName)
                    // Subfolders are emptied first because File.delete only removes an empty
                    // directory; failed deletions are ignored.
                    file.delete()
                }
            }
        }
    }

    /**
     * 列出文件夹下所有文件
     */
    @JvmStatic
    fun listFilesInPath(filePath: String): List<File> {
        val folder = File(filePath)
        if (!folder.exists() || !folder.isDirectory) {
            return emptyList()
        }

        val files = folder.listFiles() ?: return emptyList()

        // Returns only direct regular files, sorted by name as plain strings, so "10.jpg" comes
        // before "2.jpg". A missing folder or a failed listing gives an empty list.
        return files.filter { it.isFile }.sortedBy { it.name }
    }
}
