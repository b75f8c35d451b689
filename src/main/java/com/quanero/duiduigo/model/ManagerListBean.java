/*
 * Holds one manager entry as read-only data: an id, avatar and name strings, a digest, a position
 * and a list of category names. Each is exposed through a getter, and the class has no setters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A manager of the manager list.
 */
public class ManagerListBean implements Serializable {
    private int id;
    private String avatar;
    private String name;
    private String digest;
    private String position;
    /**
     * The getter returns this same list object, not a copy, so a change a caller makes to it shows
     * in this bean.
     */
    private List<String> cate_name;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getDigest() {
        return digest;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getCate_name() {
        return cate_name;
    }
}
