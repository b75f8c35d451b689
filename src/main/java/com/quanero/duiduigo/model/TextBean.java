/*
 * Pairs a display name with a selection flag, the same shape as SortInfo but a separate type.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A filter chip; selected is local state.
 */
public class TextBean implements Serializable {
    private String name;
    /**
     * Defaults to false, so a new chip starts unselected.
     */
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
