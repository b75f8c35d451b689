package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A user found by mobile to be added to a project.
 */
public class SearchProPerson implements Serializable {
    /**
     * An unset uid reads as 0, so 0 cannot tell a missing user from a real uid of 0.
     */
    private int uid;
    private String name;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
