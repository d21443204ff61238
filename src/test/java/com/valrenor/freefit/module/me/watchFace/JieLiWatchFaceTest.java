package com.valrenor.freefit.module.me.watchFace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.impl.DeviceCard;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.bluetoothlib.core.FirNewDeviceConstant;
import com.valrenor.bluetoothlib.util.SPUtils;
import com.valrenor.freefit.App;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.bean.DialCustomBean;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.jl.bean.WatchInfo;
import com.valrenor.freefit.module.me.MeSetup;
import com.valrenor.freefit.module.me.view.jl.CustomWatchBgActivity;
import com.valrenor.freefit.module.me.view.jl.JlDialCustomFragment;
import com.valrenor.freefit.stub.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import watch.StandInWatch;

/**
 * On a JieLi watch a store face goes to the watch's card as its current face, and the face's custom background is deleted from the card;
 * a photo chosen for the custom background is cut to the dial and its custom face put on; the custom tab asks the
 * watch for its screen and lists the backgrounds that fit it.
 */
@RunWith(RobolectricTestRunner.class)
public class JieLiWatchFaceTest {
    @Rule
    public final Screens screens = new Screens();
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private BackendServer backend;
    private StandInWatch watch;

    @After
    public void close() throws Exception {
        if (backend != null) backend.stop();
        BackendServer.local().useForApp();
        MeSetup.unbindWatch();
        Hawk.delete("dial_type");
        Hawk.delete("DEVICE_MODE");
    }

    private final byte[] face = new byte[10_000];
    private ActivityController<WatchFaceCenterActivity> center;

    /** A JieLi watch bound, with the store's face published and the card as the test leaves it. */
    private File jieLiWatch() throws Exception {
        ShadowEnvironment.addExternalDir(storage.newFolder("primary").getAbsolutePath());
        backend = new BackendServer().start(0);
        backend.useForApp();
        for (int i = 0; i < face.length; i++) face[i] = (byte) (i * 3);
        backend.publishDial(7, "Sport", "Blue Runner", face);
        watch = MeSetup.bindWatch();
        ((FreeFitDevice) FirBluetoothManager.getInstance().getDevice(watch.address)).getAllSupportFunctions();
        shadowOf(Looper.getMainLooper()).idle();
        // The watch is taken for a JieLi one.
        Hawk.put("DEVICE_MODE", FirNewDeviceConstant.DEVICE_JL_MODE);
        Hawk.put("dial_type", 2);
        File card = DeviceCard.root(DeviceCard.connectedDevice());
        card.mkdirs();
        return card;
    }

