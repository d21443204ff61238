package com.valrenor.freefit.base.launchstarter.task;

import android.content.Context;
import android.os.Process;

import com.valrenor.freefit.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A start-up step. By default it runs on a background thread, waits for nothing and depends on no
 * other task; subclasses override run and whatever differs.
 */
public abstract class Task implements ITask {
    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();

    protected Context mContext = BaseApplication.getApplication();
    private TaskCallBack mTaskCallBack;

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public boolean needCall() {
        return mTaskCallBack != null;
    }

    @Override
    public void setTaskCallBack(TaskCallBack taskCallBack) {
        mTaskCallBack = taskCallBack;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    @Override
    public Executor runOn() {
        return IO_EXECUTOR;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        return new ArrayList<>();
    }
}
