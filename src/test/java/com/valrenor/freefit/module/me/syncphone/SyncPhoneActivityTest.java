package com.valrenor.freefit.module.me.syncphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.utils.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import watch.StandInWatch;

/** Contacts chosen on the sync screen go to the watch as its contact frames (0x2A). */
@RunWith(RobolectricTestRunner.class)
public class SyncPhoneActivityTest {
    private ActivityController<SyncPhoneActivity> screen;

    /** The phone's address book: name and number per row. */
    @Before
    public void phoneContacts() throws Exception {
        MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID, Phone.NUMBER});
        rows.addRow(new Object[]{"Carl", "Carl", 3, "137-0000-3333"});
        rows.addRow(new Object[]{"Anna", "Anna", 1, "+86 138-0000-1111"});
        rows.addRow(new Object[]{"Anna Home", "Anna Home", 2, "13800001111"});
        rows.addRow(new Object[]{"Bob", "Bob", 4, "139 0000 2222"});
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // The double-tap guard keeps the last tap of the process; each test taps afresh.
        Field last = ButtonUtils.class.getDeclaredField("lastButtonId");
        last.setAccessible(true);
        last.set(null, -1);
    }

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        MeSetup.unbindWatch();
    }

    private RecyclerView open() {
        screen = Robolectric.buildActivity(SyncPhoneActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get().findViewById(R.id.rvPhone);
    }

    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Names (UTF-16, high byte first, after the length at 4) and numbers (digits from 4 to the 0xFF fill) as the watch got them. */
    private static List<String> contactFrames(StandInWatch watch, int kind) {
        List<String> found = new ArrayList<>();
        for (byte[] frame : watch.received) {
            if ((frame[0] & 0xFF) != 0x2A || frame[1] != kind || (frame[2] & frame[3]) == (byte) 0xFF) continue;
            if (kind == 1) {
                found.add(new String(frame, 5, frame[4] * 2, StandardCharsets.UTF_16BE));
            } else {
                StringBuilder digits = new StringBuilder();
                for (int i = 4; i < 19 && frame[i] != (byte) 0xFF; i++) digits.append(frame[i]);
                found.add(digits.toString());
            }
        }
        return found;
    }

    @Test
    public void chosenContactsReachTheWatch() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        RecyclerView list = open();
        // One row per number ("+86", spaces and dashes dropped), sorted by letter: Anna, Bob, Carl.
        assertEquals(3, list.getAdapter().getItemCount());

        tapRow(list, 0);
        tapRow(list, 2);
        screen.get().findViewById(R.id.tvBatchSync).performClick();
        MeSetup.await(() -> screen.get().getString(R.string.addressBookSyncCompleted).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(Arrays.asList("Anna", "Carl"), contactFrames(watch, 1));
        assertEquals(Arrays.asList("13800001111", "13700003333"), contactFrames(watch, 2));
    }

    @Test
    public void moreContactsThanTheWatchTakesAreRefused() throws Exception {
        StandInWatch watch = MeSetup.bindWatch();
        watch.contactLimit = 2;
        RecyclerView list = open();

        screen.get().findViewById(R.id.btnSelectAll).performClick();
        screen.get().findViewById(R.id.tvBatchSync).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.get().getString(R.string.zk_contact_number).replace("10", "2"), ShadowToast.getTextOfLatestToast());
        assertNull(MeSetup.lastFrame(watch, 0x2A));
    }
}
