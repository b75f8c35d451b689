/*
 * Models one user's profile and account dashboard as a Serializable bean with no logic beyond
 * accessors, toString, equals and hashCode. Identity fields, balances held as strings, small int
 * flags and many per-user counters sit beside nested Order, Address, DemandBean and Points
 * objects. Each field has a plain getter and setter that stores the value without checks, so
 * ranges such as grade 0–3 or the is_service codes are not enforced here. equals and hashCode use
 * the same 21 fields, so objects that differ only in fields outside that set, such as qb_amount,
 * is_agent, grade or the nested objects, compare equal and hash alike.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field, including order, local_order,
 * demand and points, so if any of those is non-null and its class is not Serializable, writing
 * this object throws NotSerializableException.
 */
public class UserInfo implements Serializable {
    private int id;
    private int is_agent;  //是否代理（0未代理 1已代理）
    private int has_unread_msg;     //消息（0无消息 1有消息）
    private String nick_name;
    /**
     * Kept as a String, as is rmb_amount, so callers must parse it before any arithmetic, whereas
     * points_amount is already an int.
     */
    private String qb_amount;  // 我的兑币
    private String rmb_amount;  //我的卡路里
    private String mobile;
    private int points_amount; //我的积分
    private String avatar;
    private int can_release_mov;  //(是否可以上传素材 0不可以 1可以)
    private int demand_total; //已发布需求数
    private int is_prove; //是否皇榜认证
    private int collect_shops_total; //收藏商家
    private int like_total; //视频点赞数
    private int follow_total; //我的关注
    private int words_total;//留言数
    private int collect_total; //收藏数量
    private int wait_pay_num; //待付款数量
    private int wait_shipping_num; //待发货数量
    private int wait_delivery_num; //待收货数量
    private int wait_receive_num; //待提货数量
    /**
     * order and local_order are printed by toString but take no part in equals or hashCode.
     */
    private Order order; //订单需求
    private Address local_order;  //本地优优
    private int wait_appraise_num; //待评价数量
    private int demands_total; //需求动态
    private int receive_d_total;  //接收需求
    private int fund_total;       //bi 币流水
    /**
     * Public as well as wrapped by getGrade and setGrade, so code may write it directly; either
     * way nothing keeps it inside the listed 0–3.
     */
    public int  grade;  //我的等级  0,1,2,3
    /**
     * Also public with accessors; any int is accepted, not only the 0 and 1 in the comment.
     */
    public int  is_company;  // 0, 个人版 1,企业版
    /**
     * Not printed by toString and not used by equals or hashCode.
     */
    private int is_auth;
    /**
     * A String like qb_amount; it appears in none of toString, equals or hashCode.
     */
    private String  return_qb_num;
    private int  is_demand;//是否发布过需求

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    /**
     * Declared between accessors rather than with the other fields; like return_qb_num it is
     * neither printed by toString nor compared by equals.
     */
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getReturn_qb_num() {
        return return_qb_num;
    }

    public void setReturn_qb_num(String return_qb_num) {
        this.return_qb_num = return_qb_num;
    }

