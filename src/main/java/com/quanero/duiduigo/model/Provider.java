/*
 * Holds one provider's card data as read-only fields: id, name, avatar, an is_assure flag, a
 * start_level string, city name, a category name list and a digest. PPP extends this class and
 * inherits every field and getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A service provider.
 */
public class Provider implements Serializable {
    private int id;
    private String provider_name;
    private String provider_avatar;
    private int is_assure;
    /**
     * start_level is a string, so using it as a number needs parsing.
     */
    private String start_level;
    private String city_name;
    /**
     * The getter returns the stored list itself, which stays null until something fills it.
     */
    private List<String> cate_name;
    private String digest;

    public int getId() {
        return id;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_avatar() {
        return provider_avatar;
    }

    public int getIs_assure() {
        return is_assure;
    }

    public String getStart_level() {
        return start_level;
    }

    public String getCity_name() {
        return city_name;
    }

    public List<String> getCate_name() {
        return cate_name;
    }

    public String getDigest() {
        return digest;
    }
}
