/*
 * Holds one category entry: id, name, icon, digest text, a numeric location_type and a url, plus a
 * public title. All fields but title go through getters and setters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A requirement or shop category; location_type chooses the screen it opens.
 */
public class RequirementCate implements Serializable {
    private int id;
    private String name;
    private String icon;
    private String digest;
    /**
     * Only the integer is stored; no mapping from its values to screens lives in this class.
     */
    private int location_type;
    private String url;
    /**
     * title is public with no getter or setter, so code reads and writes the field directly.
     */
    public String title;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
