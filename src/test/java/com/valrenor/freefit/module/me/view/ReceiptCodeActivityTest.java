package com.valrenor.freefit.module.me.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import watch.StandInWatch;

/** The receipt-code list shows the codes the watch holds (0xA0). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptCodeActivityTest {
    private ActivityController<ReceiptCodeActivity> screen;

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    @Test
    public void theListNamesTheWatchsReceiptCodes() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        // Receipt codes (type 1): Alipay (kind 2) and another (kind 16); a personal one (type 2) is not listed here.
        watch.qrCodes.put(1 << 8 | 2, "https://pay.example/a");
        watch.qrCodes.put(1 << 8 | 16, "https://pay.example/o");
        watch.qrCodes.put(2 << 8 | 1, "https://chat.example/me");
        Intent receipt = new Intent(RuntimeEnvironment.getApplication(), ReceiptCodeActivity.class).putExtra("type", 1);
        screen = Robolectric.buildActivity(ReceiptCodeActivity.class, receipt).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        MeSetup.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList(screen.get().getString(R.string.qr_code_alipay), screen.get().getString(R.string.qr_code_other)),
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }
}
