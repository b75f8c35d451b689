package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A goods category tab.
 */
public class CateBean implements Serializable {
    /**
     * Only the id is kept on this bean.
     */
    private int id;

    public int getId() {
        return id;
    }
}
