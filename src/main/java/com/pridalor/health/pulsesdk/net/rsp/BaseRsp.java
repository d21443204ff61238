/*
 * Base response body with an integer result code and an error message. getResult boxes the int,
 * and setResult unboxes its argument, so passing null throws NullPointerException.
 */
package com.pridalor.health.pulsesdk.net.rsp;

import java.io.Serializable;

public class BaseRsp implements Serializable {
    public int result;
    public String err_msg;

    public String getErrMsg() {
        return err_msg;
    }

    public Integer getResult() {
        return result;
    }

    public void setErrMsg(String errMsg) {
        this.err_msg = errMsg;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
