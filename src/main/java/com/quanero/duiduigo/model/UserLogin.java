package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Result of a phone login, kept in Session: the user id, session token, mobile and inviter id.
 */
public class UserLogin implements Serializable {
    /**
     * The id is text here. Compare it with equals, not as a number.
     */
    private String uid;
    /**
     * This is sent with requests through Session. It is null until the user logs in.
     */
    private String token;
    private String mobile;
    private String huid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHuid() {
        return huid;
    }

    public void setHuid(String huid) {
        this.huid = huid;
    }
}
