package com.brinotor.smlib.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.brinotor.smlib.entity.SMGameInfo;
import com.brinotor.smlib.listener.IGameGSensor;
import com.brinotor.smlib.listener.IGameStatus;
import com.brinotor.smlib.utils.SMGameClient;

import java.util.Locale;

/**
 * Plays one game: its page in a WebView, which calls the SDK through the "wjsb" object (motion
 * sensor on/off, play state, end) and gets each motion sample through onGSensor(x, y, z).
 */
public class SMGameH5Activity extends AppCompatActivity {
    private WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMGameInfo game = getIntent().getParcelableExtra("game");
        if (game == null) {
            finish();
            return;
        }
        setRequestedOrientation(game.getVertical() == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "wjsb");
        setContentView(webView);
        SMGameClient.getInstance().setRunningGame(this);
        webView.loadUrl(game.getResourceUrl());
    }

    public void sendGSensor(int x, int y, int z) {
        runOnUiThread(() -> {
            if (webView != null) {
                webView.evaluateJavascript(String.format(Locale.US, "onGSensor(%d,%d,%d)", x, y, z), null);
            }
        });
    }

    @JavascriptInterface
    public void jsOpenGSensor(int player) {
        IGameGSensor listener = SMGameClient.getInstance().getGameGSensorListener();
        if (listener != null) listener.openGSensor(player);
    }

    @JavascriptInterface
    public void jsCloseGSensor(int player) {
        IGameGSensor listener = SMGameClient.getInstance().getGameGSensorListener();
        if (listener != null) listener.closeGSensor(player);
    }

    @JavascriptInterface
    public void jsVirtualKeys(int keys) {
        IGameGSensor listener = SMGameClient.getInstance().getGameGSensorListener();
        if (listener != null) listener.jsVirtualKeys(keys);
    }

    @JavascriptInterface
    public void jsGameStatus(int status) {
        IGameStatus listener = SMGameClient.getInstance().getGameStatusListener();
        if (listener != null) listener.gameStatus(status);
    }

    @JavascriptInterface
    public void jsCloseGame() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (SMGameClient.getInstance().getRunningGame() == this) {
            SMGameClient.getInstance().setRunningGame(null);
        }
        IGameGSensor listener = SMGameClient.getInstance().getGameGSensorListener();
        if (listener != null) listener.closeGame();
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
