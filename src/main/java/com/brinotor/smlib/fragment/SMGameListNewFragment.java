/*
 * Hosts the game-list web page in a WebView and lets that page drive the app. initView configures
 * the WebView, exposes this fragment's JavaScript-callable methods to pages under the name wjsb,
 * registers the fragment with SMGameClient as a refresh listener, and loads a URL that getUrl
 * builds from stored third-party profile values. The inner webViewClient records each started page
 * in mPageUrl, routes links, and swaps in a blank page plus a refresh button on selected failures;
 * refresh and that button rebuild and reload the URL. Each bridge method acts only while isSdkPage
 * finds the current page on the configured game site's scheme and host. File inputs on the page
 * are answered through camera capture or the image picker.
 */
package com.brinotor.smlib.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brinotor.smlib.R;
import com.brinotor.smlib.activity.SMGameH5Activity;
import com.brinotor.smlib.entity.SMGameInfo;
import com.brinotor.smlib.entity.SMGameUser;
import com.brinotor.smlib.listener.IGameListRefreshUserListener;
import com.brinotor.smlib.manager.CacheDirectoryManager;
import com.brinotor.smlib.utils.PreferencesUtils;
import com.brinotor.smlib.utils.SMGameClient;
import com.brinotor.smlib.utils.Utils;
import com.brinotor.smlib.utils.launcher.ActivityLauncher;
import com.brinotor.smlib.widget.LoadDia;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONObject;

import com.orhanobut.hawk.Hawk;

/**
 * Implements IGameListRefreshUserListener so SMGameClient can call refresh; the fragment registers
 * in initView and unregisters in onDestroy.
 */
public class SMGameListNewFragment extends Fragment implements IGameListRefreshUserListener {

    /** The game site; the Hawk setting "sm_game_page_url" points it elsewhere. */
    private static final String SDK_PAGE_URL = Hawk.get("sm_game_page_url", "https://www.sample-games.example/game/third/sdk/");

    /**
     * Written on the UI thread by onPageStarted and read by the bridge methods, which WebView
     * calls on its own background thread; volatile makes the latest value visible there. Stays
     * null until the first page starts loading.
     */
    private volatile String mPageUrl;

    private WebView mWebView;
    private ImageView mRefresh;
    private View view = null;
    /**
     * Content URI of the photo file made by getUri; processTakePhoto's success callback hands this
     * same URI to the page.
     */
    Uri uri;

    private LoadDia mLoadDia;
    /**
     * Apart from clearing it in onDestroy, the code here only tests it for null, so refresh skips
     * loading before initView has run or after onDestroy.
     */
    private Handler dataHandler;
    /**
     * Value 2 makes getUrl send the back flag as true and lets jsCloseGame finish the host
     * activity; any other value, including the 0 left by the no-argument constructor, does
     * neither.
     */
    private int mType;

    public SMGameListNewFragment() {
    }

    public SMGameListNewFragment(int type) {
        mType = type;
    }

