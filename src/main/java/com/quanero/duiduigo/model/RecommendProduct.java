/*
 * Holds a titled group: a label_title string and a list of Product, each with a getter and a
 * setter so a caller can build or replace a group.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of recommended products.
 */
public class RecommendProduct implements Serializable {
    private String label_title;
    private List<Product> list;

    public String getLabel_title() {
        return label_title;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public List<Product> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getList.
     */
    public void setList(List<Product> list) {
        this.list = list;
    }
}
