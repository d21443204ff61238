package com.valrenor.freefit.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.pridalor.health.pulsesdk.webview.WebViewActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.pulse.PulseServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import watch.StandInWatch;

@RunWith(RobolectricTestRunner.class)
public class HealthDiagnosisActivityTest {
    @Rule
    public final Screens screens = new Screens();

    @Test
    public void thePulseTheWatchRecordsIsUploadedAndItsReportShown() throws Exception {
        PulseServer server = new PulseServer().start(0);
        try {
            server.useForApp();
            // A signed-in user (the account the reports are kept under) with the watch bound.
            Hawk.put("PHONE", "13800000000");
            StandInWatch watch = MeSetup.bindWatch();
            watch.diagnosisSeconds = 5;
            HealthDiagnosisActivity screen = screens.open(HealthDiagnosisActivity.class).get();

            screen.findViewById(R.id.tv_measure).performClick();
            MeSetup.await(() -> shadowOf(screen).peekNextStartedActivity() != null, 20);

            // 5 s at 40 Hz, in the app's batches of 100, all reached the server.
            assertEquals(1, server.uploads().size());
            assertEquals(200, server.uploads().get(0).samples);
            Intent report = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
            String url = report.getStringExtra("url");
            assertTrue(url, url.contains("seqid=" + server.uploads().get(0).seqid));
            WebViewActivity page = screens.open(WebViewActivity.class, report).get();
            assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
            // The watch is told that the diagnosis is complete.
            assertEquals(0, MeSetup.lastFrame(watch, 0xA8)[1]);
        } finally {
            server.stop();
            MeSetup.unbindWatch();
            Hawk.delete("PHONE");
        }
    }
}
