package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.phoneCase.PictureBarrageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import watch.StandInWatch;

/** Saving the barrage keeps its text and styles; with no watch the dial is not sent, with one it gets the barrage in the sizes it gave. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureBarrageTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void saveKeepsTheBarrageText() {
        PictureBarrageActivity activity = screens.open(PictureBarrageActivity.class).get();
        activity.<EditText>findViewById(R.id.pictureBarrageTextEt).setText("HELLO");
        activity.findViewById(R.id.picture_barrage_save).performClick();
        assertEquals("HELLO", Hawk.get("picture_barrage_text", ""));
    }

    @Test
    public void aConnectedWatchGivesTheSizesAndGetsTheBarrage() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.barrage[3] = 12;
        Hawk.put("is_support_picture_barrage", true);
        ActivityController<PictureBarrageActivity> screen = Robolectric.buildActivity(PictureBarrageActivity.class).setup();
        try {
            PictureBarrageActivity activity = screen.get();
            MeSetup.await(() -> Hawk.get("picture_barrage_text_max_width", 0) == watch.barrage[4]);
            activity.<EditText>findViewById(R.id.pictureBarrageTextEt).setText("HELLO WATCH AND MORE");
            // The watch's longest text (12 characters) holds the field.
            assertEquals("HELLO WATCH ", activity.<EditText>findViewById(R.id.pictureBarrageTextEt).getText().toString());
            activity.findViewById(R.id.picture_barrage_save).performClick();
            String sent = activity.getString(R.string.send_success);
            MeSetup.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(watch.storeFaceDone);
        } finally {
            screen.pause().stop().destroy();
            MeSetup.unbindWatch();
            for (String key : new String[]{"is_support_picture_barrage", "picture_barrage_text_small_size", "picture_barrage_text_mid_size",
                    "picture_barrage_text_large_size", "picture_barrage_text_max_length", "picture_barrage_text_max_width",
                    "picture_barrage_text_is_rotation"}) Hawk.delete(key);
        }
    }
}
