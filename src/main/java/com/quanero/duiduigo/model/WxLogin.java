/*
 * Holds a uid, a token string and a mobile as a Serializable bean with plain accessors; equals and
 * hashCode both use all three fields.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class WxLogin implements Serializable {
    private int uid;
    private String token;
    private String mobile;

    @Override
    public String toString() {
        return "WxLogin{" +
                "uid=" + uid +
                ", token='" + token + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass match, so only an exact WxLogin can be equal; null gives false.
        if (o == null || getClass() != o.getClass()) return false;

        WxLogin wxLogin = (WxLogin) o;

        // Compares uid first, then token and mobile null-safely, two nulls counting as a match.
        if (uid != wxLogin.uid) return false;
        if (token != null ? !token.equals(wxLogin.token) : wxLogin.token != null) return false;
        return mobile != null ? mobile.equals(wxLogin.mobile) : wxLogin.mobile == null;
    }

    @Override
    public int hashCode() {
        // Example: uid 7 with null token and mobile gives 7*31 = 217, then 217*31 = 6727.
        int result = uid;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        return result;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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
}
