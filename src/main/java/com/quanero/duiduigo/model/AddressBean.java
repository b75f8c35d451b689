/*
 * A three-level region tree of province, city and area, where each node has a label, a status flag
 * and, above the lowest level, a list of children. Every level is Serializable, so a whole tree
 * can be serialized as one object.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the region tree read from assets/region.json, with its cities and their areas.
 */
public class AddressBean implements Serializable {
    private String label;
    private boolean status;
    /**
     * The getter hands back this list itself, so a caller that changes it changes the bean.
     */
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public boolean isStatus() {
        return status;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    /**
     * A static nested class, so a city does not hold a reference to its province.
     */
    public static class CityBean implements Serializable {
        private String label;
        private boolean status;
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public boolean isStatus() {
            return status;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        /**
         * The lowest level of the tree has no children field.
         */
        public static class AreaBean implements Serializable {
            private String label;
            private boolean status;

            public String getLabel() {
                return label;
            }

            public boolean isStatus() {
                return status;
            }
        }
    }
}
