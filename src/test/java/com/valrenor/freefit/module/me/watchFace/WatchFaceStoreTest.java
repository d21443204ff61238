package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.db.manager.DBManager;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.payment.google.GoogleOrderBean;
import com.valrenor.freefit.stub.server.BackendServer;
import com.valrenor.greendao.dao.GoogleOrderBeanDao;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import watch.StandInWatch;

/** A face from the watch-face store (backend stand-in) installed on the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceStoreTest {
    @Rule
    public final Screens screens = new Screens();

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private final byte[] face = new byte[1000];
    private StandInWatch watch;
    private ActivityController<WatchFaceCenterActivity> center;

    @Before
    public void storeAndWatch() throws Exception {
        // A phone has primary external storage, where the download is kept.
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        BackendServer server = BackendServer.local();
        server.useForApp();
        for (int i = 0; i < face.length; i++) face[i] = (byte) (i * 7);
        server.publishDial(7, "Sport", "Blue Runner", face);
        watch = MeSetup.bindWatch();
        // The face type the watch reported when its faces were first synced.
        Hawk.put("dial_type", 2);
    }

    @After
    public void closeTheStore() {
        if (center != null) center.pause().stop().destroy();
        MeSetup.unbindWatch();
        for (String key : new String[]{"DEVICE_MODE_DIAL", "is_support_store_dial_id", "not_support_delete_ids",
                "is_support_delete_ids"}) Hawk.delete(key);
    }

    @Test
    public void aPaidFaceIsOrderedButNotInstalledWhilePlayBillingLeavesItUnpaid() throws Exception {
        // A store of its own, so the price stays on this face only.
        BackendServer shop = new BackendServer().start(0);
        try {
            shop.useForApp();
            shop.chargeFor(shop.publishDial(7, "Sport", "Blue Runner", face), "0.99", "face_blue_runner");
            WatchFaceDetailsActivity activity = install();

            String failed = activity.getString(R.string.buy_failed);
            MeSetup.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            // The backend's order went to Play Billing, which left it unpaid, so nothing reached the watch.
            GoogleOrderBean order = DBManager.INSTANCE.getMGoogleOrderManager().getQueryBuilder()
                    .where(GoogleOrderBeanDao.Properties.BackgroundId.eq(1)).unique();
            assertEquals("face_blue_runner", order.getProductId());
            assertFalse(order.getIsAcknowledged());
            assertNull(watch.storeFace);
        } finally {
            shop.stop();
        }
    }

    /** The face types stand in a row above the grid, each named below its icon; the second one lists its own faces. */
    @Test
    public void theSecondFaceTypeInTheRowListsItsFaces() throws Exception {
        BackendServer store = new BackendServer().start(0);
        try {
            store.useForApp();
            store.publishDial(7, "Sport", "Blue Runner", face);
            store.publishDial(1, "Number", "Big Digits", face);
            center = Robolectric.buildActivity(WatchFaceCenterActivity.class).setup();
            RecyclerView types = center.get().findViewById(R.id.recyclerView);
            RecyclerView grid = center.get().findViewById(R.id.rvDialKindsContent);
            MeSetup.await(() -> grid.getChildCount() > 0);
            assertEquals(grid.getWidth(), types.getWidth());
            assertTrue(types.getBottom() <= ((View) grid.getParent()).getTop());

            View second = types.findViewHolderForAdapterPosition(1).itemView;
            TextView name = second.findViewById(R.id.item_watch_face_type_name_tv);
            assertEquals("Number", name.getText().toString());
            assertTrue(name.getHeight() - name.getCompoundPaddingTop() - name.getCompoundPaddingBottom() >= name.getLineHeight());
            second.performClick();
            MeSetup.await(() -> grid.getChildCount() == 1 && "Big Digits".contentEquals(
                    ((TextView) grid.getChildAt(0).findViewById(R.id.item_watch_face_name_tv)).getText()));
        } finally {
            store.stop();
        }
    }

    private WatchFaceDetailsActivity install() throws Exception {
        return install("Blue Runner");
    }

    /** Opens the store, picks the face published there (named so) and taps install on the details screen. */
    private WatchFaceDetailsActivity install(String name) throws Exception {
        WatchFaceDetailsActivity activity = details(name);
        activity.findViewById(R.id.watch_face_details_install_tv).performClick();
        return activity;
    }

    /** Opens the store and the details screen of the face published there (named so). */
    private WatchFaceDetailsActivity details(String name) throws Exception {
        center = Robolectric.buildActivity(WatchFaceCenterActivity.class).setup();
        RecyclerView grid = center.get().findViewById(R.id.rvDialKindsContent);
        MeSetup.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent details = shadowOf(center.get()).getNextStartedActivity();
        WatchFaceDetailsActivity activity = screens.open(WatchFaceDetailsActivity.class, details).get();
        assertEquals(name, ((TextView) activity.findViewById(R.id.watch_face_details_name_tv)).getText().toString());
        return activity;
    }

    /** The shop offers the face "Runner" to a watch that keeps store faces by id (dial mode 1, function byte 28 bit 6). */
    private void keepFacesById(BackendServer shop) {
        shop.useForApp();
        shop.publishDial(7, "Sport", "Runner", face);
        watch.functions = Arrays.copyOf(watch.functions, 28);
        watch.functions[11] = 1;
        watch.functions[27] = 0x40;
    }

    /** The sync after connecting has read the watch's function list. */
    private void syncFunctions() {
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A watch that keeps store faces by id holds "Runners"; the store's "Runner" is another face and can be installed. */
    @Test
    public void aFaceWhoseNameIsPartOfAnInstalledOnesNameCanStillBeInstalled() throws Exception {
        BackendServer shop = new BackendServer().start(0);
        try {
            keepFacesById(shop);
            watch.installedFaces.add("Runners");
            syncFunctions();
            WatchFaceDetailsActivity details = details("Runner");
            assertEquals("Runners ", Hawk.get("is_support_delete_ids", ""));

            TextView button = details.findViewById(R.id.watch_face_details_install_tv);
            assertTrue(button.isEnabled());
            assertEquals(details.getString(R.string.install), button.getText().toString());
        } finally {
            shop.stop();
        }
    }

    @Test
    public void aFaceChosenInTheStoreIsPushedToTheWatch() throws Exception {
        WatchFaceDetailsActivity activity = install();

        TextView button = activity.findViewById(R.id.watch_face_details_install_tv);
        MeSetup.await(() -> activity.getString(R.string.watch_face_installed_title).contentEquals(button.getText()));
        assertArrayEquals(face, watch.storeFace);
        assertTrue(watch.storeFaceDone);
    }

    /** Right after pairing the phone doesn't know the watch's face screen: the first visit asks the watch (0xE4 0x53), the next opens the store. */
    @Test
    public void theFirstVisitAsksTheWatchForItsScreenAndTheNextOpensTheStore() throws Exception {
        Hawk.delete("dial_type");
        WatchFaceCenterActivity first = screens.open(WatchFaceCenterActivity.class).get();
        assertEquals(first.getString(R.string.sync_data_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        WatchFaceDetailsActivity activity = install();
        assertFalse(center.get().isFinishing());
        TextView button = activity.findViewById(R.id.watch_face_details_install_tv);
        MeSetup.await(() -> activity.getString(R.string.watch_face_installed_title).contentEquals(button.getText()));
        assertArrayEquals(face, watch.storeFace);
    }

    /**
     * A watch that keeps store faces by id (dial mode 1, function byte 28 bit 6): one installed from the store is
     * listed in Manage and deleted there. The ids are listed with spaces between them, so this face's name has none.
     */
    @Test
    public void aFaceInstalledFromTheStoreIsListedInManageAndDeletedThere() throws Exception {
        BackendServer shop = new BackendServer().start(0);
        try {
            keepFacesById(shop);
            syncFunctions();
            WatchFaceDetailsActivity details = install("Runner");
            TextView button = details.findViewById(R.id.watch_face_details_install_tv);
            MeSetup.await(() -> details.getString(R.string.watch_face_installed_title).contentEquals(button.getText()));

            WatchFaceActivity faces = screens.open(WatchFaceActivity.class).get();
            TabLayout tabs = faces.findViewById(R.id.tabLayout);
            assertEquals(faces.getString(R.string.wallpaper_manage_title), tabs.getTabAt(1).getText().toString());
            tabs.getTabAt(1).view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = null;
            for (Fragment f : faces.getSupportFragmentManager().getFragments()) {
                if (f instanceof WatchFaceManageFragment) grid = f.requireView().findViewById(R.id.rvDialKindsContent);
            }
            RecyclerView list = grid;
            MeSetup.await(() -> list.getChildCount() == 1);
            assertEquals("Runner", ((TextView) list.getChildAt(0).findViewById(R.id.item_watch_face_name_tv)).getText().toString());

            list.getChildAt(0).findViewById(R.id.item_watch_face_delete_tv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            MeSetup.await(() -> list.getChildCount() == 0);
            assertTrue(watch.installedFaces.isEmpty());
        } finally {
            shop.stop();
        }
    }

    @Test
    public void aPacketTheWatchRefusesEndsTheInstallWithAFailure() throws Exception {
        watch.garbledDialPackets = 1;
        WatchFaceDetailsActivity activity = install();

        String failed = activity.getString(R.string.transmission_fail) + 255;
        MeSetup.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.watch_face_details_install_tv).getVisibility());
        assertFalse(watch.storeFaceDone);
    }
}
