// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp).
package com.jieli.jl_rcsp.task;

public interface ITask {
    void start();

    void cancel(byte reason);

    void setListener(TaskListener listener);
}