    public void showLoading() {
        try {
            // requireActivity throws instead of returning null when the fragment is detached, so
            // this check always passes; the detached case ends in the catch below and the call
            // does nothing.
            if (requireActivity() != null) {
                if (mLoadDia == null) {
                    // Created on first use and kept, so later calls reuse the same dialog rather
                    // than stacking new ones.
                    mLoadDia = new LoadDia(getContext());
                }
                if (!mLoadDia.isShowing()) {
                    mLoadDia.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            // Same detached handling as showLoading: the exception from requireActivity is
            // swallowed by the catch.
            if (requireActivity() != null) {
                if (mLoadDia != null && mLoadDia.isShowing()) {
                    mLoadDia.dismiss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned again when the fragment's view is
        // recreated, so the WebView and its page survive; it must first leave its old parent
        // because a View can have only one parent at a time.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_sm_sdk_game_list_h5, null, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, including when the cached view is reused, so the WebView is
        // reconfigured and its start URL loaded again each time.
        initView(view);
    }

    private void initView(View view) {

        dataHandler = new Handler(Looper.getMainLooper());

        mWebView = view.findViewById(R.id.webView);
        mRefresh = view.findViewById(R.id.refresh);

        // When SMGameClient.isDev is set the debug label is shown; getUrl later appends the stored
        // third-party values to it.
        if (SMGameClient.isDev){
            view.findViewById(R.id.isDebug).setVisibility(View.VISIBLE);
        }

        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.setWebViewClient(new webViewClient());
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself before refreshing; the error handlers in webViewClient
                // show it again if the reload fails the same way.
                mRefresh.setVisibility(View.GONE);
                refresh();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        // No cache is used, so every load, including refresh, fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        //打开地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        // 调用本地方法
        mWebView.addJavascriptInterface(this, "wjsb");

        // 混合协议
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Handles page-level requests: an empty video loading view, automatic geolocation grants,
        // and file inputs.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame replaces the default indicator shown while a video
                // loads.
                FrameLayout frameLayout = new FrameLayout(requireContext());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // isCaptureEnabled reflects the input's capture attribute; with it the camera is
                // used, otherwise the image-only picker. Every branch ends by passing either one
                // URI or null to filePathCallback, which WebView expects once per request after
                // this method returns true.
                if (fileChooserParams.isCaptureEnabled()) {
                    if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        processTakePhoto(filePathCallback);
                    } else {
                        ActivityLauncher.getInstance().requestPermission(requireActivity().getActivityResultRegistry()).launch(Manifest.permission.CAMERA, new ActivityResultCallback<Boolean>() {
                            @Override
                            public void onActivityResult(Boolean result) {
                                if (result) {
                                    processTakePhoto(filePathCallback);
                                } else {
                                    filePathCallback.onReceiveValue(null);
                                    // A false rationale flag right after a denial usually means
                                    // the system will no longer prompt, so only then is the error
                                    // toast shown.
                                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                        Toast.makeText(getActivity(), R.string.sm_permission_error, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // From API level 33 the photo picker needs no storage permission, so it opens
                    // directly; older levels first check or request READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= 33) {
                        processSelectedPhoto(filePathCallback);
                    } else {
                        if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            processSelectedPhoto(filePathCallback);
                        } else {
                            ActivityLauncher.getInstance().requestPermission(requireActivity().getActivityResultRegistry())
                                    .launch(Manifest.permission.READ_EXTERNAL_STORAGE, new ActivityResultCallback<Boolean>() {
                                        @Override
                                        public void onActivityResult(Boolean result) {
                                            if (result) {
                                                processSelectedPhoto(filePathCallback);
                                            } else {
                                                filePathCallback.onReceiveValue(null);
                                                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                                    Toast.makeText(getActivity(), R.string.sm_permission_error, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
                // Returning true claims the request; the callback is answered later from the
                // permission, camera or picker results.
                return true;
            }
        });
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Registration lets SMGameClient call refresh; onDestroy removes it.
        SMGameClient.getInstance().addRefreshUserListener(this);
        // The first load uses getUrl, which may store a new device id as a side effect.
        mWebView.loadUrl(getUrl());

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //点击返回键回退页面而不是退出
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    //获取webview是否可以返回
                    if (mWebView.canGoBack()) {
                        //实现后退物理按键监听
                        mWebView.goBack();
                        return true;
                    }
                }
                // With no history left, false passes the back key on so the host activity handles
                // it.
                return false;

            }
        });

    }


    /**
     * 拍照
     */
    private void processTakePhoto(ValueCallback<Uri[]> filePathCallback) {
        // getUri runs as the launch argument, so the output file and the uri field are set before
        // the camera opens; the success callback then returns that same uri.
        ActivityLauncher.getInstance().takePicture(requireActivity().getActivityResultRegistry())
                .launch(getUri(), new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean result) {
                        if (result) {
                            Uri[] results = new Uri[1];
                            results[0] = uri;
                            filePathCallback.onReceiveValue(results);
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                });
    }

    /**
     * 选择照片
     */
    private void processSelectedPhoto(ValueCallback<Uri[]> filePathCallback) {
        // Limited to images; a cancelled picker yields a null URI, which is passed on as null so
        // the page's input stays empty.
        ActivityLauncher.getInstance().pickVisualMedia(requireActivity().getActivityResultRegistry()).
                launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build(), new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri result) {
                        if (result != null) {
                            Uri[] results = new Uri[1];
                            results[0] = result;
                            filePathCallback.onReceiveValue(results);
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                });
    }

    private Uri getUri() {

        // Every capture uses the same file in the external cache root, so each photo is written
        // over the previous one; createNewFile just returns false when the file already exists.
        File outputImage = new File(CacheDirectoryManager.getExternCacheFileRootPath(requireActivity()) + "/h5-game222.jpg");
        try {
            outputImage.createNewFile();
            // The authority is the package name plus a fixed suffix and must match a FileProvider
            // declared with that authority whose paths cover this directory, otherwise
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".smh5sdk", outputImage);
            Log.i("sssssss", uri.toString());
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when creating the file fails with IOException.
        return null;
    }

    /**
     * Compares only scheme and host, both ignoring case; path, port and query play no part. A page
     * on the configured host with any path counts, while the same host over a different scheme
     * does not.
     */
    private boolean isSdkPage() {
        // Read once into a local so a concurrent onPageStarted cannot change it between the null
        // check and the parse.
        String pageUrl = mPageUrl;
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(SDK_PAGE_URL);
        // A page without a host, such as about:blank, gives false because equalsIgnoreCase(null)
        // returns false.
        return base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost());
    }

    /**
     * Tracks the current page, keeps ordinary navigation inside this WebView, hands app-launch
     * links to other apps, and replaces the page with a blank one plus the refresh button on
     * selected errors.
     */
    class webViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Set on every page start, including the about:blank loaded after an error, which
            // makes isSdkPage false until the game site loads again.
            mPageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("TAG", "访问的url地址：" + url);
            try {
                // A URL whose scheme java.net.URL does not know, such as a custom app scheme,
                // throws here; the catch lets it fall through to parseScheme.
                URL requestUrl = new URL(url);
                // Hosts containing the checked substring are blocked with a toast unless the
                // matching app package is installed.
                if (requestUrl.getHost().contains("alipay") && !Utils.isAppInstalled(requireContext(), "com.eg.android.AlipayGphone")) {
                    Toast.makeText(getContext(), R.string.sm_install_alipay, Toast.LENGTH_LONG).show();
                    return true;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (parseScheme(url)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when no app takes the link, true is returned so the WebView does not
                    // try to load the app link itself.
                    return true;
                }
            }
            // Any other URL loads in this same WebView, and true tells WebView the navigation was
            // handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // onReceivedHttpError fires for subresources as well as the main page, so a 500 on any
            // request blanks the page and offers the refresh button; other status codes leave the
            // page as it is.
            if (500 == errorResponse.getStatusCode()) {
                view.loadUrl("about:blank");

                mRefresh.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The base implementation forwards main-frame errors to the deprecated four-argument
            // overload below, so calling super keeps that overload in use on newer API levels.
            super.onReceivedError(view, request, error);
        }

        /**
         * Shows the refresh button on host lookup (-2), connect (-6) and timeout (-8) errors.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                view.loadUrl("about:blank");
                mRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the WebView cache, then reloads only when the shown URL differs from the one getUrl
     * builds now; when they match, clearing the cache is all that happens.
     */
    @Override
    public void refresh() {
        if (mWebView != null) {
            String url = mWebView.getUrl();
            mWebView.clearCache(true);

            // A null dataHandler, before initView or after onDestroy, skips the load step.
            if (dataHandler != null) {
                // A page that moved on from the start URL, or one showing nothing yet, no longer
                // equals the built URL, so the start page is loaded again.
                if (url == null || !url.equals(getUrl())) {
                    mWebView.loadUrl(getUrl());
                    // The extra reload runs 150 ms later on the WebView's UI queue, after the
                    // loadUrl request has been issued.
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.reload();
                        }
                    }, 150);
                }
            }
        }
    }

    /**
     * Matches the substring anywhere in the URL, query included; true makes
     * shouldOverrideUrlLoading send the URL to an external app.
     */
    public boolean parseScheme(String url) {
        // Alipay app launch links
        boolean isAlipay = url.contains("platformapi/startApp");
        if (isAlipay) {
            return true;
        }
        return false;
    }

    @JavascriptInterface
    public void jsCloseGame() {
        // Like each bridge method here, this runs on a WebView background thread and does nothing
        // unless the current page is on the game site.
        if (!isSdkPage()) {
            return;
        }
        // Only type 2 closes the host activity; otherwise the call is ignored.
        if (mType == 2) {
            requireActivity().finish();
        }
    }

    /**
     * Expects a JSON object string; a null or empty string is ignored, missing fields fall back to
     * 0 from optInt and the empty string from optString, and unparsable text is caught below so
     * nothing opens. For example {"gid":7,"vertical":1} builds an SMGameInfo from 7, an empty
     * string, 0 and 1.
     */
    @JavascriptInterface
    public void jsOpenGame(String game) {

        if (!isSdkPage()) {
            return;
        }
        if (game != null && (!game.equals(""))) {
            try {

                JSONObject jsonObject = new JSONObject(game);
                SMGameInfo info = new SMGameInfo(jsonObject.optInt("gid"), jsonObject.optString("resourceUrl"),
                        jsonObject.optInt("gameVersion"), jsonObject.optInt("vertical"));
                // Overwrites the static SMGameClient.baseUrl shared across the process; a missing
                // serverUrl sets it to the empty string.
                SMGameClient.baseUrl = jsonObject.optString("serverUrl");
                SMGameUser gameUser = new SMGameUser();
                // The saved user merges the stored third-party profile with the account fields
                // sent by the page.
                gameUser.setThirdPartUid(PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_UID, ""));
                gameUser.setThirdPartNickname(PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_USER_NAME, ""));
                gameUser.setThirdPartHeadImage(PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_HEAD, ""));
                gameUser.setHeadImage(jsonObject.optString("headImage"));
                gameUser.setUserNickname(jsonObject.optString("nickname"));
                gameUser.setUid(jsonObject.optLong("userId"));
                gameUser.setServerUrl(jsonObject.optString("serverUrl"));
                gameUser.setUserToken(jsonObject.optString("token"));

                // Stored under the client's user key before either launch path below runs.
                PreferencesUtils.putObject(requireContext(), SMGameClient.getInstance().getSpUserKey(), gameUser);

                // A listener set on SMGameClient takes over opening the game; without one,
                // SMGameH5Activity receives the info as the Parcelable extra "game".
                if (SMGameClient.getInstance().getGameListItemClickListener() != null) {
                    SMGameClient.getInstance().getGameListItemClickListener().gameItemClick(requireActivity(), info);
                } else {
                    Intent intent = new Intent(requireActivity(), SMGameH5Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("game", info);
                    intent.putExtras(bundle);
                    requireActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @JavascriptInterface
    public void jsOpenBrowser(String url) {
        if (!isSdkPage()) {
            return;
        }
        // Uri.parse accepts any string without validating it; the intent goes to whatever app
        // handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Places all parameters after #/?, inside the fragment, so they reach the page's scripts
     * rather than the server request. URLEncoder turns a space into + and non-ASCII characters
     * into UTF-8 percent escapes, so a name of Ann B is sent as Ann+B; email and phone are always
     * sent empty.
     */
    private String getUrl() {
        String thirdPartKey = PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_PART_KEY, "");
        String thirdPartName = PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_PART_NAME, "");
        String thirdPartEmail = "";
        String thirdPartHeadImage = PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_HEAD, "");
        String thirdPartNickname = PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_USER_NAME, "");
        String thirdPartPhone = "";
        String currentLanguage = SMGameClient.getInstance().getLanguage();

        String thirdPartUid = PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_UID, "");
        String deviceId = "";
        String isShowBack;
        // Appends on every call, so in dev mode the label grows with each getUrl, including the
        // comparison inside refresh.
        if (SMGameClient.isDev) {
            ((TextView)view.findViewById(R.id.isDebug)).append("\nthirdPartUid=" + thirdPartUid);
            ((TextView)view.findViewById(R.id.isDebug)).append("\nthirdPartNickname=" + thirdPartNickname);
            ((TextView)view.findViewById(R.id.isDebug)).append("\nthirdPartHeadImage=" + thirdPartHeadImage);
        }
        // Without a stored third-party uid, every call stores a fresh random UUID as the device id
        // and reads it back, so two calls give different URLs.
        if (thirdPartUid.equals("")) {
            PreferencesUtils.putString(getContext(), PreferencesUtils.SAVE_THIRD_DEVICE_ID, String.valueOf(UUID.randomUUID()));
            deviceId = PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_DEVICE_ID, "");
        }
        try {
            thirdPartKey = URLEncoder.encode(thirdPartKey, "UTF-8");
            thirdPartName = URLEncoder.encode(thirdPartName, "UTF-8");
            thirdPartEmail = URLEncoder.encode(thirdPartEmail, "UTF-8");
            thirdPartHeadImage = URLEncoder.encode(thirdPartHeadImage, "UTF-8");
            thirdPartNickname = URLEncoder.encode(thirdPartNickname, "UTF-8");
            thirdPartPhone = URLEncoder.encode(thirdPartPhone, "UTF-8");
            thirdPartUid = URLEncoder.encode(thirdPartUid, "UTF-8");
            currentLanguage = URLEncoder.encode(currentLanguage, "UTF-8");
            isShowBack = URLEncoder.encode(mType == 2 ? "true" : "false", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this exception is not
            // expected in practice.
            throw new RuntimeException(e);
        }
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(SDK_PAGE_URL +
                "#/?thirdPartKey=" + thirdPartKey +
                "&thirdPartName=" + thirdPartName +
                "&thirdPartEmail=" + thirdPartEmail +
                "&thirdPartPhone=" + thirdPartPhone +
                "&language=" + currentLanguage);
        // With no stored uid the URL gets deviceId and inShowBack, otherwise the profile fields
        // and isShowBack. Example with no uid, type 2 and language en:
        // #/?thirdPartKey=K&thirdPartName=N&thirdPartEmail=&thirdPartPhone=&language=en&deviceId=<uuid>&inShowBack=true
        // after the site URL.
        if (PreferencesUtils.getString(getContext(), PreferencesUtils.SAVE_THIRD_UID, "").equals("")) {
            requestUrl.append("&deviceId=" + deviceId +
                    "&inShowBack=" + isShowBack);
        } else {
            requestUrl.append("&thirdPartHeadImage=" + thirdPartHeadImage +
                    "&thirdPartNickname=" + thirdPartNickname +
                    "&thirdPartUid=" + thirdPartUid +
                    "&isShowBack=" + isShowBack);
        }
        return requestUrl.toString();
    }

    @Override
    public void onDestroy() {
        // Removed first so SMGameClient stops calling refresh before the WebView is destroyed.
        SMGameClient.getInstance().removeRefreshUserListener(this);
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        if (dataHandler != null) {
            // Passing null removes every pending callback and message on this handler; nulling it
            // makes a later refresh skip its load step.
            dataHandler.removeCallbacksAndMessages(null);
            dataHandler = null;
        }
        super.onDestroy();
        Log.e("requestUrl", "onDestroy");
    }
}
