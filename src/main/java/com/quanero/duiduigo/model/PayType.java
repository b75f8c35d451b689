/*
 * Holds one payment option with its int type and label, plus a selected flag, which is the only
 * mutable field.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A way to pay; pay type 5 is unavailable.
 */
public class PayType implements Serializable {
    private int payType;
    private String payLabel;
    /**
     * Defaults to false; nothing here clears the flag on other options, so keeping a single choice
     * means setting it on each entry.
     */
    private boolean selected;

    public int getPayType() {
        return payType;
    }

    public String getPayLabel() {
        return payLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
