/*
 * Request body for a user id and a start/end time pair; the numeric nonce is turned into its
 * decimal string before it reaches the base class.
 */
package com.pridalor.health.pulsesdk.net.req;

public class TcmAllReq extends BaseReq {

    public int watch_userid;
    public String stime;
    public String etime;

    public TcmAllReq(String channel, String sign, long nonce, int watch_userid,String stime, String etime) {
        super(channel, sign, nonce+"");
        this.watch_userid = watch_userid;
        this.stime = stime;
        this.etime = etime;
    }
}
