package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.IflyAi;
import com.valrenor.freefit.module.ifly.util.IflyAiViewModel;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import watch.StandInWatch;

/** The watch-face center's AI picture tab (ai_mode 2: SparkChain draws), its picture pushed to the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceAiPictureTest {
    private StandInWatch watch;
    private ActivityController<WatchFaceCenterActivity> center;

    @Before
    public void aiTabAndWatch() throws Exception {
        watch = MeSetup.bindWatch();
        Hawk.put("dial_type", 2); // 240 x 280, square corners
        Hawk.put("ai_mode", 2);
        Hawk.put("HAS_TOKEN", true);
        Hawk.put("hide_center_dial", true);
        Hawk.put("is_support_ai_create_bitmap", true);
    }

    @After
    public void closeTheCenter() {
        if (center != null) center.pause().stop().destroy();
        IflyAiViewModel.unInit();
        App.aiIsConnected = false;
        MeSetup.unbindWatch();
        for (String key : new String[]{"dial_type", "ai_mode", "HAS_TOKEN", "hide_center_dial", "is_support_ai_create_bitmap",
                "DEVICE_MODE_DIAL"}) {
            Hawk.delete(key);
        }
    }

    /** Opens the center on the AI tab, types the description and taps create; answers the tab's view. */
    private View describe(String description) {
        center = Robolectric.buildActivity(WatchFaceCenterActivity.class).setup();
        TabLayout tabs = center.get().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : center.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof WatchFaceCustomAutoCreateBitmapFragment) tab = f.requireView();
        }
        tab.findViewById(R.id.ivPreview).performClick();
        tab.<EditText>findViewById(R.id.ifly_vincent_figure_content_et).setText(description);
        tab.findViewById(R.id.ifly_vincent_figure_create_tv).performClick();
        return tab;
    }

    @Test
    public void aDescribedPictureShowsAndIsPushedToTheWatch() throws Exception {
        IflyAi.connect();
        View tab = describe("a red fox under the moon");

        TextView create = tab.findViewById(R.id.ifly_vincent_figure_create_tv);
        String again = create.getContext().getString(R.string.ifly_ai_vincent_figure_recreate_btn);
        MeSetup.await(() -> again.contentEquals(create.getText()));
        ImageView preview = tab.findViewById(R.id.ivPreview);
        // SparkChain's 512 x 680 picture, cut to the dial's 240:280, drawn from the description: not blank.
        Bitmap picture = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(597, picture.getHeight());
        assertNotEquals(0, picture.getPixel(256, 298));

        tab.findViewById(R.id.ifly_vincent_figure_confirm_tv).performClick();
        tab.findViewById(R.id.tvDialCustomSave).performClick();
        MeSetup.await(() -> watch.storeFaceDone);
        assertEquals(240 * 280 * 2, watch.storeFace.length); // the dial as RGB565
        String sent = create.getContext().getString(R.string.transmission_success);
        MeSetup.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A watch of dial mode 3 takes the picture as the converter's output, sent once the conversion succeeds. */
    @Test
    public void aDialMode3WatchGetsTheConvertedPicture() throws Exception {
        Hawk.put("DEVICE_MODE_DIAL", 3);
        watch.functions[11] = 3;
        IflyAi.connect();
        View tab = describe("a red fox under the moon");

        TextView create = tab.findViewById(R.id.ifly_vincent_figure_create_tv);
        String again = create.getContext().getString(R.string.ifly_ai_vincent_figure_recreate_btn);
        MeSetup.await(() -> again.contentEquals(create.getText()));
        tab.findViewById(R.id.ifly_vincent_figure_confirm_tv).performClick();
        tab.findViewById(R.id.tvDialCustomSave).performClick();
        MeSetup.await(() -> watch.storeFaceDone);
        assertEquals(4 + 240 * 280 * 2, watch.storeFace.length); // the converter's width, height and RGB565
    }

    @Test
    public void withoutTheAiSdkThePictureFailsAndNothingIsSent() throws Exception {
        View tab = describe("a red fox under the moon");

        String failed = tab.getContext().getString(R.string.ifly_ai_vincent_figure_create_bitmap_faied_toast);
        MeSetup.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(tab.<ImageView>findViewById(R.id.ivPreview).getDrawable());
        tab.findViewById(R.id.tvDialCustomSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(watch.storeFace);
    }
}
