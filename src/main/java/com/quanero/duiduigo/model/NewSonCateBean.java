/*
 * Holds a sub-category's name and icon as two read-only strings, each returned by its getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A service sub-category.
 */
public class NewSonCateBean implements Serializable {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