    /**
     * Builds one line of name=value pairs, quoting String fields; nested order, local_order,
     * points and demand print through their own toString, and a null field prints as null.
     * is_auth, return_qb_num and city_name are not included, so they never show up in this output.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id=" + id +
                ", is_agent=" + is_agent +
                ", has_unread_msg=" + has_unread_msg +
                ", nick_name='" + nick_name + '\'' +
                ", qb_amount='" + qb_amount + '\'' +
                ", rmb_amount='" + rmb_amount + '\'' +
                ", mobile='" + mobile + '\'' +
                ", points_amount=" + points_amount +
                ", grade=" + grade +
                ", is_company=" + is_company +
                ", avatar='" + avatar + '\'' +
                ", can_release_mov=" + can_release_mov +
                ", demand_total=" + demand_total +
                ", follow_total=" + follow_total +
                ", collect_total=" + collect_total +
                ", wait_pay_num=" + wait_pay_num +
                ", wait_shipping_num=" + wait_shipping_num +
                ", wait_delivery_num=" + wait_delivery_num +
                ", wait_receive_num=" + wait_receive_num +
                ", order=" + order +
                ", local_order=" + local_order +
                ", wait_appraise_num=" + wait_appraise_num +
                ", demands_total=" + demands_total +
                ", receive_d_total=" + receive_d_total +
                ", fund_total=" + fund_total +
                ", words_total=" + words_total +
                ", like_total=" + like_total +
                ", is_prove=" + is_prove +
                ", collect_shops_total=" + collect_shops_total +
                ", is_demand=" + is_demand +
                ", city_id=" + city_id +
                ", is_service=" + is_service +
                ", points=" + points +
                ", surpass='" + surpass + '\'' +
                ", vip=" + vip +
                ", company_name='" + company_name + '\'' +
                ", coupon_total=" + coupon_total +
                ", demand=" + demand +
                '}';
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public Address getLocal_order() {
        return local_order;
    }

    public void setLocal_order(Address local_order) {
        this.local_order = local_order;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public int getWait_receive_num() {
        return wait_receive_num;
    }

    public void setWait_receive_num(int wait_receive_num) {
        this.wait_receive_num = wait_receive_num;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getQb_amount() {
        return qb_amount;
    }

    public void setQb_amount(String qb_amount) {
        this.qb_amount = qb_amount;
    }

    public String getRmb_amount() {
        return rmb_amount;
    }

    public void setRmb_amount(String rmb_amount) {
        this.rmb_amount = rmb_amount;
    }

    public DemandBean getDemand() {
        return demand;
    }

    public void setDemand(DemandBean demand) {
        this.demand = demand;
    }

    public int getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(int coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    private DemandBean demand; //我需要的商家

    /**
     * Reads the same is_service field as getis_service further down; both spellings and both
     * setters share one value.
     */
    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    /**
     * Ordinary int, so any value can be stored despite the four listed codes.
     */
    private int is_service; //0非服务商 1驿站  2行网  3团成
    private int coupon_total; //优惠券

    private int city_id;
    private String company_name;


    /**
     * Non-static inner class, so every Points object holds a reference to an enclosing UserInfo.
     * It implements Serializable, so it can be serialized together with its UserInfo.
     */
    public class Points implements Serializable {
        /**
         * Quotes every field, so a null money prints as money='null', the same text a stored
         * string "null" would give.
         */
        @Override
        public String toString() {
            return "Points{" +
                    "money='" + money + '\'' +
                    ", remark='" + remark + '\'' +
                    ", created_at='" + created_at + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }

        /**
         * All four Points fields are Strings, money included, so sums or date handling need
         * parsing first.
         */
        private String money;
        private String remark;
        private String created_at;
        private String time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Because Points is an inner class, an instance can only be made through an outer UserInfo, as
     * in info.new Points(); the one stored here may belong to a different UserInfo than this.
     */
    private Points points;

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    /**
     * surpass and vip are printed by toString but take no part in equals or hashCode.
     */
    private String surpass;
    private int vip;

    public String getSurpass() {
        return surpass;
    }

