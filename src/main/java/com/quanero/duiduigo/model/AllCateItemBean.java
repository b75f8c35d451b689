/*
 * One first-level category and its sub-categories, plus two flags that list code sets.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category of shop/allCate with its sub-categories; selected and refreshDisable are list state.
 */
public class AllCateItemBean implements Serializable {
    private String name;
    private List<RequirementCate> list;
    private boolean selected;
    /**
     * Has a setter but no getter in this class, so only code that reaches the field itself can
     * read it.
     */
    private boolean refreshDisable;

    public String getName() {
        return name;
    }

    public List<RequirementCate> getList() {
        return list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setRefreshDisable(boolean refreshDisable) {
        this.refreshDisable = refreshDisable;
    }
}
