package com.valrenor.freefit.module.phoneCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.valrenor.freefit.MainActivity;
import com.valrenor.freefit.R;
import com.valrenor.freefit.Screens;
import com.valrenor.freefit.module.ifly.bean.LanguageBean;
import com.valrenor.freefit.module.me.user.WebViewUtilActivity;
import com.valrenor.freefit.stub.server.BackendServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The phone-case tab's product rows open the web pages that web_base_url names, and the backend serves them; a
 * recording is transcribed in the language picked for it, and translated into the one picked for the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCasePagesTest {
    @Rule
    public final Screens screens = new Screens();

    @After
    public void close() {
        Hawk.delete("is_phone_case_project");
        Hawk.delete("ai_draw_language_code");
        Hawk.delete("ai_draw_translate_language_code");
    }

    @Test
    public void theRecommendationsAndTheIntroductionOpenTheServedPages() throws Exception {
        BackendServer server = BackendServer.local();
        server.useForApp();
        Hawk.put("is_phone_case_project", true);
        ActivityController<MainActivity> main = screens.open(MainActivity.class);
        ShadowLooper.idleMainLooper();

        for (int row : new int[]{R.id.music_product_new_tv, R.id.music_product_introduce_tv}) {
            main.get().findViewById(row).performClick();
            Intent opened = shadowOf(main.get()).getNextStartedActivity();
            String url = opened.getStringExtra("url");
            String name = row == R.id.music_product_new_tv ? "phone_case/recommend" : "phone_case/intro";
            assertEquals(server.url() + "web/" + name, url);
            ActivityController<WebViewUtilActivity> page = screens.open(WebViewUtilActivity.class, opened);
            assertEquals(url, shadowOf((WebView) page.get().findViewById(R.id.webView)).getLastLoadedUrl());
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + name + "</h1>"));
            }
        }
    }

    /** The language picked in the sheet is the one the recording is transcribed in, each time the screen opens. */
    @Test
    public void aRecordingIsTranscribedInThePickedLanguage() throws Exception {
        Hawk.put("ai_draw_language_code", "de");
        Field code = RecordDetailActivity.class.getDeclaredField("code");
        code.setAccessible(true);
        for (int open = 0; open < 2; open++) {
            assertEquals("de-DE", code.get(screens.open(RecordDetailActivity.class).get()));
        }
    }

    /** A language picked on the translation sheet becomes the other side, and the recording keeps its own. */
    @Test
    public void theTranslationSheetSetsTheOtherSide() throws Exception {
        Hawk.put("ai_draw_language_code", "en");
        RecordDetailActivity detail = screens.open(RecordDetailActivity.class).get();
        detail.findViewById(R.id.translate_tv).performClick();
        ShadowLooper.idleMainLooper();
        SelectLanguageFragment sheet = null;
        for (Fragment shown : detail.getSupportFragmentManager().getFragments()) {
            if (shown instanceof SelectLanguageFragment) sheet = (SelectLanguageFragment) shown;
        }
        BaseQuickAdapter<?, ?> languages = (BaseQuickAdapter<?, ?>) ((RecyclerView) sheet.requireView().findViewById(R.id.recyclerView)).getAdapter();
        int german = 0;
        while (!((LanguageBean) languages.getItem(german)).getTranslateCode().equals("de")) german++;
        languages.getOnItemClickListener().onItemClick(languages, null, german);
        sheet.dismiss();
        ShadowLooper.idleMainLooper();

        for (String[] side : new String[][]{{"code", "en-US"}, {"translateCode", "de-DE"}}) {
            Field field = RecordDetailActivity.class.getDeclaredField(side[0]);
            field.setAccessible(true);
            assertEquals(side[1], field.get(detail));
        }
    }
}
