package com.quanero.duiduigo.interf;

/**
 * A composite view's three set-up steps: look up its children, fill them, attach listeners.
 */
public interface IViews {
    /**
     * Call this first; setViews fills the children it finds.
     */
    void getViews();

    void setViews();

    void setListener();
}
