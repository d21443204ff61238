/*
 * Scans a code with the camera and hands the decoded text back to the caller through setResult.
 * onCreate puts the "title" extra in the header, styles the status bar and sets the capture helper
 * up for continuous scanning. onResultCallback picks a path for each result. With a "type" extra
 * of 1 or 2, it checks the text against the URL prefix chosen by "kinds". Otherwise, text
 * containing "MAC:" is parsed and checked as a MAC address, and text starting with "http" is sent
 * out as an ACTION_VIEW intent.
 */
package com.valrenor.freefit.module.home.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.valrenor.freefit.R;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.king.zxing.camera.FrontLightMode;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.support.toast.ToastCompat;

public class ScanActivity extends CaptureActivity {
  private String TAG = "ScanActivity";
  /**
   * Replaced by the text after "MAC:" whenever a scan contains that marker; it is only sent back
   * once isMacAddress accepts it.
   */
  String findMac = "88:42:00:00:AA:55";
  //ToastCompat 取消连续弹吐司
  private long oldTime = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent() != null) {
      String Title = getIntent().getStringExtra("title");
      if (Title != null) {
        TextView tvTitle = (TextView) findViewById(R.id.search_title_tv);
        tvTitle.setText(Title);
      }
    }
    if (isImmersionBar()) {
      setImmersionBar();
    }
    // Must exist before onDestroy or showLoading run, since both call into it directly.
    mLoadingDialog = new LoadingDialog(this);
    // Continuous scan keeps decoding after a result, so onResultCallback can run many times for
    // one code held in view; the error toast throttle in onResultCallback relies on that.
    getCaptureHelper().playBeep(false)
      .vibrate(true)
      .supportVerticalCode(true)
      .frontLightMode(FrontLightMode.AUTO)
      .tooDarkLux(45f)
      .brightEnoughLux(100f)
      .continuousScan(true)
      .supportLuminanceInvert(true);
    findViewById(R.id.ivBack).setOnClickListener(v -> {
      finish();
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.custom_capture_activity;
  }


  protected ImmersionBar mImmersionBar;

  /**
   * Hook for subclasses: returning false skips setImmersionBar in onCreate.
   */
  protected boolean isImmersionBar() {
    return true;
  }

  private void setImmersionBar() {
    mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.keyboardEnable(true).titleBarMarginTop(R.id.toolbar).statusBarDarkFont(true).init();
  }

  @Override
  public boolean onResultCallback(String result) {
    System.out.println("zwzn-------result==" + result);
    if (getIntent() != null) {
      // 1:收款码  2:社交码
      int type = getIntent().getIntExtra("type", 0);
      // type 1: 1=微信，2=支付宝，3=PayPal；type 2: 1:WA  2:Twitter  3:Facebook  4:QQ  5:WeChat
      int kinds = getIntent().getIntExtra("kinds", 0x10);
      // kinds defaults to 0x10, which no case in checkResult handles. So with type 1 and no kinds
      // extra, any text is accepted and returned under "qr_content" with result code 0x3.
      if (type == 1 || type == 2) {
        if (checkResult(result, type, kinds)) {
          Intent intent = new Intent().putExtra("qr_content", result);
          setResult(0x3, intent);
          finish();
        } else {
          // Throttle in whole seconds: with oldTime 100, a failure at 102 gives 2, which is not
          // above 2, so no toast; at 103 the toast shows and oldTime becomes 103.
          long newTime = System.currentTimeMillis() / 1000;
          if (newTime - oldTime > 2) {
            oldTime = System.currentTimeMillis() / 1000;
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // The toast runs later on the UI thread, so the activity may already be finishing
                // by then.
                if (!isFinishing()) {
                  ToastCompat.makeText(ScanActivity.this, getString(R.string.qr_code_error), Toast.LENGTH_LONG).show();
                }
              }
            });
          }
          // This branch returns true directly, while every other path returns the superclass
          // result.
          return true;
        }
        return super.onResultCallback(result);
      }
    }
    // Upper-casing first lets the marker match in any case, e.g. "mac:" as well.
    if (!result.toUpperCase().contains("MAC:")) {
      if (result.startsWith("http")) {
        //调用浏览器
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(result);
        intent.setData(content_url);
        startActivity(intent);
      }
      return super.onResultCallback(result);

    } else {
      // Limit -1 keeps a trailing empty piece, so a result ending in "MAC:" yields "" at index 1
      // instead of throwing. The piece runs up to any second "MAC:", and it is upper case, so hex
      // letters arrive as A-F.
      findMac = result.toUpperCase().split("MAC:", -1)[1];

      if (isMacAddress(findMac)) {
        Intent intent = new Intent();
        intent.putExtra("findMac", findMac);
        intent.putExtra("deviceMode", 0);
        setResult(0x3, intent);
        finish();

        return super.onResultCallback(result);
      }
      // A marker with an invalid address only shows an "error" toast and still falls through to
      // the superclass result.
      ToastUtils.showToast("error");
    }
    return super.onResultCallback(result);
  }

  private boolean checkResult(String result, int type, int kinds) {
    final byte[] encodeBytes = result.getBytes(StandardCharsets.UTF_8);
    System.out.println("zwzn-------result-content.length==" + encodeBytes.length + "--" + type + "--" + kinds);
    String dm = result;
    dm = dm.replace("//www.", "//");
    if (type == 1) {
      switch (kinds) {
        case 1:
          //微信
          if (!dm.contains("wxp://")) {
            return false;
          }
          break;
        case 2:
          //支付宝
          if (!dm.contains("https://qr.alipay.com/")) {
            return false;
          }
          break;
        case 3:
          //paypal
          if (!dm.contains("https://paypal.com/")) {
            return false;
          }
          break;
      }
    } else {
      switch (kinds) {
        case 1:
          //whatsapp
          if (!dm.contains("https://wa.me/qr/")) {
            return false;
          }
          break;
        case 2:
          //twitter
          if (!dm.contains("https://twitter.com/")) {
            return false;
          }
          break;
        case 3:
          //facebook
          if (!dm.contains("https://facebook.com/")) {
            return false;
          }
          break;
        case 4:
          //qq
          if (!dm.contains("https://qm.qq.com/")) {
            return false;
          }
          break;
        case 5:
          //wechat
          if (!dm.contains("https://u.wechat.com/")) {
            return false;
          }
          break;
      }
    }
    return true;
  }

  private LoadingDialog mLoadingDialog;

  private void startScan() {
    showLoading("", false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes a showing dialog together with the activity before the reference is dropped.
    if (mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
    mLoadingDialog = null;
  }

  /**
   * Posts to the UI thread, so it can be called from any thread. Nothing happens while the
   * activity is finishing or the dialog is already up, so repeated calls show a single dialog.
   */
  public void showLoading(String content, boolean cancellable) {
    runOnUiThread(() -> {
      Log.e("TAG", "isFinishing:" + isFinishing() + ", isShowing:" + mLoadingDialog.isShowing());
      if (!isFinishing() && !mLoadingDialog.isShowing()) {
        mLoadingDialog.setContent(content);
        mLoadingDialog.show();
      }
    });
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  private static boolean isMacAddress(String address) {
    // Anchored only at the start and matched with find, so 17 valid characters followed by
    // anything pass, e.g. "01:23:45:67:89:AB X"; a leading space, as in "MAC: 01:...", fails.
    String regex = "^([0-9a-fA-F]){2}([:][0-9a-fA-F]{2}){5}";
    Pattern pattern = Pattern.compile(regex);
    Matcher matches = pattern.matcher(address);
    return matches.find();
  }
}
