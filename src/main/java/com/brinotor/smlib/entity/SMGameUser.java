package com.brinotor.smlib.entity;

/**
 * The player as the game site knows them (uid, token, server) and as the host app does (third
 * part uid, nickname, head image).
 */
public class SMGameUser {
    private long uid;
    private String userToken;
    private String userNickname;
    private String headImage;
    private String serverUrl;
    private String thirdPartUid;
    private String thirdPartNickname;
    private String thirdPartHeadImage;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getThirdPartUid() {
        return thirdPartUid;
    }

    public void setThirdPartUid(String thirdPartUid) {
        this.thirdPartUid = thirdPartUid;
    }

    public String getThirdPartNickname() {
        return thirdPartNickname;
    }

    public void setThirdPartNickname(String thirdPartNickname) {
        this.thirdPartNickname = thirdPartNickname;
    }

    public String getThirdPartHeadImage() {
        return thirdPartHeadImage;
    }

    public void setThirdPartHeadImage(String thirdPartHeadImage) {
        this.thirdPartHeadImage = thirdPartHeadImage;
    }
}
