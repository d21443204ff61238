// Stands in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves: an access token.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
