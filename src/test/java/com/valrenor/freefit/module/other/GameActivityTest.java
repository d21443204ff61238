package com.valrenor.freefit.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.brinotor.smlib.activity.SMGameH5Activity;
import com.brinotor.smlib.fragment.SMGameListNewFragment;
import com.orhanobut.hawk.Hawk;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.stub.server.BackendServer;
import com.valrenor.freefit.stub.game.GameSiteServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import watch.StandInWatch;
import watch.WatchOverShadows;

/** The motion-sensing game: the list from the game site, a game picked on it, the watch's samples. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ScriptsRun.class)
public class GameActivityTest {
    /** One site for the whole class: the game list reads its address once. */
    private static GameSiteServer site;
    @Rule
    public final Screens screens = new Screens();
    private StandInWatch watch;

    /** A WebView that keeps every script the app runs in it, not only the last. */
    @Implements(WebView.class)
    public static class ScriptsRun extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void openTheSiteAndConnectTheWatch() throws Exception {
        if (site == null) site = new GameSiteServer().start(0);
        site.useForApp();
        BackendServer.local().useForApp();
        ScriptsRun.scripts.clear();
        App.state = 0;
        watch = new StandInWatch("C0:11:22:33:44:77", "FF Watch");
        WatchOverShadows.connect(watch);
    }

    @After
    public void closeEverything() {
        FirBluetoothManager.getInstance().removeAll();
    }

    @AfterClass
    public static void closeTheSite() {
        if (site != null) site.stop();
        site = null;
    }

    @Test
    public void theListShowsTheSitesGamesAndAWatchSampleReachesThePickedGameOnce() throws Exception {
        site.hold(7, "Tilt Racer");
        site.hold(9, "Sky Jump");
        watch.motionSamples.add(new int[]{120, -40, 980});
        // The game list is opened from the device tab, which stays open under it.
        MainActivity main = screens.open(MainActivity.class).get();
        Hawk.put("DEVICE", watch.address);
        shadowOf(main).clearNextStartedActivities();
        GameUtil.newInstance(main).startActivity();
        GameActivity list = screens.open(main, GameActivity.class);

        WebView listView = list.findViewById(com.brinotor.smlib.R.id.webView);
        String listUrl = shadowOf(listView).getLastLoadedUrl();
        assertTrue(listUrl, listUrl.startsWith(site.base() + "/game/third/sdk/#/?"));
        String page = fetch(listUrl);
        Matcher entry = Pattern.compile("data-game='([^']*)'[^>]*>([^<]*)<").matcher(page);
        List<String> names = new ArrayList<>();
        String picked = null;
        while (entry.find()) {
            names.add(entry.group(2));
            if (entry.group(2).equals("Tilt Racer")) picked = entry.group(1);
        }
        assertEquals(List.of("Tilt Racer", "Sky Jump"), names);

        // The page has loaded, and the user taps "Tilt Racer": the page calls the app's bridge.
        shadowOf(listView).getWebViewClient().onPageStarted(listView, listUrl, null);
        ((SMGameListNewFragment) shadowOf(listView).getJavascriptInterface("wjsb")).jsOpenGame(picked);
        SMGameH5Activity game = screens.open(list, SMGameH5Activity.class);
        WebView gameView = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(site.base() + "/game/7/", shadowOf(gameView).getLastLoadedUrl());

        // The game's page says it is playing; the watch is told to start and sends its sample.
        ((SMGameH5Activity) shadowOf(gameView).getJavascriptInterface("wjsb")).jsGameStatus(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("onGSensor(120,-40,980)"), ScriptsRun.scripts);
    }

    @Test
    public void aPageFromAnotherSiteCannotOpenAGame() {
        site.hold(7, "Tilt Racer");
        GameActivity list = screens.open(GameActivity.class).get();
        WebView listView = list.findViewById(com.brinotor.smlib.R.id.webView);

        // The user followed a link away from the game site; that page calls the bridge.
        shadowOf(listView).getWebViewClient().onPageStarted(listView, "https://elsewhere.example/", null);
        ((SMGameListNewFragment) shadowOf(listView).getJavascriptInterface("wjsb"))
                .jsOpenGame("{\"gid\":7,\"resourceUrl\":\"" + site.base() + "/game/7/\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** A game that stops, and another that starts within the ten seconds the screen is kept on after a stop: the screen stays on. */
    @Test
    public void theScreenStaysOnForAGameStartedSoonAfterTheLastOneStopped() {
        site.hold(7, "Tilt Racer");
        GameActivity list = screens.open(GameActivity.class).get();
        WebView listView = list.findViewById(com.brinotor.smlib.R.id.webView);
        shadowOf(listView).getWebViewClient().onPageStarted(listView, shadowOf(listView).getLastLoadedUrl(), null);
        ((SMGameListNewFragment) shadowOf(listView).getJavascriptInterface("wjsb"))
                .jsOpenGame("{\"gid\":7,\"resourceUrl\":\"" + site.base() + "/game/7/\"}");
        SMGameH5Activity game = screens.open(list, SMGameH5Activity.class);
        WebView gameView = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        SMGameH5Activity page = (SMGameH5Activity) shadowOf(gameView).getJavascriptInterface("wjsb");

        page.jsGameStatus(1);
        page.jsGameStatus(2);
        page.jsGameStatus(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
