/*
 * Holds one case as four read-only strings: title, image path, a url and a deal amount.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A case done by a provider.
 */
public class ProviderCase implements Serializable {
    private String title;
    private String image_path;
    private String url;
    /**
     * A string, so it is shown as given, and any comparing or summing needs parsing first.
     */
    private String deal_amount;

    public String getTitle() {
        return title;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getUrl() {
        return url;
    }

    public String getDeal_amount() {
        return deal_amount;
    }
}
