/*
 * MainTask subclass that shows an SDialog filled with the sleep-accuracy title and content
 * strings, using the Context passed to its constructor.
 */
package com.valrenor.freefit.module.task;

import android.content.Context;

import com.valrenor.freefit.R;
import com.valrenor.freefit.base.launchstarter.task.MainTask;
import com.valrenor.freefit.widget.dialog.SDialog;

public class SleepAccuracyTask extends MainTask {
    private Context context;

    public SleepAccuracyTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A new dialog is built on every run; showing a dialog needs a context that can host a
        // window, such as an Activity.
        SDialog sDialog = new SDialog(context);
        sDialog.setTitleContent(context.getString(R.string.sleepDialogTitle), context.getString(R.string.sleepDialogContent));
        sDialog.show();
    }

}
