/*
 * Holds one category's name and icon as two private strings with getters and setters; both are
 * null until set.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A shop category shown with its icon.
 */
public class ShopCategory implements Serializable {
    private String name;
    private String icon;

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
}
