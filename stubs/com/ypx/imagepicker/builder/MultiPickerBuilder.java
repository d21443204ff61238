// Stand-in for ypx ImagePicker (JitPack only, not served). It keeps the options it is given and has
// no picker screen: pick and crop answer "cancelled" through onPickFailed.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final Set<MimeType> mimeTypes = new HashSet<>();
    private int maxCount = 1;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) { return this; }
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
        cancelled(listener);
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        cancelled(listener);
    }

    private static void cancelled(OnImagePickCompleteListener listener) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
        }
    }
}
