// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): a transfer puts a file in the "download" folder of the connected watch's card (see com.jieli.jl_rcsp.impl.DeviceCard), as NAME.TMP until its last byte and then under its name, a piece per turn of the main thread with its progress.
package com.jieli.jl_rcsp.task;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.impl.DeviceCard;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TransferTask implements ITask {
    /** The code a transfer fails with when its file can't be read or written. */
    public static final int ERR_FILE = 4113;
    private static final int PIECE = 4096;
    protected final RcspOpImpl rcspOp;
    protected final Param param;
    protected TaskListener listener;
    private final String path;
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] data;
    private int sent;
    private File part;
    private OutputStream out;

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
            data = read();
            File dir = new File(DeviceCard.root(device), "download");
            dir.mkdirs();
            part = new File(dir, getName() + ".TMP");
            out = new FileOutputStream(part);
        } catch (IOException | RuntimeException e) {
            listener.onError(ERR_FILE, String.valueOf(e.getMessage()));
            return;
        }
        sent = 0;
        main.post(this::next);
    }

    private void next() {
        if (out == null) return;
        try {
            int n = Math.min(PIECE, data.length - sent);
            out.write(data, sent, n);
            sent += n;
            if (sent < data.length) {
                listener.onProgress(sent * 100 / data.length);
                main.post(this::next);
                return;
            }
            out.close();
            out = null;
            if (!part.renameTo(new File(part.getParentFile(), getName()))) throw new IOException("cannot name " + getName());
            listener.onProgress(100);
            listener.onFinish();
        } catch (IOException e) {
            close();
            listener.onError(ERR_FILE, String.valueOf(e.getMessage()));
        }
    }

    private void close() {
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
            // the part stays as NAME.TMP
        }
        out = null;
    }

    @Override
    public void cancel(byte reason) {
        close();
        if (listener != null) listener.onCancel(reason);
    }

    public static class Param {
        public boolean isOtherEncode;
        public String encodeType;
        public int devHandler;
    }
}
