package com.valrenor.freefit.base.launchstarter.task;

/**
 * Task回调
 */
public interface TaskCallBack {
    /**
     * 回调该方法通知Task结束
     */
    void call();
}