    public void setSurpass(String surpass) {
        this.surpass = surpass;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIs_demand() {
        return is_demand;
    }

    public void setIs_demand(int is_demand) {
        this.is_demand = is_demand;
    }

    /**
     * Lower-case alias of getIs_service over the same field.
     */
    public int getis_service() {
        return is_service;
    }

    public void setis_service(int is_service) {
        this.is_service = is_service;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    /**
     * Compares the 18 int fields first, then nick_name, mobile and avatar. Any field added to this
     * check must also be added to hashCode, or two equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; it is true for subclasses,
        // so a subclass instance can equal a plain UserInfo.
        if (!(o instanceof UserInfo)) return false;

        UserInfo userInfo = (UserInfo) o;

        // id alone does not decide equality: two records with the same id but, say, like_total 3
        // and 4 are unequal.
        if (id != userInfo.id) return false;
        if (collect_shops_total != userInfo.collect_shops_total)
            return false;
        if (is_prove != userInfo.is_prove) return false;
        if (like_total != userInfo.like_total) return false;
        if (has_unread_msg != userInfo.has_unread_msg) return false;
        if (points_amount != userInfo.points_amount) return false;
        if (can_release_mov != userInfo.can_release_mov) return false;
        if (demand_total != userInfo.demand_total) return false;
        if (follow_total != userInfo.follow_total) return false;
        if (collect_total != userInfo.collect_total) return false;
        if (words_total != userInfo.words_total) return false;
        if (wait_pay_num != userInfo.wait_pay_num) return false;
        if (wait_shipping_num != userInfo.wait_shipping_num) return false;
        if (wait_delivery_num != userInfo.wait_delivery_num) return false;
        if (wait_appraise_num != userInfo.wait_appraise_num) return false;
        if (demands_total != userInfo.demands_total) return false;
        if (receive_d_total != userInfo.receive_d_total) return false;
        if (fund_total != userInfo.fund_total) return false;
        // Null-safe string check: two nulls match, null against a non-null value fails, otherwise
        // String.equals decides; mobile and avatar use the same pattern.
        if (nick_name != null ? !nick_name.equals(userInfo.nick_name) : userInfo.nick_name != null)
            return false;
        if (mobile != null ? !mobile.equals(userInfo.mobile) : userInfo.mobile != null)
            return false;
        return avatar != null ? avatar.equals(userInfo.avatar) : userInfo.avatar == null;

    }

    /**
     * Folds the same 21 fields used by equals with the multiply-by-31 scheme; the order differs
     * from equals, which does not affect consistency. Example: id 5 and has_unread_msg 1 give
     * 5*31+1 = 156, and a null nick_name then gives 156*31+0 = 4836.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + has_unread_msg;
        // A null String contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (nick_name != null ? nick_name.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + points_amount;
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + can_release_mov;
        result = 31 * result + demand_total;
        result = 31 * result + is_prove;
        result = 31 * result + collect_shops_total;
        result = 31 * result + like_total;
        result = 31 * result + follow_total;
        result = 31 * result + words_total;
        result = 31 * result + collect_total;
        result = 31 * result + wait_pay_num;
        result = 31 * result + wait_shipping_num;
        result = 31 * result + wait_delivery_num;
        result = 31 * result + wait_appraise_num;
        result = 31 * result + demands_total;
        result = 31 * result + receive_d_total;
        result = 31 * result + fund_total;
        // int arithmetic wraps on overflow, so the result can be negative, which hashing
        // tolerates. Every input is mutable, so changing one of these fields while the object is a
        // HashSet element or HashMap key makes later lookups miss it.
        return result;
    }

    public int getCollect_shops_total() {
        return collect_shops_total;
    }

    public void setCollect_shops_total(int collect_shops_total) {
        this.collect_shops_total = collect_shops_total;
    }

    public int getIs_prove() {
        return is_prove;
    }

    public void setIs_prove(int is_prove) {
        this.is_prove = is_prove;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public int getWords_total() {
        return words_total;
    }

    public void setWords_total(int words_total) {
        this.words_total = words_total;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHas_unread_msg() {
        return has_unread_msg;
    }

    public void setHas_unread_msg(int has_unread_msg) {
        this.has_unread_msg = has_unread_msg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * int, unlike the string balances qb_amount and rmb_amount.
     */
    public int getPoints_amount() {
        return points_amount;
    }

    public void setPoints_amount(int points_amount) {
        this.points_amount = points_amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCan_release_mov() {
        return can_release_mov;
    }

    public void setCan_release_mov(int can_release_mov) {
        this.can_release_mov = can_release_mov;
    }

    public int getDemand_total() {
        return demand_total;
    }

    public void setDemand_total(int demand_total) {
        this.demand_total = demand_total;
    }

    public int getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(int follow_total) {
        this.follow_total = follow_total;
    }

    public int getCollect_total() {
        return collect_total;
    }

    public void setCollect_total(int collect_total) {
        this.collect_total = collect_total;
    }

    public int getWait_pay_num() {
        return wait_pay_num;
    }

    public void setWait_pay_num(int wait_pay_num) {
        this.wait_pay_num = wait_pay_num;
    }

    public int getWait_shipping_num() {
        return wait_shipping_num;
    }

    public void setWait_shipping_num(int wait_shipping_num) {
        this.wait_shipping_num = wait_shipping_num;
    }

    public int getWait_delivery_num() {
        return wait_delivery_num;
    }

    public void setWait_delivery_num(int wait_delivery_num) {
        this.wait_delivery_num = wait_delivery_num;
    }

    public int getWait_appraise_num() {
        return wait_appraise_num;
    }

    public void setWait_appraise_num(int wait_appraise_num) {
        this.wait_appraise_num = wait_appraise_num;
    }

    public int getDemands_total() {
        return demands_total;
    }

    public void setDemands_total(int demands_total) {
        this.demands_total = demands_total;
    }

    public int getReceive_d_total() {
        return receive_d_total;
    }

    public void setReceive_d_total(int receive_d_total) {
        this.receive_d_total = receive_d_total;
    }

    public int getFund_total() {
        return fund_total;
    }

    public void setFund_total(int fund_total) {
        this.fund_total = fund_total;
    }


}
