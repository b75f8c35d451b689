/*
 * Models a shopping cart as nested lists: shops (DataBean), their goods (GoodsListBean) and each
 * good's Sku entries, with field names that follow the snake_case keys of the data they are filled
 * from. A boolean flag sits beside the server fields on each shop and on each good, and DataBean
 * can be copied shallowly through clone().
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * The cart grouped by shop; a bare response carrying its own data. The select flags are local state.
 */
public class ShoppingCarDataBean implements Serializable {
    /**
     * Stays null until setData is called, so readers must handle null as well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop of the cart; it implements Cloneable only so that clone() below can use
     * Object.clone.
     */
    public static class DataBean implements Serializable, Cloneable {
        private int company_id;
        private String company_name;
        /**
         * shops_name and company_avatar are public and have no accessors, so they are read and
         * written directly.
         */
        public String shops_name;
        public String company_avatar;
        /**
         * Flag for the shop as a whole; nothing here keeps it in step with the select flags of its
         * goods, so callers must update both.
         */
        private boolean select_shop;
        private List<GoodsListBean> goods;

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        public List<GoodsListBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsListBean> goods) {
            this.goods = goods;
        }

        /**
         * A copy sharing this shop's goods list; callers give it a list of its own.
         */
        @Override
        public DataBean clone() {
            try {
                return (DataBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot happen because DataBean implements Cloneable; the AssertionError marks
                // the case as impossible instead of returning null.
                throw new AssertionError(e);
            }
        }

        public static class GoodsListBean implements Serializable {
            private int id;
            private String name;
            private String cover;
            /**
             * The price is kept as text, so totals need parsing before arithmetic.
             */
            private String price;
            private boolean select;
            private List<Sku> sku;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<Sku> getSku() {
                return sku;
            }

            public void setSku(List<Sku> sku) {
                this.sku = sku;
            }
        }
    }
}
