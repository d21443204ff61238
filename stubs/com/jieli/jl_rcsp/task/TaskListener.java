// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.task;

public interface TaskListener {
    void onBegin();

    void onProgress(int progress);

    void onFinish();

    void onError(int code, String msg);

    void onCancel(int reason);
}
