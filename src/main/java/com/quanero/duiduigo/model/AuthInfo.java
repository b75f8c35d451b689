/*
 * Holds the submission's code and msg at the top level and the submitted details under data. The
 * details carry personal fields (name, id card and the two card images) beside company fields
 * (company name, business number and licence).
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Answer of authInfo (not wrapped in BaseResponse): the submitted personal or company verification.
 */
public class AuthInfo implements Serializable {
    /**
     * Callers check this code themselves, since the bean is not wrapped in BaseResponse.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int type; //1 个人 2 企业
        private String name;
        /**
         * The personal and company fields sit side by side. Nothing in the bean ties which of them
         * are set to the value of type.
         */
        private String idcard;
        private String card_side;
        private String card_face;
        private String company_name;
        private String business_no;
        private String bus_license;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getCard_side() {
            return card_side;
        }

        public String getCard_face() {
            return card_face;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getBusiness_no() {
            return business_no;
        }

        public String getBus_license() {
            return bus_license;
        }
    }
}
