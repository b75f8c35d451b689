/*
 * Holds one local feature category as an int id, an image and a title, each read through a getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A category of local features.
 */
public class LocalFeatureCate implements Serializable {
    private int id;
    private String image;
    private String title;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
