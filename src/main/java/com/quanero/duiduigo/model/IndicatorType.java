package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A tab of a paged indicator: its title and the type sent with its requests.
 */
public class IndicatorType implements Serializable {
    /**
     * Both fields have setters, so a tab can be built in code; type defaults to 0.
     */
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
