// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp); no JieLi watch is attached here.
package com.jieli.jl_rcsp.task.contacts;

import android.content.Context;

import com.jieli.jl_rcsp.impl.RcspOpImpl;
import com.jieli.jl_rcsp.task.TransferTask;

import java.util.List;

public class UpdateContactsTask extends TransferTask {
    public UpdateContactsTask(RcspOpImpl rcspOp, Context context, List<DeviceContacts> contacts) {
        super(rcspOp, null, new Param());
    }
}
