/*
 * Holds the detail of one goods order: status, consignee and contact, time, payment text, invoice
 * number, tracking link, rmb and qb amounts, a shipping-notice flag, the seller and the goods
 * bought. Company and GoodsBean nest inside, and each GoodsBean is one line of the order with its
 * own amounts and verify data. Among the order's own fields only id has a setter. toString gives a
 * short log form that expands each GoodsBean through its own toString.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a goods order (shopOrderInfo).
 */
public class GoodsOrderDetail implements Serializable {
    private int id;
    private String sn;
    /**
     * Values 1 to 5 equal the GoodsOrderType values of the same names, so a status can find its
     * tab. Status 6 has no tab there, and 0 is the all tab rather than a status.
     */
    private int status; //1 待付款 2 待发货 3 待收货 4 待评价 5 已取消 6 已完成
    private String consignee;
    private String mobile;
    private String address;
    private String created_at;
    private String pay_method; //支付方式文字
    private String invoice_num; //发票税号
    private String fast_url; //物流查询地址
    private String rmb_amount;
    private String qb_amount;
    private int notice_shipping; //1 已提醒发货
    private Company company;
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public String getFast_url() {
        return fast_url;
    }

    public String getRmb_amount() {
        return rmb_amount;
    }

    public String getQb_amount() {
        return qb_amount;
    }

    public int getNotice_shipping() {
        return notice_shipping;
    }

    public Company getCompany() {
        return company;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    @Override
    public String toString() {
        // Leaves out contact, address and company, so log lines stay short. goods prints through
        // List.toString, which calls each GoodsBean's toString.
        return "GoodsOrderDetail{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", status=" + status +
                ", rmb_amount='" + rmb_amount + '\'' +
                ", qb_amount='" + qb_amount + '\'' +
                ", goods=" + goods +
                '}';
    }

    /**
     * The order's seller card, with an area and a tel. Its id is company_id, unlike id in
     * GoodsDetail.Company.
     */
    public static class Company implements Serializable {
        private int company_id;
        private String shops_name;
        private String company_avatar;
        private String area;
        private String tel;

        public int getCompany_id() {
            return company_id;
        }

        public String getShops_name() {
            return shops_name;
        }

        public String getCompany_avatar() {
            return company_avatar;
        }

        public String getArea() {
            return area;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * One goods line of the order. The amounts are Strings, so a total across lines needs a parse,
     * and num is the count of that line.
     */
    public static class GoodsBean implements Serializable {
        private int goods_id;
        private int sku_id;
        private String goods_name;
        private String cover;
        private String sku_attr;
        private int num;
        private String rmb_price;
        private String rmb_amount;
        private String qb_amount;
        private String service_amount;
        /**
         * Base64 text, so it has to be decoded into image bytes before it can be drawn.
         */
        private String qrcode; //核销二维码，Base64
        /**
         * remarks and verify_sn are public and have no getters, so callers read the fields
         * directly.
         */
        public String remarks;
        public String verify_sn; //核销码

        public int getGoods_id() {
            return goods_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCover() {
            return cover;
        }

        public String getSku_attr() {
            return sku_attr;
        }

        public int getNum() {
            return num;
        }

        public String getRmb_price() {
            return rmb_price;
        }

        public String getRmb_amount() {
            return rmb_amount;
        }

        public String getQb_amount() {
            return qb_amount;
        }

        public String getService_amount() {
            return service_amount;
        }

        public String getQrcode() {
            return qrcode;
        }

        @Override
        public String toString() {
            // Leaves out the cover, spec, prices, service amount and verify data, so the code and
            // the QR text stay out of these log lines.
            return "GoodsBean{" +
                    "goods_id=" + goods_id +
                    ", sku_id=" + sku_id +
                    ", goods_name='" + goods_name + '\'' +
                    ", num=" + num +
                    ", rmb_amount='" + rmb_amount + '\'' +
                    ", qb_amount='" + qb_amount + '\'' +
                    '}';
        }
    }
}
