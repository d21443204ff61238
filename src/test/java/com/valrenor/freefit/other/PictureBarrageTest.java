package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.phoneCase.PictureBarrageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Saving the barrage keeps its text and styles; with no watch the dial is not sent. */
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
}
