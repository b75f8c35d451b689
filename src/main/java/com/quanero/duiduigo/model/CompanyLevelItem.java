/*
 * One provider level, of which only the title is kept.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class CompanyLevelItem implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
