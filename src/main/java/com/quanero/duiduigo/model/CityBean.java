package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A city in the hot requirement filter.
 */
public class CityBean implements Serializable {
    /**
     * Selection state only, changed through setSelected.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
