/*
 * Base for tasks that report they must run on the main thread.
 */
package com.valrenor.freefit.base.launchstarter.task;

/**
 * 运行在主线程的task.
 */
public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
