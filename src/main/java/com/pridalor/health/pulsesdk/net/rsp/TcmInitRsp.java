/*
 * Response body whose user id arrives as a string; getWatchUserId turns it into an int.
 */
package com.pridalor.health.pulsesdk.net.rsp;

public class TcmInitRsp extends BaseRsp {
    public String watchuserid;

    public int getWatchUserId(){
        // Starting at 0 means a null, empty, non-numeric or out-of-int-range id yields 0 instead
        // of throwing.
        int wid = 0;
        try{
            wid = Integer.parseInt(watchuserid);
        }catch (Throwable t){
            // not a number: fall back to 0
        }
        return wid;
    }
}
