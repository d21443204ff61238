/*
 * Turns Android bitmaps into byte payloads for a watch face: 16-bit RGB 565 pixel arrays, BMP
 * files with a bitfields header, a container that holds a background and a thumbnail, and a
 * multi-image package with an offset table. getNew565BitmapBin is the main entry. It rotates the
 * bitmap, reads flags from Hawk storage to pick a format, and routes the pixels through the 565
 * packers and header builders, or through ParTool and integratedImages. Helpers crop, round, scale
 * and overlay bitmaps to build thumbnails and covers. Other methods read assets or files into byte
 * arrays. Frame sizes and frame rate come from static fields on FreeFitDevice, which the jpeg and
 * gif branches read at call time.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Environment;

import com.bluetrum.abpartool.ParTool;
import com.valrenor.freefit.App;
import com.valrenor.freefit.camera.fragments.utils.ImageUtilsKt;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.ifly.util.AiFileUtil;
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and keeps no state, so calls do not depend on each other.
 */
public class ImgToBmpUtil {


    /**
     * bitmap转RGB_565字节数据
     */
    public static byte[] convertBitmap2Bmp(Bitmap mBitmap, int w, int h) {
        // A null bitmap yields null instead of throwing.
        if (mBitmap == null) {
            return null;
        }
        int nBmpWidth = mBitmap.getWidth();
        int nBmpHeight = mBitmap.getHeight();
        byte[] buffer;
        // With both sizes given, the buffer holds 2 bytes per pixel, for example 100x50 gives
        // 10000 bytes; otherwise it has a fixed 134400 bytes. The loop writes the bitmap's own
        // width times height times 2 bytes, so the bitmap must not have more pixels than the
        // buffer holds.
        if (w != 0 && h != 0) {
            buffer = new byte[w * h * 2];
        } else {
            buffer = new byte[134400];
        }
        int width = 0;
        for (int i = 0; i < nBmpHeight; ++i) {
            for (int j = 0; j < nBmpWidth; ++j) {
                // Pixels are read one at a time in row-major order; i is the row and j the column.
                int destPt = mBitmap.getPixel(j, i);
                int b = Color.blue(destPt);
                int g = Color.green(destPt);
                int r = Color.red(destPt);
                // Packs 5 bits of red, 6 of green and 5 of blue, and drops alpha. Pure red
                // (255,0,0) gives 31<<11 = 0xF800, and white gives 0xFFFF.
                int color = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
                // Stores the high byte first, so 0xF800 becomes F8 00.
                buffer[width] = (byte) (color >> 8);
                buffer[width + 1] = (byte) (color & 255);
                width += 2;
            }
        }
        return buffer;
    }

    /**
     * bitmap转RGB_565字节数据后解码并保存为文件
     */
    public static void convertBitmap2BmpFile(Context context, Bitmap mBitmap, int w, int h) {
        // No null check here, unlike convertBitmap2Bmp, so a null bitmap throws.
        int nBmpWidth = mBitmap.getWidth();
        int nBmpHeight = mBitmap.getHeight();
        byte[] buffer;
        if (w != 0 && h != 0) {
            buffer = new byte[w * h * 2];
        } else {
            buffer = new byte[134400];
        }
        int width = 0;
        for (int i = 0; i < nBmpHeight; ++i) {
            for (int j = 0; j < nBmpWidth; ++j) {
                int destPt = mBitmap.getPixel(j, i);
                int b = Color.blue(destPt);
                int g = Color.green(destPt);
                int r = Color.red(destPt);
                int color = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
                buffer[width] = (byte) (color >> 8);
                buffer[width + 1] = (byte) (color & 255);
                width += 2;
            }
        }
        Bitmap mBitmap1 = Bitmap.createBitmap(nBmpWidth, nBmpHeight, Bitmap.Config.RGB_565);
        byte[] pixels = new byte[nBmpWidth * nBmpHeight * 2];
        // Swaps each byte pair, turning the high-byte-first buffer into low-byte-first order
        // before the raw copy into the RGB_565 bitmap. For example F8 00 becomes 00 F8.
        for (int k = 0; k + 1 < pixels.length; k += 2) {
            pixels[k] = buffer[k + 1];
            pixels[k + 1] = buffer[k];
        }
        // The wrapped array has exactly width times height times 2 bytes, which is the byte count
        // of the RGB_565 bitmap.
        mBitmap1.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        // Every call writes to the same fixed name under the "wa" path, so a later call replaces
        // the earlier result.
        ImageScalingUtil.saveBitmapFile(FileUtil.createFilePath(context, "wa") + "/23.jpg", mBitmap1);

    }

