// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp): a transfer of the content a Uri names, under the given name (see TransferTask).
package com.jieli.jl_rcsp.task;

import android.content.Context;
import android.net.Uri;

import com.jieli.jl_rcsp.impl.RcspOpImpl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriTransferTask extends TransferTask {
    private final Context context;
    private final Uri uri;
    private final String name;

    public UriTransferTask(Context context, RcspOpImpl rcspOp, Uri uri, String name, Param param) {
        super(rcspOp, null, param);
        this.context = context;
        this.uri = uri;
        this.name = name;
    }

    @Override
    protected String getName() { return name; }

    @Override
    protected byte[] read() throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(String.valueOf(uri));
            return in.readAllBytes();
        }
    }
}
