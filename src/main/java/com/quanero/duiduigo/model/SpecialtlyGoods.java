package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A good of a local specialty shop.
 */
public class SpecialtlyGoods implements Serializable {
    /**
     * Only id is kept. Gson drops any other key of the answer.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
