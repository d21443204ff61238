package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.phoneCase.view.MarqueeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeViewTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theBarrageTextBecomesAnUprightBitmapClippedToTheScreenWidth() {
        Activity activity = screens.open(Activity.class).get();
        MarqueeView view = new MarqueeView(activity, null);
        view.setText("HELLO");
        view.setTextColor(Color.RED);
        view.setTextSizePx(40f);

        Bitmap wide = view.textToBitmap(4, 1000);
        // Turned by 90 degrees for the watch: the text runs down the bitmap.
        assertTrue(wide.getHeight() > wide.getWidth());
        boolean red = false;
        for (int y = 0; y < wide.getHeight() && !red; y++)
            for (int x = 0; x < wide.getWidth() && !red; x++)
                red = Color.red(wide.getPixel(x, y)) > 200 && Color.alpha(wide.getPixel(x, y)) > 200;
        assertTrue(red);

        Bitmap clipped = view.textToBitmap(4, 30);
        assertEquals(30, clipped.getHeight());
    }
}
