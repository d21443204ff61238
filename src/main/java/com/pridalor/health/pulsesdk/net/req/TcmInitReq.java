/*
 * Request body that carries watch and phone identifiers, device ids and profile data, along with
 * the base channel, sign and nonce.
 */
package com.pridalor.health.pulsesdk.net.req;

public class TcmInitReq extends BaseReq {
    public String watch_mac;
    public String phone;
    public String imei;
    public String mac;
    public String android_id;
    public String sex;
    public String age;
    public String nickname;

    public TcmInitReq(String watch_mac, String phone, String imei, String mac
            , String android_id, int sex, int age, String nickname
            , String channel, String sign, long nonce
    ) {
        super(channel, sign, nonce + "");
        this.watch_mac = watch_mac;
        this.phone = phone;
        this.imei = imei;
        this.mac = mac;
        this.android_id = android_id;
        // sex and age arrive as ints but are stored as decimal strings, so age 30 becomes "30";
        // the long nonce is converted the same way for the base class.
        this.sex = sex + "";
        this.age = age + "";
        this.nickname = nickname;
    }
}
