/*
 * Only a nested type lives here: SpecBean, one spec choice of a goods, with a name, a default flag
 * and a selected flag.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class Goods implements Serializable {

    /**
     * A spec choice of a goods.
     */
    public static class SpecBean implements Serializable {
        private String name;
        private int isdefault; //1 默认选中
        /**
         * Only this field has a setter, so the selection can change while name and isdefault stay
         * as read.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
