/*
 * A category with an id, a name and child categories of the same type.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A requirement category with its sub-categories.
 */
public class Category implements Serializable {
    private int id;
    private String name;
    /**
     * The list holds this same type, so the tree can nest to any depth. A null list means no
     * deeper level is given.
     */
    private List<Category> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Category> getChild() {
        return child;
    }
}
