// Stand-in for the JieLi RCSP SDK (com.jieli.jl_rcsp). Contacts are not written to the watch here: the task names no card (its handle is 0), so it fails at start as a transfer to no device.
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
