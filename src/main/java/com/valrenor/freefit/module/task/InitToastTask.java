/*
 * Startup task that initialises ToastUtils with the context inherited from Task.
 */
package com.valrenor.freefit.module.task;

import com.valrenor.freefit.base.launchstarter.task.Task;
import com.valrenor.freefit.utils.ToastUtils;

public class InitToastTask extends Task {
    @Override
    public void run() {
        ToastUtils.init(mContext);
    }
}