    /**
     * Reads the asset named uuid plus ".bin" into one array. An IOException, such as for a missing
     * asset, leaves the result null.
     */
    public static byte[] transBinToByte(Context context, String uuid) {
        AssetManager mAssetManager = context.getResources().getAssets();
        InputStream is;
        byte[] result = null;
        try {
            is = mAssetManager.open(uuid + ".bin");
            // The buffer is sized from available(), and a single read call fills it.
            int lenght = is.available();
            byte[] buf = new byte[lenght];
            DataInputStream dis = new DataInputStream(is);
            dis.read(buf);
            dis.close();
            is.close();
            result = buf;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the path does not exist or when reading throws an IOException.
     */
    public static byte[] transBinFileToByte(Context context, String path) {
        InputStream is;
        byte[] result = null;
        File file = new File(path);
        if (file.exists()) {
            try {
                is = new FileInputStream(path);
                int lenght = is.available();
                byte[] buf = new byte[lenght];
                DataInputStream dis = new DataInputStream(is);
                dis.read(buf);
                dis.close();
                is.close();
                result = buf;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Reads the classpath resource /assets/sun.bin one byte at a time into memory.
     */
    public static byte[] InputStreamToByte(String path) {
        byte[] bytes = null;
        // getResourceAsStream returns null when the resource is absent; is.read then throws, the
        // catch handles it, and the method returns null.
        InputStream is = ImgToBmpUtil.class.getResourceAsStream("/assets/sun.bin");
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        try {
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            bytes = bytestream.toByteArray();
            bytestream.close();
        } catch (Exception ex) {
            try {
                bytestream.close();
            } catch (Exception ignored) {
            }
        } finally {
            try {
                bytestream.close();
            } catch (Exception ignored) {
            }
        }
        return bytes;
    }

    /**
     * 读取文件，生成byte数组
     */
    public static byte[] getBytesByFile(String filePath) {
        File file = new File(filePath);
        // Copies the file in 1024-byte chunks through a growing in-memory stream.
        int BUF_LENGTH = 1024;
        byte[] bytes = null;
        try {
            FileInputStream in = new FileInputStream(file);
            // allocate buffer
            ByteArrayOutputStream bos = new ByteArrayOutputStream(BUF_LENGTH);
            byte[] buffer = new byte[BUF_LENGTH];
            int in2b;
            // Only the in2b bytes actually read are written, so the last partial chunk adds no
            // padding.
            while ((in2b = in.read(buffer)) != -1) {
                bos.write(buffer, 0, in2b);
            }
            in.close();
            bytes = bos.toByteArray();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }


    /**
     * Builds the byte payload for a custom dial. scroWidth and scroHeight are the thumbnail size,
     * dialLeft is its corner radius, and dialMode picks which background files get packed. The
     * stored DEVICE_MODE_DIAL value and the compression and thumbnail-rotation flags choose the
     * container format. Returns null on a null bitmap, on a non-positive thumbnail size where a
     * thumbnail is built, or on missing frame sizes.
     */
    public static byte[] getNew565BitmapBin(Bitmap bitmap, int scroWidth, int scroHeight, int dialLeft, int rotaAngle, Bitmap coverBit, int dialMode) {
        if (bitmap == null) {
            return null;
        }
        // These are copies so that a rotation can swap them without changing the parameters.
        int scros_width = scroWidth;
        int scros_height = scroHeight;

        //相应旋转角度
        if (dialMode != 4 && rotaAngle != 0) {
            // Mode 4 skips pixel rotation and stores a rotation flag in the package instead. A 90
            // or 270 degree turn swaps the thumbnail sides, so 200x300 becomes 300x200.
            bitmap = ImageUtilsKt.rotaAngle(bitmap, rotaAngle);
            if (rotaAngle == 90 || rotaAngle == 270) {
                scros_width = scroHeight;
                scros_height = scroWidth;
            }
        }


        // The size is read after rotation, so a quarter turn swaps the background's width and
        // height too.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pxselBitmap = new int[width * height];
        // Fills the array with ARGB ints in row-major order, with a stride of one row.
        bitmap.getPixels(pxselBitmap, 0, width, 0, 0, width, height);
        // This buffer is filled only on the final path, where DEVICE_MODE_DIAL is not 2.
        int[] thumbnailPixels = new int[scros_width * scros_height];

        List<byte[]> mArrays = new ArrayList<>();
        // A stored value of 2 selects the ParTool and package formats. Any other value, including
        // the default 0, falls through to the container built at the end.
        if (Hawk.get("DEVICE_MODE_DIAL", 0) == 2) {
            System.out.println("trace----------------DEVICE_MODE_DIAL==2");
            // The default interval is 200. integratedImages writes it as two little-endian header
            // bytes, so 200 becomes C8 00.
            int jpeg_interval = Hawk.get("watch_faces_custom_interval", 200);
            // Mode 4 packs one ParTool image with a compressed header, plus the stored rotation
            // flag, which defaults to true.
            if (dialMode == 4) {
                System.out.println("trace----------rotaAngle===" + rotaAngle);
                boolean isRota = Hawk.get("picture_barrage_text_is_rotation", true);
                mArrays.add(bitmapToByte(bitmap, true, false, isRota));
                return integratedImages(mArrays, dialMode, isRota, jpeg_interval);
            }
            // On this path the package ends with a cover drawn over a rounded thumbnail of the
            // background.
            if (Hawk.get("is_support_thumbnail_rotation", false)) {
                // A zero or negative thumbnail side returns null before any drawing.
                if (scros_width <= 0 || scros_height <= 0) {
                    System.out.println("check-----------scroWidth==" + scros_width + "--" + scros_height);
                    return null;
                }
                // 封面叠加在圆角背景上的缩略图
                byte[] coverBytes = bitmapToByte(mergeBitmaps(coverBit, getRoundBitmapByShader(bitmap, scros_width, scros_height, dialLeft, 0, Color.parseColor("#00000000"))), true, false, true);
                if (coverBytes == null) {
                    System.out.println("check-----------scros==null");
                    return null;
                }
                if (Hawk.get("is_support_custom_dial_bg_compression", false)) {
                    // Encodes the background once as a probe and discards the result. A null
                    // result stops the build before any frame files are read.
                    if (bitmapToByte(bitmap, false, false, false) == null) {
                        return null;
                    }
                    if (dialMode == 3 || dialMode == 5) {
                        // The stored interval defaults to 1000 divided by the frame rate, so 25
                        // frames gives 40 ms.
                        jpeg_interval = Hawk.get("jpeg_interval", (int) (1000.0f / FreeFitDevice.jpegFrame));
                        List<File> resultStrFiles = ImagePickerUtils.listFilesInPath(ImagePickerUtils.getVideoBgDir());
                        // Returns null while the device jpeg size is unset. No frames have been
                        // encoded yet at this point.
                        if (FreeFitDevice.jpegWidth == 0 || FreeFitDevice.jpegHeight == 0) {
                            System.out.println("trace------------FreeFitDevice.jpegWidth == 0");
                            return null;
                        }
                        for (File resultStrFile : resultStrFiles) {
                            // Each file in the video background folder is center-cropped to the
                            // device jpeg size with its corner value, then rotated by the same
                            // angle as the background.
                            Bitmap jpgBit = ImageUtilsKt.centerCrop(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), FreeFitDevice.jpegWidth, FreeFitDevice.jpegHeight, FreeFitDevice.jpegCorner);
                            mArrays.add(ImageUtilsKt.toJpeg(ImageUtilsKt.rotaAngle(jpgBit, rotaAngle), 80, 10, FreeFitDevice.jpegMaxSize));
                        }
                    } else if (dialMode == 6 || dialMode == 7) {
                        jpeg_interval = Hawk.get("jpeg_interval", (int) (1000.0f / FreeFitDevice.jpegFrame));
                        List<File> resultStrFiles = ImagePickerUtils.listFilesInPath(ImagePickerUtils.getVideoBgDir());
                        for (File resultStrFile : resultStrFiles) {
                            byte[] bitmapBytes;
                            // Frames are cropped only when the gif-with-video flag is false and
                            // the gif size is known. The flag defaults to true, so by default
                            // frames are encoded at their decoded size.
                            if (Hawk.get("is_gif_watchface_with_video", true) || FreeFitDevice.gifWidth == 0 || FreeFitDevice.gifHeight == 0) {
                                bitmapBytes = bitmapToByte(ImageUtilsKt.rotaAngle(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), rotaAngle), false, false, false);
                            } else {
                                bitmapBytes = bitmapToByte(ImageUtilsKt.rotaAngle(ImageUtilsKt.centerCrop(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), FreeFitDevice.gifWidth, FreeFitDevice.gifHeight, FreeFitDevice.gifCorner), rotaAngle), false, false, false);
                            }
                            // The length is read for logging, so a null encoding throws here
                            // instead of reaching the package.
                            System.out.println("trace-------------bitmapBytes.length==" + bitmapBytes.length + "--" + FreeFitDevice.gifWidth + "--" + FreeFitDevice.gifHeight);
                            mArrays.add(bitmapBytes);
                        }
                    } else if (dialMode == 2) {
                        // Mode 2 packs every file in the background folder, in the order
                        // listFilesInPath returns, each rotated and ParTool-encoded.
                        List<File> resultStrFiles = ImagePickerUtils.listFilesInPath(ImagePickerUtils.getBgDir());
                        for (File resultStrFile : resultStrFiles) {
                            mArrays.add(bitmapToByte(ImageUtilsKt.rotaAngle(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), rotaAngle), false, false, false));
                        }
                    } else {
                        // Other modes pack the single rotated background.
                        mArrays.add(bitmapToByte(bitmap, false, false, false));
                    }
                    // The cover goes last, after all frames, and the package records the rotation
                    // flag as true.
                    mArrays.add(coverBytes);
                    return integratedImages(mArrays, dialMode, true, jpeg_interval);
                }
                // Without compression, the result is a bottom-up BMP of the background followed
                // directly by the cover bytes.
                return getRoteBin(getBin(addBMP_RGB_565BottomUp(pxselBitmap, width, height), width, height), coverBytes);
            }
            if (Hawk.get("is_support_custom_dial_bg_compression", false)) {
                if (dialMode == 3 || dialMode == 5) {
                    jpeg_interval = Hawk.get("jpeg_interval", (int) (1000.0f / FreeFitDevice.jpegFrame));
                    List<File> resultStrFiles = ImagePickerUtils.listFilesInPath(ImagePickerUtils.getVideoBgDir());
                    // An empty frame list also returns null here; the resultStrFiles.get(0) call
                    // below depends on that check.
                    if (FreeFitDevice.jpegWidth == 0 || FreeFitDevice.jpegHeight == 0 || resultStrFiles.isEmpty()) {
                        System.out.println("trace------------FreeFitDevice.jpegWidth == 0");
                        return null;
                    }
                    for (File resultStrFile : resultStrFiles) {
                        Bitmap jpgBit = ImageUtilsKt.centerCrop(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), FreeFitDevice.jpegWidth, FreeFitDevice.jpegHeight, FreeFitDevice.jpegCorner);
                        mArrays.add(ImageUtilsKt.toJpeg(ImageUtilsKt.rotaAngle(jpgBit, rotaAngle), 80, 10, FreeFitDevice.jpegMaxSize));
                    }
                    // 第一帧做圆角处理后追加在末尾
                    mArrays.add(bitmapToByte(ImageUtilsKt.rotaAngle(getRoundBitmapByShader(BitmapFactory.decodeFile(resultStrFiles.get(0).getAbsolutePath()), scros_width, scros_height, dialLeft, 0, Color.parseColor("#00000000")), rotaAngle), false, false, false));
                } else if (dialMode == 6 || dialMode == 7) {
                    jpeg_interval = Hawk.get("jpeg_interval", (int) (1000.0f / FreeFitDevice.jpegFrame));
                    List<File> resultStrFiles = ImagePickerUtils.listFilesInPath(ImagePickerUtils.getVideoBgDir());
                    for (File resultStrFile : resultStrFiles) {
                        byte[] bitmapBytes;
                        // Same frame rules as the rotating-thumbnail branch: cropping to the gif
                        // size happens only when the flag is false and both sizes are set.
                        if (Hawk.get("is_gif_watchface_with_video", true) || FreeFitDevice.gifWidth == 0 || FreeFitDevice.gifHeight == 0) {
                            bitmapBytes = bitmapToByte(ImageUtilsKt.rotaAngle(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), rotaAngle), false, false, false);
                        } else {
                            bitmapBytes = bitmapToByte(ImageUtilsKt.rotaAngle(ImageUtilsKt.centerCrop(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), FreeFitDevice.gifWidth, FreeFitDevice.gifHeight, FreeFitDevice.gifCorner), rotaAngle), false, false, false);
                        }
                        System.out.println("trace-------------bitmapBytes.length==" + bitmapBytes.length + "--" + FreeFitDevice.gifWidth + "--" + FreeFitDevice.gifHeight);
                        mArrays.add(bitmapBytes);
                    }
                } else if (dialMode == 2) {
                    List<File> resultStrFiles = ImagePickerUtils.listFilesInPath(ImagePickerUtils.getBgDir());
                    for (File resultStrFile : resultStrFiles) {
                        mArrays.add(bitmapToByte(ImageUtilsKt.rotaAngle(BitmapFactory.decodeFile(resultStrFile.getAbsolutePath()), rotaAngle), false, false, false));
                    }
                } else {
                    mArrays.add(bitmapToByte(bitmap, false, false, false));
                }
                // The rotation flag in this package is false.
                return integratedImages(mArrays, dialMode, false, jpeg_interval);
            }
            // With no compression and no thumbnail rotation, the result is a plain 16-bit BMP of
            // the background.
            return getBin(addBMP_RGB_565BottomUp(pxselBitmap, width, height), width, height);
        }
        // When DEVICE_MODE_DIAL is not 2, a thumbnail is required, so a non-positive side returns
        // null.
        if (scros_width <= 0 || scros_height <= 0) {
            System.out.println("check-----------scroWidth==" + scros_width + "--" + scros_height);
            return null;
        }
        //bitmap转bin
        getRoundBitmapByShader(bitmap, scros_width, scros_height, dialLeft, 0, Color.parseColor("#000000")).getPixels(thumbnailPixels, 0, scros_width, 0, 0, scros_width, scros_height);
        // Both images are packed top-down with the high byte first, then wrapped with their sizes
        // in the two-image container.
        return getBin(addBMP_RGB_565(pxselBitmap, width, height), addBMP_RGB_565(thumbnailPixels, scros_width, scros_height), width, height, scros_width, scros_height);
    }
    
    /**
     * Chip branch 1 goes to the Parv3 encoder, which takes no byte-compression flag;
     * isByteCompress applies only on other branches.
     */
    private static byte[] bitmapToByte(Bitmap imgBitBefDial, boolean isNeedCompressHeader, boolean isAddit, boolean isByteCompress) {
        if (Hawk.get("platform_chip_branch", 0) == 1) {//ParV3
            return ParTool.bitmapToParv3(imgBitBefDial, isNeedCompressHeader, isAddit);
        } else {
            return ParTool.bitmapToPar(imgBitBefDial, isNeedCompressHeader, isAddit, isByteCompress);
        }
    }

    /**
     * Builds a 32-byte header, then one 4-byte absolute offset per entry, then the entries back to
     * back. Returns null for a null or empty list.
     */
    private static byte[] integratedImages(List<byte[]> mArrays, int dialMode, boolean isRota, int interval) {
        if (mArrays == null || mArrays.isEmpty()) {
            return null;
        }
        List<Integer> positionList = new ArrayList<>();
        int count = mArrays.size();
        int totalSize = 0;
        // Offsets are first kept relative to the data start. Sizes 100 and 50 give 0 and 100, with
        // a total of 150. A null entry throws here when its length is read.
        for (int i = 0; i < count; i++) {
            positionList.add(totalSize);
            totalSize += mArrays.get(i).length;
        }
        // Catches a total that wrapped negative after adding large entries.
        if (totalSize < 0) {
            return null;
        }
        // Two entries give a header of 32 + 8 = 40, offsets 40 and 140, and an array of 190 bytes.
        int headerPosition = 32 + count * 4;
        byte[] bits = new byte[headerPosition + totalSize];
        int position = 32;
        // Count and mode each take one byte, so values above 255 keep only their low 8 bits. Bytes
        // 5 to 7 and 12 to 31 stay zero.
        bits[0] = (byte) (count & 0xFF);
        bits[1] = (byte) (dialMode & 0xFF);
        bits[2] = (byte) (interval & 0xFF);
        bits[3] = (byte) (interval >> 8 & 0xFF);
        bits[4] = (byte) (isRota ? 1 : 0);
        // The little-endian total counts payload bytes only, without the header.
        bits[8] = (byte) (totalSize & 0xFF);
        bits[9] = (byte) (totalSize >> 8 & 0xFF);
        bits[10] = (byte) (totalSize >> 16 & 0xFF);
        bits[11] = (byte) (totalSize >> 24 & 0xFF);
        for (int i = 0; i < count; i++) {
            // Adding headerPosition turns each relative position into an offset from the start of
            // the array.
            bits[position++] = (byte) ((positionList.get(i) + headerPosition) & 0xFF);
            bits[position++] = (byte) ((positionList.get(i) + headerPosition) >> 8 & 0xFF);
            bits[position++] = (byte) ((positionList.get(i) + headerPosition) >> 16 & 0xFF);
            bits[position++] = (byte) ((positionList.get(i) + headerPosition) >> 24 & 0xFF);
        }
        for (int i = 0; i < count; i++) {
            // After the offset loop, position equals headerPosition, so payloads begin exactly
            // where the first offset points.
            System.arraycopy(mArrays.get(i), 0, bits, position, mArrays.get(i).length);
            position = position + mArrays.get(i).length;
        }
        return bits;
    }

    private static void saveBin(byte[] bitBuf) {
        // Writes to the app's external music folder under bitmap/my_image.bin, using the same name
        // on every call.
        String savePath = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
        File file = AiFileUtil.createFile(savePath + "/bitmap", "my_image" + ".bin", true);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(bitBuf);
            outputStream.flush();
            System.out.println("trace---------------saveBin 成功" + savePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("trace---------------saveBin失败");
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("trace---------------saveBin失败");
            }
        }
    }

    private static void saveBitmap(Bitmap bitmap) {
        try {
            String savePath = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
            // A timestamp in the name gives each call its own PNG file.
            File file = AiFileUtil.createFile(savePath + "/bitmap", "my_image" + System.currentTimeMillis() + ".png", true);
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            System.out.println("trace---------------saveBitmap 成功" + savePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("trace---------------saveBitmap失败");
        }
    }

    private static void saveBitmap(byte[] bitmap) {
        try {
            String savePath = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
            // The given bytes are written as they are, under a timestamped name ending in .png.
            File file = AiFileUtil.createFile(savePath + "/bitmap", "my_image" + System.currentTimeMillis() + ".png", true);
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bitmap);
            outputStream.flush();
            outputStream.close();
            System.out.println("trace---------------saveBitmap 成功" + savePath);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("trace---------------saveBitmap失败");
        }
    }

    private static Bitmap mergeBitmaps(Bitmap topBitmap, Bitmap BottomBitmap) {
        // The canvas takes the larger width and the larger height of the two images. The bottom
        // image is drawn first, so the top image covers it. Both are centered with integer
        // division: a 100x120 image on a 200x200 canvas lands at (50,40).
        int width = Math.max(topBitmap.getWidth(), BottomBitmap.getWidth());
        int height = Math.max(topBitmap.getHeight(), BottomBitmap.getHeight());
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(BottomBitmap, (width - BottomBitmap.getWidth()) / 2, (height - BottomBitmap.getHeight()) / 2, null);
        canvas.drawBitmap(topBitmap, (width - topBitmap.getWidth()) / 2, (height - topBitmap.getHeight()) / 2, null);
        return newBitmap;
    }

    public static Bitmap mergeBitmapsLeftAndRight(Bitmap topBitmap, Bitmap BottomBitmap) {
        if (topBitmap.getHeight() != BottomBitmap.getHeight()) {
            // A different height makes the right image rescale to the left image's height, keeping
            // its aspect ratio. A 100x50 image next to a height of 100 becomes 200x100, with zero
            // corner radius and a transparent fill.
            BottomBitmap = ImgToBmpUtil.getRoundBitmapByShader(BottomBitmap, (int) ((BottomBitmap.getWidth() * 1.0f * topBitmap.getHeight()) / BottomBitmap.getHeight()), topBitmap.getHeight(), 0, 0, Color.parseColor("#00000000"));
        }
        // The images sit side by side from y = 0, and the width is the sum of both widths.
        int width = topBitmap.getWidth() + BottomBitmap.getWidth();
        int height = Math.max(topBitmap.getHeight(), BottomBitmap.getHeight());
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(topBitmap, 0, 0, null);
        canvas.drawBitmap(BottomBitmap, topBitmap.getWidth(), 0, null);
        return newBitmap;
    }

    public static Bitmap mergeScaleBitmaps(Bitmap topBitmap, Bitmap BottomBitmap, float topScale) {
        int width = Math.max(topBitmap.getWidth(), BottomBitmap.getWidth());
        int height = Math.max(topBitmap.getHeight(), BottomBitmap.getHeight());
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(BottomBitmap, (width - BottomBitmap.getWidth()) / 2, (height - BottomBitmap.getHeight()) / 2, null);
        // When the bottom image sets the canvas height, the top image is centered in a height
        // scaled by topScale. With height 400 and scale 0.8, a top image 100 high goes to y = 110
        // instead of 150. Horizontal centering is unchanged.
        if (height == BottomBitmap.getHeight()) {
            height = (int) (height * topScale);
        }
        canvas.drawBitmap(topBitmap, (width - topBitmap.getWidth()) / 2, (height - topBitmap.getHeight()) / 2, null);
        return newBitmap;
    }

    /**
     * 图片四角圆角化
     * Bitmap bitmap圆角化的bitmap，int w/h宽度和高度，int rx圆角的弧度，int c边框宽度，int bg背景颜色
     */
    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int w, int h, int rx, int c, int bg) {
        // Returns null for a null bitmap. Otherwise the result is always w by h, even where the
        // corners stay bare.
        if (bitmap == null) {
            return null;
        }
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        float sW = w * 1.0f / bWidth;
        float sH = h * 1.0f / bHeight;

        Bitmap oBitmap = null;
        int x = 0;
        int y = 0;
        // Center-crops to the target aspect ratio. For a 400x400 source and a 200x100 target, sW
        // is 0.5 and sH is 0.25. The full width is kept and mHeight = 100 / 0.5 = 200, so a
        // 400x200 crop is taken at y = 100.
        if (sW > sH) {
            int mHeight = (int) (h / sW);
            y = Math.abs((int) ((bHeight - mHeight) / 2.0f));
            oBitmap = Bitmap.createBitmap(bitmap, x, y, bWidth, mHeight);
        } else {
            int mWidth = (int) (w / sH);
            x = Math.abs((int) ((bWidth - mWidth) / 2.0f));
            oBitmap = Bitmap.createBitmap(bitmap, x, y, mWidth, bHeight);
        }

        Matrix matrix = new Matrix();
        // Scales the crop to exactly w by h. In the example, both factors are 0.5.
        matrix.setScale(w * 1.0f / oBitmap.getWidth(), h * 1.0f / oBitmap.getHeight());

        Bitmap radioBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(radioBitmap);
        // The background color shows in the corners outside the rounded rectangle; a transparent
        // color leaves them clear.
        canvas.drawColor(bg);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // CLAMP repeats the edge pixels, so rounding at the bounds leaves no gaps.
        BitmapShader shader = new BitmapShader(oBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle is inset by the border width c, and rx is used as both the x and the y
        // radius.
        RectF rect = new RectF(c, c, w - c, h - c);
        canvas.drawRoundRect(rect, rx, rx, paint);
        // A positive c adds a stroke of that width in a fixed color, centered on the rectangle's
        // edge.
        if (c > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.parseColor("#00AAFF"));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(c);
            borderPaint.setAntiAlias(true);
            canvas.drawRoundRect(rect, rx, rx, borderPaint);
        }
        return radioBitmap;
    }

    /**
     * 按比例缩放并居中绘制到w*h的画布上
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        if (bitmap == null) {
            return null;
        }
        float sW = w * 1.0f / bitmap.getWidth();
        float sH = h * 1.0f / bitmap.getHeight();
        // The smaller factor makes the whole image fit. A 400x200 image in a 200x200 canvas scales
        // by 0.5 to 200x100 and sits at y = 50, with transparent bands above and below.
        float scale = Math.min(sW, sH);

        int dW = Math.round(bitmap.getWidth() * scale);
        int dH = Math.round(bitmap.getHeight() * scale);

        Bitmap radioBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(radioBitmap);
        float dX = (w - dW) / 2.0f;
        float dY = (h - dH) / 2.0f;
        RectF dsc = new RectF(dX, dY, dX + dW, dY + dH);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawBitmap(bitmap, null, dsc, paint);

        return radioBitmap;
    }


    /**
     * RGB_565格式
     */
    private static byte[] addBMP_RGB_565(int[] pxselBitmap, int w, int h) {
        //图像数据大小
        byte[] buffer = new byte[w * 2 * h];
        int width = 0;//打上rgb标签后的buffer
        // Walks every entry of the array, so it must hold at least w times h pixels. Alpha is
        // dropped.
        for (int i : pxselBitmap) {
            int r = i >> 16 & 255;
            int g = i >> 8 & 255;
            int b = i & 255;
            // Builds the same 5-6-5 value with shifts. For r = 255, g = 128, b = 0: 31 shifted by
            // 6 and OR 32 gives 2016, and shifted by 5 that is 0xFC00.
            short sh565 = (short) (r >> 3);
            sh565 <<= 6;
            sh565 |= g >> 2;
            sh565 <<= 5;
            sh565 |= b >> 3;
            // The high byte comes first, so 0xFC00 becomes FC 00.
            buffer[width] = (byte) (sh565 >> 8);
            buffer[width + 1] = (byte) sh565;
            width += 2;
        }
        return buffer;
    }

    /**
     * RGB_565格式 颠倒转化
     */
    private static byte[] addBMP_RGB_565BottomUp(int[] pxselBitmap, int w, int h) {
        //图像数据大小
        byte[] buffer = new byte[w * 2 * h];
        int width = 0;//打上rgb标签后的buffer
        // Walks rows from last to first, and left to right within each row, which is the bottom-up
        // row order of a BMP with positive height.
        int height = pxselBitmap.length - 1;
        while (height >= 0) {
            // forMax is the index just before the row's start. For w = 3 and 6 pixels, the rows
            // run over indices 3 to 5 and then 0 to 2. The array length must be a multiple of w.
            int forMax = height - w;
            for (int i = forMax + 1; i <= height; i++) {
                int pixel = pxselBitmap[i];
                int r = pixel >> 16 & 255;
                int g = pixel >> 8 & 255;
                int b = pixel & 255;
                short sh565 = (short) (r >> 3);
                sh565 <<= 6;
                sh565 |= g >> 2;
                sh565 <<= 5;
                sh565 |= b >> 3;
                // The low byte comes first here, unlike addBMP_RGB_565, which matches BMP's
                // little-endian pixel words.
                buffer[width] = (byte) sh565;
                buffer[width + 1] = (byte) (sh565 >> 8);
                width += 2;
            }
            height = forMax;
        }
        return buffer;
    }

    /**
     * The layout is a 32-byte header, then the background, then the thumbnail, then an 8-byte
     * trailer. The total is 40 plus both data lengths.
     */
    private static byte[] getBin(byte[] array, byte[] array1, int width, int height, int mWidth, int mHeight) {
        int arrayLen = array.length;
        int bmpLen = array1.length;
        int arrayLen1 = 40 + arrayLen + bmpLen;
        byte[] bytes = new byte[arrayLen1];

        // Fixed signature bytes. The trailer repeats the first five of them.
        bytes[0] = (byte) 119;
        bytes[1] = (byte) 102;
        bytes[2] = (byte) 95;
        bytes[3] = (byte) 100;
        bytes[4] = (byte) 95;
        bytes[5] = (byte) 115;
        bytes[6] = (byte) -120;
        bytes[7] = (byte) -119;
        // Bytes 8 to 11 hold 32 as a little-endian int, the offset where the background data
        // starts.
        bytes[8] = (byte) 32;
        bytes[9] = (byte) 0;
        bytes[10] = (byte) 0;
        bytes[11] = (byte) 0;

        // The thumbnail offset: with a 20000-byte background, it is 20032.
        int bytesLen0 = 32 + arrayLen;//bmp偏移量
        bytes[12] = (byte) bytesLen0;
        bytes[13] = (byte) (bytesLen0 >> 8);
        bytes[14] = (byte) (bytesLen0 >> 16);
        bytes[15] = (byte) (bytesLen0 >> 24);
        // The stored total includes the 8-byte trailer.
        bytes[16] = (byte) arrayLen1;
        bytes[17] = (byte) (arrayLen1 >> 8);
        bytes[18] = (byte) (arrayLen1 >> 16);
        bytes[19] = (byte) (arrayLen1 >> 24);
        // Sizes are stored as 16-bit little-endian values, so anything above 65535 keeps only its
        // low 16 bits. Bytes 28 to 31 stay zero.
        bytes[20] = (byte) width;
        bytes[21] = (byte) (width >> 8);
        bytes[22] = (byte) height;
        bytes[23] = (byte) (height >> 8);
        bytes[24] = (byte) mWidth;
        bytes[25] = (byte) (mWidth >> 8);
        bytes[26] = (byte) mHeight;
        bytes[27] = (byte) (mHeight >> 8);
        System.arraycopy(array, 0, bytes, 32, arrayLen);
        System.arraycopy(array1, 0, bytes, 32 + arrayLen, bmpLen);

        // The trailer starts right after the thumbnail and ends with two zero bytes.
        int bytesLen1 = 32 + arrayLen + bmpLen;//end标识起始位置
        bytes[bytesLen1] = (byte) 119;
        bytes[bytesLen1 + 1] = (byte) 102;
        bytes[bytesLen1 + 2] = (byte) 95;
        bytes[bytesLen1 + 3] = (byte) 100;
        bytes[bytesLen1 + 4] = (byte) 95;
        bytes[bytesLen1 + 5] = (byte) 101;
        bytes[bytesLen1 + 6] = (byte) 0;
        bytes[bytesLen1 + 7] = (byte) 0;
        return bytes;
    }

    /**
     * Concatenates the two arrays, the first one first, with no header or separator.
     */
    private static byte[] getRoteBin(byte[] array, byte[] array1) {
        int arrayLen = array.length;
        int bmpLen = array1.length;
        byte[] bytes = new byte[arrayLen + bmpLen];
        System.arraycopy(array, 0, bytes, 0, arrayLen);
        System.arraycopy(array1, 0, bytes, arrayLen, bmpLen);
        return bytes;
    }

    private static byte[] getBin(byte[] array, int width, int height) {
        // 14 bytes of file header plus 56 bytes of info header put the pixel data at offset 70.
        // For 10000 pixel bytes, the file size is 10070.
        byte[] file = addBMPImageHeader(70 + array.length, 70);
        byte[] info = addBMPImageInfosHeader(width, height);
        byte[] result = new byte[70 + array.length];
        System.arraycopy(file, 0, result, 0, file.length);
        System.arraycopy(info, 0, result, 14, info.length);
        System.arraycopy(array, 0, result, 70, array.length);
        return result;
    }

    private static byte[] addBMPImageHeader(int size, int len) {
        byte[] buffer = new byte[14];
        // The BMP signature, followed by the little-endian file size in bytes 2 to 5. The reserved
        // bytes 6 to 9 stay zero.
        buffer[0] = 0x42;
        buffer[1] = 0x4D;
        buffer[2] = (byte) size;
        buffer[3] = (byte) (size >> 8);
        buffer[4] = (byte) (size >> 16);
        buffer[5] = (byte) (size >> 24);
        // The pixel data offset field is fixed at 70, which matches where getBin copies the
        // pixels.
        buffer[10] = (byte) 70;
        return buffer;
    }

    private static byte[] addBMPImageInfosHeader(int w, int h) {
        byte[] buffer = new byte[56];
        // 0x38 is 56, the size of this header.
        buffer[0] = (byte) 0x38;
        buffer[4] = (byte) w;
        buffer[5] = (byte) (w >> 8);
        buffer[6] = (byte) (w >> 16);
        buffer[7] = (byte) (w >> 24);
        // A positive height marks bottom-up rows, which is why addBMP_RGB_565BottomUp feeds
        // getBin.
        buffer[8] = (byte) h;
        buffer[9] = (byte) (h >> 8);
        buffer[10] = (byte) (h >> 16);
        buffer[11] = (byte) (h >> 24);
        // One plane and 16 bits per pixel. Compression value 3 is BI_BITFIELDS, which makes
        // readers use the color masks below.
        buffer[12] = (byte) 0x01;
        buffer[14] = (byte) 0x10;

        buffer[16] = (byte) 0x3;
        // The two resolution fields get fixed little-endian values, and the image size field stays
        // zero.
        buffer[24] = (byte) 0xe0;
        buffer[25] = (byte) 0x1;
        buffer[28] = (byte) 0x02;
        buffer[29] = (byte) 0x03;
        // RGB565掩码
        buffer[41] = (byte) 0xf8;
        // Read as little-endian words, the masks are red 0xF800, green 0x07E0 and blue 0x001F, the
        // same 5-6-5 layout the packers produce. The alpha mask stays zero.
        buffer[44] = (byte) 0xe0;
        buffer[45] = (byte) 0x07;
        buffer[48] = (byte) 0x1f;
        return buffer;
    }
}
