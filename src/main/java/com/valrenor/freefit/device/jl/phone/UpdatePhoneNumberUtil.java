/*
 * Sends a contact list to the connected watch. Each name is re-encoded in place on the caller's
 * models, each model becomes a DeviceContacts entry, and an UpdateContactsTask is started on the
 * WatchManager instance with the application context. The outcome reaches the one listener held by
 * the shared instance: onFinish calls updateSuee, while onError and onCancel both call updateFail.
 */
package com.valrenor.freefit.device.jl.phone;

import android.app.Application;

import com.valrenor.freefit.App;
import com.valrenor.freefit.device.jl.watch.WatchManager;
import com.valrenor.freefit.module.me.syncphone.ContactModel;
import com.jieli.jl_rcsp.task.TaskListener;
import com.jieli.jl_rcsp.task.contacts.DeviceContacts;
import com.jieli.jl_rcsp.task.contacts.UpdateContactsTask;
import com.jieli.jl_rcsp.util.JL_Log;

import java.util.ArrayList;
import java.util.List;

public class UpdatePhoneNumberUtil {
    /**
     * Holds a single listener; each call to the setter replaces the previous one, and the task
     * callbacks read this field only when they fire.
     */
    private onUpdatePhoeNumber updatePhoeNumber;
    /**
     * Created on the first getInstance call, then returned by every later call.
     */
    private static UpdatePhoneNumberUtil updatePhoneNumberUtil;

    public static UpdatePhoneNumberUtil getInstance() {
        if (updatePhoneNumberUtil == null) {
            updatePhoneNumberUtil = new UpdatePhoneNumberUtil();
        }

        return updatePhoneNumberUtil;
    }

    public void setUpdatePhoeNumber(onUpdatePhoeNumber updatePhoeNumber) {
        this.updatePhoeNumber = updatePhoeNumber;
    }

    public interface onUpdatePhoeNumber {
        void updateSuee();
        void updateFail();
    }


    public void updateContact(List<ContactModel> contactModelList){
        for (ContactModel contactModel :contactModelList){
            //名字转utf编码发给手表
            byte[] contact_byte =DeviceContacts.getTextData(contactModel.getName());
            // new String(byte[]) decodes the bytes with the platform default charset, and the next
            // line writes the result back, so the caller's ContactModel objects come out of this
            // method changed.
            String contact = new String(contact_byte);
            contactModel.setName(contact);
        }
        List<DeviceContacts> deviceContactsList =new ArrayList<>();
        // A second pass builds one DeviceContacts per model, in list order, from the names
        // rewritten above. An empty list still starts a task with no contacts.
        for (ContactModel contactModel : contactModelList){
            String name = contactModel.getName();
            String phone =contactModel.getPhoneNumber();
            DeviceContacts deviceContacts = new DeviceContacts((short) 0,name,phone);
            deviceContactsList.add(deviceContacts);
        }
        App.getInstance();
        Application application = App.getApplication();
        UpdateContactsTask  updateContactsTask  =new UpdateContactsTask(WatchManager.getInstance(),application,deviceContactsList);
        updateContactsTask .setListener(new TaskListener() {
            @Override
            public void onBegin() {

            }
            @Override
            public void onProgress(int progress) {
            }
            @Override
            public void onFinish() {
                JL_Log.d("tag","update contact finish   ");

                if (updatePhoeNumber!= null){
                    updatePhoeNumber.updateSuee();
                }
            }
            @Override
            public void onError(int code, String message) {
                JL_Log.e("tag","update contact failed code "+code+"\tmsg = "+message);

                if (updatePhoeNumber!= null){
                    updatePhoeNumber.updateFail();
                }
            }
            @Override
            public void onCancel(int code) {
                JL_Log.w("tag","update contact cancel   ");

                // A cancel reaches the listener as updateFail, so callers cannot tell it apart
                // from an error.
                if (updatePhoeNumber!= null){
                    updatePhoeNumber.updateFail();
                }
            }
        });
        updateContactsTask.start();
    }
}
