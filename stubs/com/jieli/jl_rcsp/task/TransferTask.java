// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): a transfer puts a file in the "download" folder of the connected watch's card (see com.jieli.jl_rcsp.impl.DeviceCard), as NAME.TMP until its last byte and then under its name, a piece per turn of the main thread with its progress.
package com.jieli.jl_rcsp.task;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.impl.DeviceCard;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TransferTask implements ITask {
    /** The code a transfer fails with when its file can't be read or written. */
    public static final int ERR_FILE = 4113;
    protected final RcspOpImpl rcspOp;
    protected final Param param;
    protected TaskListener listener;
    private final String path;
    /** Stops the write under way. */
    private Runnable stop;

    public TransferTask(RcspOpImpl rcspOp, String path, Param param) {
        this.rcspOp = rcspOp;
        this.path = path;
        this.param = param;
    }

    @Override
    public void setListener(TaskListener listener) { this.listener = listener; }

    /** The name the file gets on the card. */
    protected String getName() { return new File(path).getName(); }

    /** The file's bytes. */
    protected byte[] read() throws IOException { return Files.readAllBytes(Paths.get(path)); }

    @Override
    public void start() {
        if (listener == null) return;
        listener.onBegin();
        BluetoothDevice device = rcspOp.getConnectedDevice();
        if (device == null || param == null || param.devHandler != DeviceCard.handler(device)) {
            listener.onError(RcspOpImpl.ERR_DEVICE_NOT_CONNECTED, "device not connected");
            return;
        }
        try {
            File dir = new File(DeviceCard.root(device), "download");
            dir.mkdirs();
            stop = DeviceCard.write(read(), new File(dir, getName() + ".TMP"), new File(dir, getName()), new DeviceCard.Pieces() {
                @Override
                public void progress(float percent) {
                    listener.onProgress((int) percent);
                }

                @Override
                public void end(IOException fault) {
                    stop = null;
                    if (fault != null) {
                        listener.onError(ERR_FILE, String.valueOf(fault.getMessage()));
                        return;
                    }
                    listener.onProgress(100);
                    listener.onFinish();
                }
            });
        } catch (IOException | RuntimeException e) {
            listener.onError(ERR_FILE, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void cancel(byte reason) {
        if (stop != null) stop.run();
        stop = null;
        if (listener != null) listener.onCancel(reason);
    }

    public static class Param {
        public boolean isOtherEncode;
        public String encodeType;
        public int devHandler;
    }
}
