package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import phone.Screen;

import watch.StandInWatch;

/** The receipt-code list shows the kinds the watch supports (0xA0), and a code set on one goes to the watch. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptCodeActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        MeSetup.unbindWatch();
    }

    @Test
    public void aNewWatchListsTheKindsItSupportsAndItsFirstCodeCanBeSet() throws Exception {
        // A new watch holds no codes; the list names the receipt kinds (type 1) it supports, not its own-code kinds.
        StandInWatch watch = MeSetup.bindWatch();
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class).putExtra("type", 1);
        ReceiptCodeActivity codes = screens.open(ReceiptCodeActivity.class, receipt).get();
        RecyclerView list = codes.findViewById(R.id.recyclerView);
        MeSetup.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList(codes.getString(R.string.we_chat), codes.getString(R.string.qr_code_alipay),
                        codes.getString(R.string.qr_code_paypal), codes.getString(R.string.qr_code_other)),
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());

        // The first, WeChat, is set from a scan.
        Screen.row(list, 0).performClick();
        MyQRCodeActivity wechat = screens.open(codes, MyQRCodeActivity.class);
        wechat.findViewById(R.id.my_qr_scan).performClick();
        shadowOf(wechat).receiveResult(shadowOf(wechat).getNextStartedActivity(), 3,
                new Intent().putExtra("qr_content", "wxp://f2f0example"));
        MeSetup.await(() -> "wxp://f2f0example".equals(watch.qrCodes.get(1 << 8 | 1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedCodeGoesToTheWatchAndShowsAsAQrCode() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        Intent alipay = new Intent(RuntimeEnvironment.getApplication(), MyQRCodeActivity.class).putExtra("type", 1)
                .putExtra("name", RuntimeEnvironment.getApplication().getString(R.string.qr_code_alipay));
        MyQRCodeActivity qr = screens.open(MyQRCodeActivity.class, alipay).get();
        qr.findViewById(R.id.my_qr_scan).performClick();
        shadowOf(qr).receiveResult(shadowOf(qr).getNextStartedActivity(), 3,
                new Intent().putExtra("qr_content", "https://qr.alipay.com/fkx1"));
        MeSetup.await(() -> "https://qr.alipay.com/fkx1".equals(watch.qrCodes.get(1 << 8 | 2)));
        assertEquals("https://qr.alipay.com/fkx1", decode(qr));

        // Opened again, the screen shows the code it saved.
        assertEquals("https://qr.alipay.com/fkx1", decode(screens.open(MyQRCodeActivity.class, alipay).get()));
    }

    private static String decode(MyQRCodeActivity qr) throws Exception {
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.my_qr_code_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
