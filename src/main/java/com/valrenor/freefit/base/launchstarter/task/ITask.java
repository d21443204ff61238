package com.valrenor.freefit.base.launchstarter.task;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * dependsOn names Task subclasses, so dependencies are declared by class, not by task instance.
 */
public interface ITask {

    void run();

    Runnable getTailRunnable();

    /**
     * @return 任务优先级
     */
    int priority();

    /**
     * @return 任务需要等待,阻塞主线程
     */
    boolean needWait();

    /**
     * @return 任务回调,通知阻塞主线程继续运行
     */
    boolean needCall();


    /**
     * 设置个回调，拿到通知，同时获知一下是否需要被通知
     */
    void setTaskCallBack(TaskCallBack taskCallBack);

    /**
     * @return 是否只在主进程运行
     */
    boolean onlyInMainProcess();

    /**
     * @return 运行所在的线程
     */
    Executor runOn();


    /**
     * @return 运行在主线程
     */
    boolean runOnMainThread();

    /**
     * @return 当前task依赖的前置任务(即必须前置任务完成才能执行)
     */
     List<Class<? extends Task>> dependsOn();
}
