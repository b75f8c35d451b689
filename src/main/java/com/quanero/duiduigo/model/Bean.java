/*
 * The outer class has no fields of its own and only groups the nested types. A group title holds a
 * list of items, and both levels carry a selected flag that list code toggles through setters.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Two-level category filter of the hot requirement screen.
 */
public class Bean implements Serializable {

    public static class DataBean implements Serializable {
        private String title;
        /**
         * Selection state lives in the bean itself, so it is shared by every list that shows this
         * same instance.
         */
        private boolean selected;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String title;
            /**
             * Each item keeps its own selected flag apart from its group's flag. Nothing here
             * keeps the two in step.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
