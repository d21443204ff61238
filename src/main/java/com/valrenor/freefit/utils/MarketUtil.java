/*
 * Opens this app's own listing in whichever app market fits the device, and falls back to a web
 * page when no suitable store app is present or launching it fails. openMarket picks the route.
 * When App.isHuawei() is true it uses HUAWEI_PACKAGE or its web listing. When LanguageUtil places
 * the device in China it tries TENCENT_QQ_PACKAGE, HUAWEI_PACKAGE and XIAOMI_PACKAGE in that
 * order, then a download page chosen by app flavor. Everything else goes to GOOGLE_PLAY_PACKAGE or
 * the WEB_GOOGLE_URL listing. Every launch adds FLAG_ACTIVITY_NEW_TASK so that a non-Activity
 * context can be passed in.
 */
package com.valrenor.freefit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valrenor.freefit.App;

public class MarketUtil {


    // 华为市场
    private static final String HUAWEI_PACKAGE = "com.huawei.appmarket";
    // 腾讯应用宝
    private static final String TENCENT_QQ_PACKAGE = "com.tencent.android.qqdownloader";
    // 小米市场
    private static final String XIAOMI_PACKAGE = "com.xiaomi.market";
    // google市场
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

    /**
     * The two store listing URLs end at the id, so each use appends context.getPackageName(). The
     * download pages in WEB_FEREFIT_URL and WEB_ZWSVIBE_URL are opened as they are.
     */
    private static final String WEB_GOOGLE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String WEB_HUAWEI_URL = "https://appgallery.huawei.com/app/";
    private static final String WEB_FEREFIT_URL = "https://static.vendor.example/test/download.html";
    private static final String WEB_ZWSVIBE_URL = "https://static.vendor.example/oss/html/old/download_app2.html";

    /**
     * Used only by openDebugWebViewStore, which picks between them with the same flavor checks as
     * the release pages.
     */
    private static final String WEB_DEBUG_FEREFIT_URL = "https://www.pgyer.com/DEBUG_APP_ID_1";
    private static final String WEB_DEBUG_ZWSVIBE_URL = "https://www.pgyer.com/DEBUG_APP_ID_2";


    public static void openMarket(Context context) {
        // The device check runs before the China check, so a device that matches both always takes
        // the HUAWEI_PACKAGE route.
        if (App.getInstance().isHuawei()) {
            //是否在可用的华为市场包名中
            if (isPlayStoreInstalled(context, HUAWEI_PACKAGE)) {
                openPlayStore(context, HUAWEI_PACKAGE);
            } else {
                openWebViewStore(context, WEB_HUAWEI_URL + context.getPackageName());
            }
        } else if (LanguageUtil.getInstance().isInChina()) {
            //腾讯应用宝
            if (isPlayStoreInstalled(context, TENCENT_QQ_PACKAGE)) {
                openPlayStore(context, TENCENT_QQ_PACKAGE);

            } else if (isPlayStoreInstalled(context, HUAWEI_PACKAGE)) {
                openPlayStore(context, HUAWEI_PACKAGE);
            } else if (isPlayStoreInstalled(context, XIAOMI_PACKAGE)) {
                openPlayStore(context, XIAOMI_PACKAGE);
            } else {
                // Reached only when none of the three store apps is installed and enabled. If App
                // reports neither isFereFit nor isIenjoy, this opens nothing.
                openLocalWebViewStore(context);
            }

        } else {
            if (isPlayStoreInstalled(context, GOOGLE_PLAY_PACKAGE)) {
                openPlayStore(context, GOOGLE_PLAY_PACKAGE);
            } else {
                openWebViewStore(context, WEB_GOOGLE_URL + context.getPackageName());
            }


        }
    }

    /**
     * 判断指定的应用市场是否已安装并可用
     *
     * @param context 上下文
     */
    private static boolean isPlayStoreInstalled(Context context, String packageName) {
        boolean enable = false;
        try {
            // A package that is installed but disabled counts as absent, so openMarket moves on to
            // its next choice.
            enable = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            enable = false;//抛出找不到的异常，说明未安装
        }
        return enable;
    }


    /**
     * 跳转到应用市场app
     *
     * @param context 上下文
     */
    private static void openPlayStore(Context context, String packageName) {
        try {
            if (context.getPackageName() != null) {

                // The details id is always this app's package, whichever store is targeted.
                // setPackage restricts resolution of the link to that store app.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(packageName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //腾讯应用宝单独跳转
                if (TENCENT_QQ_PACKAGE.equals(packageName)) {
                    // For TENCENT_QQ_PACKAGE the component is set explicitly to that activity,
                    // instead of being left for the system to resolve inside the package.
                    intent.setClassName(TENCENT_QQ_PACKAGE, "com.tencent.pangu.link.LinkProxyActivity");
                }
                context.startActivity(intent);

            }

        } catch (Exception e) {
            // Any launch failure, such as no activity handling the link, falls back by region.
            // Inside China it opens the flavor download page; elsewhere it opens the
            // WEB_GOOGLE_URL listing.
            if (LanguageUtil.getInstance().isInChina()) {
                openLocalWebViewStore(context);
            } else {
                openWebViewStore(context, WEB_GOOGLE_URL + context.getPackageName());
            }

        }
    }


    /**
     * 跳转到应用市场h5
     *
     * @param context 上下文
     * @param url     页面
     */
    private static void openWebViewStore(Context context, String url) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            // Failures, such as no app able to open the URL, are only printed, so the call may
            // open nothing without any sign to the user.
            e.printStackTrace();

        }
    }


    /**
     * 跳转到web下载
     *
     * @param context 上下文
     */
    private static void openLocalWebViewStore(Context context) {
        {
            try {
                String url;
                if (App.getInstance().isFereFit()) {
                    url = WEB_FEREFIT_URL;
                } else {
                    if (App.getInstance().isIenjoy()) {
                        url = WEB_ZWSVIBE_URL;
                    } else {
                        // Neither flavor matched, so the method returns without opening any page.
                        return;
                    }
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * 跳转到web调试下载
     *
     * @param context 上下文
     */
    private static void openDebugWebViewStore(Context context) {
        {
            try {
                String url;
                // Uses the same flavor selection as openLocalWebViewStore, but points at the debug
                // download pages.
                if (App.getInstance().isFereFit()) {
                    url = WEB_DEBUG_FEREFIT_URL;
                } else {
                    if (App.getInstance().isIenjoy()) {
                        url = WEB_DEBUG_ZWSVIBE_URL;
                    } else {
                        return;
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
}
