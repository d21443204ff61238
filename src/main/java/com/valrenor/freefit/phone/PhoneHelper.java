/*
 * Watches phone call state once the needed permissions are granted and relays each change to an
 * optional callback and, when a stored flag allows it, to the saved Bluetooth device. getInstance
 * builds the helper and starts the permission request; on full grant a CustomPhoneStateListener is
 * registered with TelephonyManager. All state is static, so every instance shares the manager,
 * activity, callback and previous call state.
 */
package com.valrenor.freefit.phone;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.module.PermissionUtil;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;

public class PhoneHelper {
    private static final String TAG = "PhoneHelper";
    private static volatile PhoneHelper instance;
    private static TelephonyManager mTelephonyManager;
    private static OnCallStateListener mListener;
    private static FragmentActivity context;
    private static CustomPhoneStateListener listener;
    private static int previousState;

    private PhoneHelper(FragmentActivity context) {
        mTelephonyManager = (TelephonyManager) App.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        if (null == mTelephonyManager) return;
        if (null != context) {
            PhoneHelper.context = context;
        }
    }

    public static PhoneHelper getInstance(FragmentActivity context) {
        // If context has only ever been null, the static context stays null, so every call builds
        // a new instance and skips the permission request.
        if (instance == null || PhoneHelper.context == null) {
            synchronized (PhoneHelper.class) {
                instance = new PhoneHelper(context);
            }
            if (context != null)
                checkPermission(context);
        }
        return instance;
    }

    /**
     * Only the callback and instance are cleared; the phone-state listener stays registered and
     * the static activity is kept.
     */
    public void destroy() {
        mListener = null;
        instance = null;
    }

    public void setOnCallStateListener(OnCallStateListener listener) {
        mListener = listener;
    }

    /**
     * Returns -1 when there is no TelephonyManager or when either CALL_PHONE or READ_PHONE_STATE
     * is not granted.
     */
    public static int getCallState() {
        if (null == mTelephonyManager) return -1;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return mTelephonyManager.getCallState();
        }
        return -1;
    }

    public boolean isRinging() {
        int callState = getCallState();
        return callState == TelephonyManager.CALL_STATE_RINGING;
    }

    /**
     * With a permission missing, getCallState gives -1, which differs from CALL_STATE_IDLE, so
     * this returns true.
     */
    public boolean isCallWorking() {
        int callState = getCallState();
        return callState != TelephonyManager.CALL_STATE_IDLE;
    }

    public interface OnCallStateListener {
        //通知电话
        void onCallState(int state);
    }

    private static void checkPermission(FragmentActivity context) {
        String[] permissionString = PermissionUtil.getInstance().REQUIRED_PERMISSION_CALL_PHONE;
        // From Android O a second permission list from PermissionUtil is requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionString = PermissionUtil.getInstance().REQUIRED_PERMISSION_CALL_PHONE2;
        }
        PermissionX.init(context)
                .permissions(permissionString)
                .request((allGranted, grantedList, deniedList) -> {
                    System.out.println("chong------allGranted==" + allGranted);
                    if (allGranted) {
                        // Each full grant creates and registers a fresh listener; an earlier one
                        // is not removed first.
                        listener = new CustomPhoneStateListener();
                        try {
                            mTelephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static class CustomPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // The callback receives the state read back through getCallState, which can be -1, not
            // the state argument.
            int callState = getCallState();
            System.out.println("chong------phone state : " + state + ", phoneNumber = " + phoneNumber + ", callState = " + callState);
            if (mListener != null) {
                mListener.onCallState(callState);
            }
            // Device forwarding, and the previousState update below, happen only while this stored
            // flag is true.
            boolean isSmartPhoneCallSupport = Hawk.get("is_support_phone", false);
            if (isSmartPhoneCallSupport) {
                FreeFitDevice mService = null;
                try {
                    String mDevice = Hawk.get("DEVICE", "");
                    // Lookup is skipped when the stored address is empty or equals the fixed
                    // sentinel, leaving mService null and nothing sent.
                    if (!TextUtils.isEmpty(mDevice) && !mDevice.equals("00:00:00:00:00"))
                        mService = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(mDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Type 0 means nothing to send: idle maps to 4, ringing with a number to 1, and
                // off-hook to 3 only when the previous state was ringing.
                int type = 0;
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        type = 4;
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        // Returning here skips the previousState update, so if this call is
                        // answered the following off-hook maps to 0.
                        if (null == phoneNumber || TextUtils.isEmpty(phoneNumber)) return;
                        type = 1;
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        // picked up after ringing
                        if (previousState == TelephonyManager.CALL_STATE_RINGING)
                            type = 3;
                        break;
                }
                previousState = state;
                if (type != 0) {
                    if (null != mService && mService.isConnected()) {
                        // On idle the number is not checked, so it may be null or empty here.
                        mService.sendCall(type, phoneNumber, PhoneUtils.getContactNameFromPhoneNum(context, phoneNumber));
                    }
                }

            }


        }

    }
}
