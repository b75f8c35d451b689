/*
 * Holds the detail of one goods: names and pictures, H5 content, type and flags, several prices,
 * banner media, SKUs, the latest comment, the selling company and share data. Fields are read
 * through getters. Only is_collect has a setter, so the collect flag can change on the held detail
 * in place. toString prints a short subset for logs, and the nested Comment and Company carry the
 * comment preview and the shop card.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a goods (goodsInfo).
 */
public class GoodsDetail implements Serializable {
    private int id;
    private String name;
    private String cover;
    private String content; //H5 详情
    private int type; //2 不能加入购物车
    private int is_points;
    /**
     * Every price is a String, so any sum or comparison needs a parse first.
     */
    private String cost_price;
    private String price; //原价
    private String rbm_price; //人民币价格
    private String qb_price; //Q贝价格
    private int can_buy;
    private int is_owner;
    private int is_follow;
    private int is_collect; //1 已收藏
    private List<GoodsBanner> img_list;
    /**
     * In toString this list prints through List.toString, which calls each Sku's own toString.
     */
    private List<Sku> sku;
    private Comment comment; //最新一条评价
    private Company company;
    /**
     * Serializing a GoodsDetail succeeds only if every object it holds, this share_data value
     * included, is serializable itself.
     */
    private ShareData share_data;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getIs_points() {
        return is_points;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getPrice() {
        return price;
    }

    public String getRbm_price() {
        return rbm_price;
    }

    public String getQb_price() {
        return qb_price;
    }

    public int getCan_buy() {
        return can_buy;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<GoodsBanner> getImg_list() {
        return img_list;
    }

    public List<Sku> getSku() {
        return sku;
    }

    public Comment getComment() {
        return comment;
    }

    public Company getCompany() {
        return company;
    }

    public ShareData getShare_data() {
        return share_data;
    }

    @Override
    public String toString() {
        // Leaves out cover, content, the company, the comment and share data, so a log line stays
        // short. The sku part expands into each entry's toString.
        return "GoodsDetail{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", price='" + price + '\'' +
                ", rbm_price='" + rbm_price + '\'' +
                ", qb_price='" + qb_price + '\'' +
                ", is_collect=" + is_collect +
                ", sku=" + sku +
                '}';
    }

    /**
     * The preview comment: the writer's avatar and nickname, the text, and comment_num as a count,
     * all read-only.
     */
    public static class Comment implements Serializable {
        private String avatar;
        private String nick_name;
        private String content;
        private int comment_num;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public int getComment_num() {
            return comment_num;
        }
    }

    /**
     * The selling shop's card: id, shop name, cities and avatar. Unlike GoodsOrderDetail.Company,
     * its id field is named id, not company_id.
     */
    public static class Company implements Serializable {
        private int id;
        private String shops_name;
        private String citys;
        private String company_avatar;

        public int getId() {
            return id;
        }

        public String getShops_name() {
            return shops_name;
        }

        public String getCitys() {
            return citys;
        }

        public String getCompany_avatar() {
            return company_avatar;
        }
    }
}
