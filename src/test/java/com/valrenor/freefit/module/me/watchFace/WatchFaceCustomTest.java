package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import watch.StandInWatch;

/** The watch-face center's custom tab: a picture from the album, cropped to the dial, pushed to the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceCustomTest {
    private StandInWatch watch;
    private ActivityController<WatchFaceCenterActivity> center;

    @Before
    public void customTabAndWatch() throws Exception {
        watch = MeSetup.bindWatch();
        Hawk.put("dial_type", 2); // 240 x 280
        Hawk.put("hide_center_dial", true);
    }

    @After
    public void closeTheCenter() {
        if (center != null) center.pause().stop().destroy();
        MeSetup.unbindWatch();
        Hawk.delete("dial_type");
        Hawk.delete("hide_center_dial");
        Hawk.delete("is_support_dial_video");
        Hawk.delete("DEVICE_MODE_DIAL");
    }

    /** Opens the center on the custom tab (a fragment of the given class), picks a blue album photo and crops it; answers the tab's view. */
    private View pickAlbumPhoto(Class<? extends Fragment> customTab) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        Bitmap beach = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        beach.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            beach.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        center = Robolectric.buildActivity(WatchFaceCenterActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : center.get().getSupportFragmentManager().getFragments()) {
            if (customTab.isInstance(f)) tab = f.requireView();
        }

        // The album is picked from the sheet; the picker answers with the photo.
        tab.findViewById(R.id.ivPreviewLl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhotoAlbum).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(center.get()).getNextStartedActivityForResult();
        shadowOf(center.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The crop screen writes the cut picture to the app's file and answers.
        ShadowActivity.IntentForResult crop = shadowOf(center.get()).getNextStartedActivityForResult();
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        shadowOf(center.get()).receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(),
                shadowOf(cropper.get()).getResultIntent());
        cropper.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    @Test
    public void anAlbumPictureIsCroppedToTheDialAndSentToTheWatch() throws Exception {
        View tab = pickAlbumPhoto(WatchFaceCustomFragment.class);

        // 400 x 300 cut to the dial's 240:280.
        Bitmap shown = ((BitmapDrawable) tab.<ImageView>findViewById(R.id.ivPreview).getDrawable()).getBitmap();
        assertEquals(257, shown.getWidth());
        assertEquals(300, shown.getHeight());
        tab.findViewById(R.id.tvDialCustomSave).performClick();
        MeSetup.await(() -> watch.storeFaceDone);
        assertEquals(240 * 280 * 2, watch.storeFace.length);
    }

    /** A watch of dial mode 3 takes the face as the converter's output, sent once the conversion succeeds. */
    @Test
    public void aDialMode3WatchGetsTheConvertedPicture() throws Exception {
        Hawk.put("is_support_dial_video", true);
        Hawk.put("DEVICE_MODE_DIAL", 3);
        watch.functions[11] = 3;
        View tab = pickAlbumPhoto(WatchFaceCustomAllFragment.class);

        tab.findViewById(R.id.tvDialCustomSave).performClick();
        MeSetup.await(() -> watch.storeFaceDone);
        assertEquals(4 + 240 * 280 * 2, watch.storeFace.length); // the converter's width, height and RGB565
        String sent = tab.getContext().getString(R.string.transmission_success);
        MeSetup.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }
}
