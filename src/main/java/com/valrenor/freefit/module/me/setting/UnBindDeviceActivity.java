/*
 * Lists the paired watch by its saved name and lets the user unpair it through a confirmation
 * dialog. initView turns the saved device address into a FreeFitDevice from the Bluetooth manager
 * and sets up the list. initData then fills the list from Hawk, which relies on the adapter that
 * initView creates. Tapping a row's unbind button opens the dialog only while that device is
 * connected. Confirming removes the device from the manager, releases the watch manager, deletes
 * the saved device keys and per-phone device info, and closes the screen.
 */
package com.valrenor.freefit.module.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valrenor.bluetoothlib.core.FirBluetoothManager;
import com.valrenor.freefit.R;
import com.valrenor.freefit.adapter.UnBindDeviceAdapter;
import com.valrenor.freefit.base.mvp.BaseActivity;
import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.databinding.ActivityUnbindDeviceBinding;
import com.valrenor.freefit.device.FreeFitDevice;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.utils.ToastUtils;
import com.valrenor.freefit.widget.dialog.ChoiceDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class UnBindDeviceActivity extends BaseActivity {

    private RecyclerView rvDeviceList;

    private UnBindDeviceAdapter adapter;
    /**
     * This list instance is given to the adapter, so adding to it and notifying the adapter
     * updates the rows.
     */
    private List<String> bindDeviceList = new ArrayList<>();

    private ActivityUnbindDeviceBinding viewBinding;

    @Override
    public ViewBinding getViewBinding() {
        viewBinding =  ActivityUnbindDeviceBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    public static void newInstance(Activity context) {
        Intent intent = new Intent(context,UnBindDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter. This screen reads Hawk and calls the Bluetooth manager directly.
        return null;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });
        // Read with no default, so mac is null when no device address was saved.
        String mac = Hawk.get("DEVICE");

        try {
            // Any exception from the lookup or the cast is only printed. device then stays null,
            // and tapping unbind later shows the not-connected toast.
            device = (FreeFitDevice) FirBluetoothManager.getInstance().getDevice(mac);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        rvDeviceList = findViewById(R.id.rvDeviceList);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnBindDeviceAdapter(R.layout.item_unbind_device, bindDeviceList);
        rvDeviceList.setAdapter(adapter);
        rvDeviceList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on a row's tvUnBind child open the dialog. Other child clicks are
                // ignored.
                if (view.getId()==R.id.tvUnBind){
                    showChoiceDialog();
                }
            }
        });
    }

    /**
     * Set in initView and read by showChoiceDialog and its confirm listener. It is null when the
     * lookup failed.
     */
    private FreeFitDevice device;

    @Override
    public void initData() {
        // 拿到配对成功的设备名称
        String name = Hawk.get("DEVICE_NAME","");
        // Adds one row even when no name is stored, in which case the row shows an empty string.
        bindDeviceList.add(name);
        adapter.notifyDataSetChanged();
    }

    private void showChoiceDialog() {
        // A missing or disconnected device never reaches the dialog. The user only gets the
        // not-connected toast.
        if (device != null && device.isConnected()) {
            ChoiceDialog.Builder builder = new ChoiceDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.unbind_device_title))
                    .setContent("")
                    .setDefine(getResources().getString(R.string.unbind_device_btn_unbind))
                    .setVisibilityTitle(true)
                    .setListener(()->{
                        // Checked again because this listener runs later, when the user confirms
                        // the dialog.
                        if (device != null) {
                        Log.e(TAG, "remove device ");
                            FirBluetoothManager.getInstance().remove(device.getDeviceMac());
                            if(WatchManager.getInstance()!=null){
                                WatchManager.getInstance().release();
                            }
                        Hawk.delete("DEVICE");
                        Hawk.delete("DEVICE_NAME");
                            // The device info key is built from the saved phone: phone 123 gives
                            // USER_DEVICE_INFO_123. The key is overwritten with an empty string,
                            // not deleted.
                            String phone = Hawk.get("PHONE","");
                            Hawk.put("USER_DEVICE_INFO_"+phone,"");
                        ToastUtils.showToast(getString(R.string.device_disconnected));
                        finish();
                    }
                    });
            builder.build().show();
        } else {
            // Shown both when the device lookup failed and when the device exists but is not
            // connected.
            ToastUtils.showToast(getString(R.string.device_not_connect));
        }
    }
}
