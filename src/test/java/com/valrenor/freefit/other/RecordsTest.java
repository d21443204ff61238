package com.valrenor.freefit.other;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.watchFace.util.ImagePickerUtils;
import com.valrenor.freefit.module.phoneCase.RecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The recordings screen lists the files of the record folder, and hides the list when there are none. */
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
    public void recordingsListShowsTheFiles() throws Exception {
        File dir = new File(ImagePickerUtils.INSTANCE.getRecordDir());
        dir.mkdirs();
        new File(dir, "a.mp3").createNewFile();
        new File(dir, "b.mp3").createNewFile();
        RecordActivity activity = screens.open(RecordActivity.class).get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void noRecordingsHidesTheList() {
        RecordActivity activity = screens.open(RecordActivity.class).get();
        assertEquals(View.GONE, activity.<View>findViewById(R.id.recyclerView).getVisibility());
    }
}
