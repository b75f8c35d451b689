/*
 * Maps a category node with an id, a parent category id, a name and one level of ChildBean
 * children; the children carry only a category id and a name.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-category with its children, used for shop and service tabs.
 */
public class SonCateBean implements Serializable {
    private int id;
    /**
     * cate_id is kept apart from id, so lookups must say which of the two they match on.
     */
    private int cate_id;
    private String name;
    private List<ChildBean> child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Children have no id of their own and no further child list, so the tree stops at this level.
     */
    public static class ChildBean implements Serializable {
        private int cate_id;
        private String name;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
