/*
 * Holds one headline pair, a title and a digest, as two private strings with getters and setters;
 * both are null until set.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A scrolling demand headline of a second-level category.
 */
public class SecondScrollText implements Serializable {
    private String title;
    private String digest;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
