// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp); no JieLi watch is attached here.
package com.jieli.jl_rcsp.task;

import android.content.Context;
import android.net.Uri;

import com.jieli.jl_rcsp.impl.RcspOpImpl;

public class UriTransferTask extends TransferTask {
    public UriTransferTask(Context context, RcspOpImpl rcspOp, Uri uri, String name, Param param) {
        super(rcspOp, name, param);
    }
}
