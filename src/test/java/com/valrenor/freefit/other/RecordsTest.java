package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils;
import com.valrenor.freefit.module.phoneCase.RecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import watch.StandInWatch;

/** The recordings screen lists the memos recorded on the watch, and hides the list when there are none. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Rule
    public final Screens screens = new Screens();

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * A device always has primary external storage; Robolectric starts with none, so externalMediaDirs would be
     * empty. A fresh folder per test, as Robolectric keeps its external-dir base between tests.
     */
    @Before
    public void addPrimaryExternalStorage() throws Exception {
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
    }

    @Test
    public void aMemoRecordedOnTheWatchIsListed() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        ActivityController<RecordActivity> screen = null;
        try {
            // One second of a loud square wave, 50 Opus frames that the phone decodes to 640 bytes each.
            short[] speech = new short[16000];
            for (int i = 0; i < speech.length; i++) speech[i] = (short) (i % 2 == 0 ? 4096 : -4096);
            watch.record(speech);
            File dir = new File(ImagePickerUtils.INSTANCE.getRecordDir());
            MeSetup.await(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() == 44 + 50 * 640);

            screen = Robolectric.buildActivity(RecordActivity.class).setup();
            RecyclerView list = screen.get().findViewById(R.id.recyclerView);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            if (screen != null) screen.pause().stop().destroy();
            MeSetup.unbindWatch();
        }
    }

    @Test
    public void noRecordingsHidesTheList() {
        RecordActivity activity = screens.open(RecordActivity.class).get();
        assertEquals(View.GONE, activity.<View>findViewById(R.id.recyclerView).getVisibility());
    }
}
