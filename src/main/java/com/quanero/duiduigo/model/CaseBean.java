/*
 * A case with a title, a subtitle and a cover image.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A provider's finished case.
 */
public class CaseBean implements Serializable {
    private String title;
    private String subtitle;
    private String cover;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }
}
