/*
 * Request body that adds a user id, a sequence id and a list of answers to the base channel, sign
 * and nonce fields.
 */
package com.pridalor.health.pulsesdk.net.req;

import java.util.List;

public class ReportReq extends BaseReq {

    public int watch_userid;
    public String seqid;
    public String auto_answer;
    public List<Object> answer;

    public ReportReq(int watch_userid, String channel, String sign, String nonce
            , String seqid, List<Object> answer) {
        super(channel, sign, nonce);
        this.watch_userid = watch_userid;
        this.seqid = seqid;
        this.answer = answer;
        // Every instance gets "1" here; no constructor argument sets it.
        this.auto_answer = "1";
    }
}
