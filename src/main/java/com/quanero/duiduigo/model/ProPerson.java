/*
 * Holds one project member as a read-only uid and user name pair, each returned by its getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A member of a project.
 */
public class ProPerson implements Serializable {
    private int uid;
    private String u_name;

    public int getUid() {
        return uid;
    }

    public String getU_name() {
        return u_name;
    }
}
