package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Where and with which account the user signs in on the web.
 */
public class LoginAddressBean implements Serializable {
    /**
     * No setters exist, so holders of this bean can read these values but not change them.
     */
    private String url;
    private String mobile;
    private String show_password;

    public String getUrl() {
        return url;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShow_password() {
        return show_password;
    }
}
