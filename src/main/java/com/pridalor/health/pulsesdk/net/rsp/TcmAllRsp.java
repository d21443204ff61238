/*
 * Response body holding a list of TCM entries and the latest TCM entry, alongside the base result
 * code and error message.
 */
package com.pridalor.health.pulsesdk.net.rsp;

import com.pridalor.health.pulsesdk.data.TCMInfo;
import com.pridalor.health.pulsesdk.data.TCMLast;

import java.util.List;

public class TcmAllRsp extends BaseRsp {
    public List<TCMInfo> list;
    public TCMLast lasttcm;

    public TCMLast getLasttcm() {
        return lasttcm;
    }

    public List<TCMInfo> getList() {
        return list;
    }
}
