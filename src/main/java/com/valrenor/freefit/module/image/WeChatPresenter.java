package com.valrenor.freefit.module.image;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;

/**
 * Shows the picker's thumbnails and tips for the watch-face image pickers.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean isThumbnail) {
        if (view instanceof ImageView && item != null && item.getPath() != null) {
            ((ImageView) view).setImageURI(Uri.fromFile(new File(item.getPath())));
        }
    }

    @Override
    public void tip(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