    /** Picks the store's face and installs it, until the details screen says installed; the card then holds it as the current face. */
    private void installFromStore(File card) throws Exception {
        center = screens.open(WatchFaceCenterActivity.class);
        RecyclerView grid = center.get().findViewById(R.id.rvDialKindsContent);
        MeSetup.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        WatchFaceDetailsActivity details = screens.open(WatchFaceDetailsActivity.class, shadowOf(center.get()).getNextStartedActivity()).get();
        details.findViewById(R.id.watch_face_details_install_tv).performClick();
        TextView button = details.findViewById(R.id.watch_face_details_install_tv);
        MeSetup.await(() -> details.getString(R.string.watch_face_installed_title).contentEquals(button.getText()));
        assertArrayEquals(face, Files.readAllBytes(new File(card, "WATCH6").toPath()));
        assertEquals("/WATCH6", new String(Files.readAllBytes(new File(card, "CURRENT.TMP").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aStoreFaceBecomesTheCurrentFaceOnTheCardAndItsBackgroundIsDeleted() throws Exception {
        File card = jieLiWatch();
        installFromStore(card);

        // The face's custom background on the card; its screen's restore deletes it.
        File background = new File(card, "BGP_W006");
        Files.write(background.toPath(), new byte[]{1, 2, 3});
        CustomWatchBgActivity.newInstance(center.get(), new WatchInfo(new FatFile("WATCH6", "/WATCH6"), "/BGP_W006"), 6, "2");
        Intent open = shadowOf(center.get()).getNextStartedActivity();
        CustomWatchBgActivity custom = screens.open(CustomWatchBgActivity.class, open).get();
        custom.findViewById(R.id.tv_custom_watch_bg_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(background.exists());
        assertTrue(new File(card, "WATCH6").exists());
    }

    /** "Select a picture": the chosen photo is cut to the dial's 240:280, shown, the card's custom face (WATCH5) is put on for it and the photo, scaled to the screen and converted, sent to the card. */
    @Test
    public void aChosenPhotoIsCutToTheDialAndTheCustomFaceIsPutOnForIt() throws Exception {
        File card = jieLiWatch();
        Files.write(new File(card, "WATCH5").toPath(), new byte[]{5});
        SPUtils.setBattery(watch.battery);
        App.state = 0;
        File photo = storage.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity from = screens.open(Activity.class).get();
        CustomWatchBgActivity.newInstance(from, new WatchInfo(new FatFile("WATCH5", "/WATCH5"), null), 5, "2");
        CustomWatchBgActivity custom = screens.open(from, CustomWatchBgActivity.class);

        // The platform's picker answers with the photo.
        custom.findViewById(R.id.tv_custom_watch_bg_choose).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(custom).getNextStartedActivityForResult();
        shadowOf(custom).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // 400 x 300 cut to 240:280.
        Bitmap shown = ((BitmapDrawable) custom.<ImageView>findViewById(R.id.iv_custom_watch_bg_img).getDrawable()).getBitmap();
        assertEquals(257, shown.getWidth());
        assertEquals(300, shown.getHeight());
        MeSetup.await(() -> new File(card, "CURRENT.TMP").exists());
        assertEquals("/WATCH5", new String(Files.readAllBytes(new File(card, "CURRENT.TMP").toPath()), StandardCharsets.UTF_8));
        // The photo, scaled to the 240 x 280 screen and converted, is sent to the card as the face's background.
        MeSetup.await(() -> new File(card, "SCALE_240X280_BGP_W005.JPG").exists());
        ByteBuffer background = ByteBuffer.wrap(Files.readAllBytes(new File(card, "SCALE_240X280_BGP_W005.JPG").toPath()));
        assertEquals(240, background.getShort());
        assertEquals(280, background.getShort());
    }

    @Test
    public void aStoreFaceReplacesTheOneTheCardHoldsInItsPlace() throws Exception {
        File card = jieLiWatch();
        Files.write(new File(card, "WATCH1").toPath(), new byte[]{1});
        Files.write(new File(card, "WATCH6").toPath(), new byte[]{6, 6});
        installFromStore(card);
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(card, "WATCH1").toPath()));
    }

    @Test
    public void theCustomTabListsTheBackgroundsOfTheWatchsScreenAndPutsOnItsCustomFace() throws Exception {
        File card = jieLiWatch();
        for (int i = 0; i < 6; i++) Files.write(new File(card, "WATCH" + i).toPath(), new byte[]{(byte) i});
        backend.publishCustomBackground("6-3", "Dunes", new byte[]{1, 2, 3});
        // The app last knew dial type 2; the watch's screen is of type 3.
        watch.dial[4] = 3;

        WatchFaceCenterActivity center = screens.open(WatchFaceCenterActivity.class).get();
        TabLayout tabs = center.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JlDialCustomFragment tab = null;
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof JlDialCustomFragment) tab = (JlDialCustomFragment) f;
        }
        RecyclerView grid = tab.requireView().findViewById(R.id.rvDialCustomContent);
        MeSetup.await(() -> grid.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DialCustomBean, ?> shown = (BaseQuickAdapter<DialCustomBean, ?>) grid.getAdapter();
        assertEquals("Dunes", shown.getData().get(0).getPo().getBackgroundName());
        assertEquals(3, (int) Hawk.get("dial_type", 0));

        // Its "use" puts on the card's custom face (WATCH5).
        MeSetup.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.tv_item_watch_btn).performClick();
        MeSetup.await(() -> new File(card, "CURRENT.TMP").exists());
        assertEquals("/WATCH5", new String(Files.readAllBytes(new File(card, "CURRENT.TMP").toPath()), StandardCharsets.UTF_8));
    }

    /** A watch without the custom face (WATCH5): its "use" says the face does not exist and puts no face on. */
    @Test
    public void theCustomTabsUseSaysTheFaceIsMissingWhenTheWatchLacksIt() throws Exception {
        File card = jieLiWatch();
        for (int i : new int[]{0, 1, 2, 3, 4, 6}) Files.write(new File(card, "WATCH" + i).toPath(), new byte[]{(byte) i});
        backend.publishCustomBackground("6-3", "Dunes", new byte[]{1, 2, 3});
        watch.dial[4] = 3;

        WatchFaceCenterActivity center = screens.open(WatchFaceCenterActivity.class).get();
        center.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JlDialCustomFragment tab = null;
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof JlDialCustomFragment) tab = (JlDialCustomFragment) f;
        }
        RecyclerView grid = tab.requireView().findViewById(R.id.rvDialCustomContent);
        MeSetup.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.tv_item_watch_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(center.getString(R.string.dialNotExistence), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(card, "CURRENT.TMP").exists());
    }
}
