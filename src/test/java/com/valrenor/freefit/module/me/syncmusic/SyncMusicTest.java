package com.valrenor.freefit.module.me.syncmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_rcsp.impl.DeviceCard;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.stub.server.BackendServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import phone.Screen;
import watch.StandInWatch;

/** From the Me tab's music row, songs chosen on the phone go to the watch's card and show in its list, which deletes them from the card. */
@RunWith(RobolectricTestRunner.class)
public class SyncMusicTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        MeSetup.unbindWatch();
    }

    /** The phone's songs: MediaStore lists them by title, and each one's content is its bytes. */
    private static byte[] song(long id, String title, List<Object[]> rows) {
        byte[] bytes = new byte[10_000 + (int) id * 777];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * id);
        rows.add(new Object[]{id, title, bytes.length, "/sdcard/Music/" + title + ".mp3"});
        Uri uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return bytes;
    }

    @Test
    public void twoSongsChosenOnThePhoneReachTheWatch() throws Exception {
        BackendServer.local().useForApp();
        App.state = 0;
        StandInWatch watch = MeSetup.bindWatch();
        SPUtils.setBattery(watch.battery);
        // The user let the app read songs and see calls (no song goes while a call is on).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        List<Object[]> rows = new ArrayList<>();
        byte[] anthem = song(1, "Anthem", rows);
        song(2, "Ballad", rows);
        byte[] chorus = song(3, "Chorus", rows);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(new String[]{Media._ID, Media.TITLE, Media.SIZE, Media.DATA});
                for (Object[] row : rows) cursor.addRow(row);
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });

        ActivityController<MainActivity> main = screens.open(MainActivity.class);
        ViewPager pager = main.get().findViewById(R.id.viewPager);
        ((BottomNavigationBar) main.get().findViewById(R.id.bottom_navigation_bar)).selectTab(pager.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        main.get().findViewById(R.id.clMusic).performClick();
        Intent files = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FileActivity.class.getName(), files.getComponent().getClassName());

        // The watch's list is empty; its add button opens the phone's songs.
        ActivityController<FileActivity> list = screens.open(FileActivity.class, files);
        list.get().findViewById(R.id.rightBtn).performClick();
        ActivityController<SyncMusicActivity> music = screens.open(SyncMusicActivity.class, shadowOf(list.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        RecyclerView songs = music.get().findViewById(R.id.rvPhone);
        assertEquals(3, songs.getAdapter().getItemCount());
        Screen.row(songs, 0).performClick();
        Screen.row(songs, 2).performClick();
        music.get().findViewById(R.id.tvBatchSync).performClick();
        String done = music.get().getString(R.string.transmission_success) + "2/2";
        Screen.await(() -> done.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content1)).getText().toString()));

        File card = new File(DeviceCard.root(DeviceCard.connectedDevice()), "download");
        assertArrayEquals(anthem, Files.readAllBytes(new File(card, "Anthem").toPath()));
        assertArrayEquals(chorus, Files.readAllBytes(new File(card, "Chorus").toPath()));

        // The watch's list, opened again, shows the two songs on its card.
        ActivityController<FileActivity> again = screens.open(FileActivity.class, files);
        RecyclerView onWatch = again.get().findViewById(R.id.rvPhone);
        Screen.await(() -> onWatch.getAdapter().getItemCount() == 2);
        assertEquals("1.Anthem", ((TextView) Screen.row(onWatch, 0).findViewById(R.id.tv_device_file_name)).getText().toString());
        assertEquals("2.Chorus", ((TextView) Screen.row(onWatch, 1).findViewById(R.id.tv_device_file_name)).getText().toString());

        // A song deleted from the list leaves the watch's card.
        Screen.row(onWatch, 0).findViewById(R.id.btn_delete).performClick();
        Screen.await(() -> onWatch.getAdapter().getItemCount() == 1);
        assertFalse(new File(card, "Anthem").exists());
    }

    /** The files of another folder, handed to the card's list, replace the ones it showed. */
    @Test
    public void theFileListShowsTheFilesItIsHanded() {
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        FileAdapter adapter = new FileAdapter(R.layout.layaout_item_file, new ArrayList<>(Collections.singletonList(new FileStruct("Music", false, 1, (byte) 1))));
        list.setAdapter(adapter);

        adapter.setFileList(Arrays.asList(new FileStruct("Anthem.mp3", true, 2, (byte) 1), new FileStruct("Ballad.mp3", true, 3, (byte) 1)));

        assertEquals(2, adapter.getItemCount());
        assertEquals("2.Ballad.mp3", ((TextView) Screen.row(list, 1).findViewById(R.id.tv_device_file_name)).getText().toString());
    }
}
