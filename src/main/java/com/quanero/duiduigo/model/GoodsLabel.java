/*
 * Holds one goods filter label as an int id and a display name, both read through getters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A goods filter label.
 */
public class GoodsLabel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
