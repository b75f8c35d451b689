/*
 * Holds one video entry: id, name, url and a pv count as an int.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A video of a user, listed on the user's page.
 */
public class UserVideo implements Serializable {
    private int id;
    private String name;
    /**
     * The url is kept as a string and not checked here.
     */
    private String url;
    /**
     * pv is an int count, not text, so it can be formatted directly.
     */
    private int pv;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }
}
