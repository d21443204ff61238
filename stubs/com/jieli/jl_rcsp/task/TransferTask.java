// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp); no JieLi watch is attached here. A transfer needs a mounted device card; without one it fails at start.
package com.jieli.jl_rcsp.task;

import com.jieli.jl_rcsp.impl.RcspOpImpl;

public class TransferTask implements ITask {
    protected final RcspOpImpl rcspOp;
    protected final Param param;
    protected TaskListener listener;

    public TransferTask(RcspOpImpl rcspOp, String path, Param param) {
        this.rcspOp = rcspOp;
        this.param = param;
    }

    @Override
    public void setListener(TaskListener listener) { this.listener = listener; }

    @Override
    public void start() {
        if (listener == null) return;
        listener.onBegin();
        listener.onError(RcspOpImpl.ERR_DEVICE_NOT_CONNECTED, "device not connected");
    }

    @Override
    public void cancel(byte reason) {
        if (listener != null) listener.onCancel(reason);
    }

    public static class Param {
        public boolean isOtherEncode;
        public String encodeType;
        public int devHandler;
    }
}
