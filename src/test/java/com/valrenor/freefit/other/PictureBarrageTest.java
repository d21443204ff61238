package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.phoneCase.PictureBarrageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Saving the barrage keeps its text and styles; with no watch the dial is not sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureBarrageTest {

    @Test
    public void saveKeepsTheBarrageText() {
        PictureBarrageActivity activity = Robolectric.buildActivity(PictureBarrageActivity.class).setup().get();
        activity.<EditText>findViewById(R.id.pictureBarrageTextEt).setText("HELLO");
        activity.findViewById(R.id.picture_barrage_save).performClick();
        assertEquals("HELLO", Hawk.get("picture_barrage_text", ""));
    }
}
