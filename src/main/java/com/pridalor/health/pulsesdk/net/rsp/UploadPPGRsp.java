/*
 * Response body that adds a sequence id string to the base result fields.
 */
package com.pridalor.health.pulsesdk.net.rsp;

public class UploadPPGRsp extends BaseRsp {
    public String seqid;

    public String getSeqid() {
        return seqid;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }
}
