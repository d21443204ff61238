/*
 * Reacts to two broadcasts: phone-state changes, which are formatted, matched against contacts and
 * logged, and a device data broadcast whose fixed two-byte prefix opens CameraActivity unless it
 * is already in front. The device helper methods each look up the stored address in
 * FirBluetoothManager and call one command on the resulting FreeFitDevice.
 */
package com.valrenor.freefit.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.App;
import com.valrenor.freefit.camera.fragments.CameraActivity;
import com.valrenor.freefit.device.FreeFitDevice;
import com.orhanobut.hawk.Hawk;

public class CallReceiver extends BroadcastReceiver {
    private static final String TAG = "CallReceiver";
    private TelephonyManager mTelephonyManager;
    private Context mContext;

    public CallReceiver() {
        super();
        // Fetched once per receiver object from the application context rather than the context
        // passed to onReceive.
        mTelephonyManager = (TelephonyManager) App.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;
        String action = intent.getAction();
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // Only 11-character numbers are grouped as 3-4-4; for example 12345678901 becomes 123
            // 4567 8901, and other lengths pass unchanged.
            if(number!=null && number.length()==11){
                number=number.substring(0,3)+" "+number.substring(3,7)+" "+number.substring(7);
            }
            // Lookup uses the formatted string, so a contact matches only if its stored number has
            // the same spacing.
            String contactNameFromPhoneBook = getContactNameFromPhoneBook(mContext, number); //在通讯录中的的
            Log.e(TAG, "number:" + (TextUtils.isEmpty(contactNameFromPhoneBook) ? number : contactNameFromPhoneBook));
           // State is read from TelephonyManager at receipt time, not from the intent; every
           // branch only logs or does nothing.
           switch (mTelephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("CALL_STATE_OFFHOOK","CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("CALL_STATE_IDLE", "CALL_STATE_IDLE");
                    break;
            }
        } else if ("com.thirtydays.bracelet.BROADCAST_DATA_AVAILABLE".equals(action)) {
            byte[] bytes = intent.getByteArrayExtra("com.thirtydays.bracelet.EXTRA_DATA");
            // At least two bytes are needed because both of the first two are inspected below.
            if (bytes == null || bytes.length < 2) return;
            Activity currentActivity = App.getInstance().currentActivity;
            boolean isInCamera = false;
            // Exact class comparison, so a subclass of CameraActivity does not count as in camera.
            if(currentActivity!=null && currentActivity.getClass()== CameraActivity.class){
                isInCamera = true;
            }
            if(bytes[0]==-94 && bytes[1]==-95 && !isInCamera){
                mContext.startActivity(new Intent(mContext, CameraActivity.class));
            }
        }
    }

    /**
     * Does nothing when no device address is stored or the manager returns no device for it.
     */
    private void sendAnswerCall(String mNumber) {//接听电话
        String mDevice = Hawk.get("DEVICE", "");
        if (!TextUtils.isEmpty(mDevice)) {
            FreeFitDevice device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(mDevice);
            if (device != null) {
                device.answerPhone();
            }
        }
    }

    private void sendUnAnswerCall(String mNumber) {//拒绝接听电话
        String mDevice = Hawk.get("DEVICE", "");
        if (!TextUtils.isEmpty(mDevice)) {
            FreeFitDevice device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(mDevice);
            if (device != null) {
                device.noAnswerPhone();
            }
        }
    }

    private void sendInCall(String mNumber) {//来电中
        String mDevice = Hawk.get("DEVICE", "");
        // Unlike the answer helpers, this also requires a non-empty number and sends it with
        // message type 0.
        if (!TextUtils.isEmpty(mDevice) && !TextUtils.isEmpty(mNumber)) {
            FreeFitDevice mService = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(mDevice);
            if (mService != null) {
                mService.sendMessage(0, mNumber);
            }
        }
    }

    /**
     * Returns an empty string when no contact matches or the query fails; any exception, including
     * a null cursor, is caught and logged.
     */
    public String getContactNameFromPhoneBook(Context context, String phoneNum) {
        String contactName = "";
        try {
            Cursor pCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{phoneNum}, null);
            if (pCur.moveToFirst()) {
                // Only the first matching row's display name is used when several contacts share
                // the number.
                contactName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            }
            pCur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactName;
    }

}
