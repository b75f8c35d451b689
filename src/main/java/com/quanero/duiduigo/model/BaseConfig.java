/*
 * A flat set of strings for the contact phone, a code and the addresses of the app's web pages, as
 * the app reads them at start. Most fields are private with read-only getters. The last four are
 * public with no getters, so callers read them directly. None have setters, so everything stays
 * null until the bean is filled by deserialization.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Settings the app reads at start (baseConfig): contact phone and the URLs of its web pages.
 */
public class BaseConfig implements Serializable {
    private String contact; //客服电话
    private String code;
    private String about;
    private String help_url;
    private String regAgreement;
    private String shopAgreement;
    private String demand_help;
    private String demand_pay_url;
    private String apply_sp_help;
    private String settledIn;
    private String agentApply;
    private String agentCard;
    private String agentCode;
    private String agentUp;
    /**
     * Because the field name already starts with "get", its getter comes out as getGetAgentProfit,
     * and getGetCompanyProfit below follows the same pattern.
     */
    private String getAgentProfit;
    private String getCompanyProfit;
    private String assetsList;
    private String debt;
    private String debtList;
    /**
     * download, editArea, goodsDetail and wapLogin are public fields with no getters, so any
     * change to them is seen by every holder of this bean.
     */
    public String download;
    public String editArea;
    public String goodsDetail;
    public String wapLogin;

    public String getContact() {
        return contact;
    }

    public String getCode() {
        return code;
    }

    public String getAbout() {
        return about;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getRegAgreement() {
        return regAgreement;
    }

    public String getShopAgreement() {
        return shopAgreement;
    }

    public String getDemand_help() {
        return demand_help;
    }

    public String getDemand_pay_url() {
        return demand_pay_url;
    }

    public String getApply_sp_help() {
        return apply_sp_help;
    }

    public String getSettledIn() {
        return settledIn;
    }

    public String getAgentApply() {
        return agentApply;
    }

    public String getAgentCard() {
        return agentCard;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentUp() {
        return agentUp;
    }

    public String getGetAgentProfit() {
        return getAgentProfit;
    }

    public String getGetCompanyProfit() {
        return getCompanyProfit;
    }

    public String getAssetsList() {
        return assetsList;
    }

    public String getDebt() {
        return debt;
    }

    public String getDebtList() {
        return debtList;
    }
}
