/*
 * Startup task that initialises the AutoSize screen-adaptation library with multi-process support,
 * turns on its custom-fragment adaptation, and registers a listener that writes an info log before
 * and after each target is adapted.
 */
package com.valrenor.freefit.module.task;

import android.app.Activity;

import com.valrenor.freefit.base.launchstarter.task.Task;
import com.elvishew.xlog.XLog;

import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class InitAutoSizeTask extends Task {
    @Override
    public void run() {
        AutoSize.initCompatMultiProcess(mContext);
        // The listener only logs the adapted object's class name and changes nothing about how
        // adaptation is done.
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                XLog.i(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                XLog.i(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
    }
}
