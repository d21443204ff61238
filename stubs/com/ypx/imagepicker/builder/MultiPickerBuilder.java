// Stand-in for ypx ImagePicker (JitPack only, not served). It has no picker screen of its own: pick and
// crop hand the choice on to the platform's picker (AndroidX's PickMultipleVisualMedia, images, videos or
// both as the mime types ask, up to the max count), copy each chosen item to a file in the app's cache for
// its path, and give the listener the items; crop cuts the centre of the first to the crop ratio (a JPEG
// beside it, its crop URL). Backing out of the platform's picker answers "cancelled" through onPickFailed.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final Set<MimeType> mimeTypes = new HashSet<>();
    private int maxCount = 1;
    private int cropX = 1, cropY = 1;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) { cropX = x; cropY = y; return this; }
    public MultiPickerBuilder setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }
    public MultiPickerBuilder setColumnCount(int count) { return this; }
    public MultiPickerBuilder mimeTypes(Set<MimeType> types) { mimeTypes.addAll(types); return this; }
    public MultiPickerBuilder mimeTypes(MimeType... types) { mimeTypes.addAll(Arrays.asList(types)); return this; }
    public MultiPickerBuilder filterMimeTypes(MimeType... types) { Arrays.asList(types).forEach(mimeTypes::remove); return this; }
    public MultiPickerBuilder cropSaveInDCIM(boolean inDCIM) { return this; }
    public MultiPickerBuilder cropRectMinMargin(int margin) { return this; }
    public MultiPickerBuilder cropStyle(int style) { return this; }
    public MultiPickerBuilder cropGapBackgroundColor(int color) { return this; }
    public MultiPickerBuilder showCamera(boolean show) { return this; }
    public MultiPickerBuilder setPreview(boolean preview) { return this; }
    public MultiPickerBuilder setPreviewVideo(boolean preview) { return this; }
    public MultiPickerBuilder setVideoSinglePick(boolean single) { return this; }
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) { return this; }
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) { return this; }
    public MultiPickerBuilder setOriginal(boolean original) { return this; }
    public MultiPickerBuilder setDefaultOriginal(boolean original) { return this; }
    public MultiPickerBuilder setSelectMode(int mode) { return this; }
    public MultiPickerBuilder setMaxVideoDuration(long duration) { return this; }
    public MultiPickerBuilder setMinVideoDuration(long duration) { return this; }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        choose(activity, listener, false);
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        choose(activity, listener, true);
    }

    private void choose(Activity activity, OnImagePickCompleteListener listener, boolean crop) {
        Set<MimeType> images = MimeType.ofImage();
        PickVisualMedia.VisualMediaType type = images.containsAll(mimeTypes) ? PickVisualMedia.ImageOnly.INSTANCE
                : Collections.disjoint(images, mimeTypes) ? PickVisualMedia.VideoOnly.INSTANCE : PickVisualMedia.ImageAndVideo.INSTANCE;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<PickVisualMediaRequest>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("ypx.imagepicker",
                new PickMultipleVisualMedia(maxCount), uris -> {
                    launcher[0].unregister();
                    ArrayList<ImageItem> items = new ArrayList<>();
                    try {
                        for (Uri uri : uris) items.add(copied(activity, uri));
                        if (crop && !items.isEmpty()) cut(items.get(0));
                    } catch (Exception e) {
                        items.clear();
                    }
                    if (items.isEmpty()) cancelled(listener);
                    else listener.onImagePickComplete(items);
                });
        launcher[0].launch(new PickVisualMediaRequest(type));
    }

    private static ImageItem copied(Activity activity, Uri uri) throws Exception {
        ImageItem item = new ImageItem();
        File file = File.createTempFile("pick", null, activity.getCacheDir());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        item.path = file.getPath();
        return item;
    }

    private void cut(ImageItem item) throws Exception {
        Bitmap picture = BitmapFactory.decodeFile(item.path);
        int width = picture.getWidth();
        int height = Math.round(width * (float) cropY / cropX);
        if (height > picture.getHeight()) {
            height = picture.getHeight();
            width = Math.round(height * (float) cropX / cropY);
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                (picture.getHeight() - height) / 2, width, height);
        File file = new File(item.path + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        item.cropUrl = file.getPath();
    }

    private static void cancelled(OnImagePickCompleteListener listener) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
        }
    }
}
