/*
 * One filter choice: a name and a selected flag, both with setters, so the list can be built in
 * code and the selection toggled in place.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * An order-taking state offered in the requirement filter.
 */
public class JieDanBean implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
