package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A financing kind, one tab of the financing screen.
 */
public class FunTitle implements Serializable {
    /**
     * Text, unlike the int ids of other beans here.
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
