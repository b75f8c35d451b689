/*
 * Holds the answer of goodsType as two lists, goods categories and company kinds, each entry an
 * int id with a title.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of goodsType: the goods categories and company kinds a shop can choose when settling in.
 */
public class GoodsType implements Serializable {
    private List<GoodsCateBean> goodsCate;
    private List<CompanyTypeBean> companyType;

    public List<GoodsCateBean> getGoodsCate() {
        return goodsCate;
    }

    public List<CompanyTypeBean> getCompanyType() {
        return companyType;
    }

    public static class GoodsCateBean implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The same shape as GoodsCateBean, an int id and a title, but a distinct type, so entries of
     * the two lists can't be mixed up at compile time.
     */
    public static class CompanyTypeBean implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
