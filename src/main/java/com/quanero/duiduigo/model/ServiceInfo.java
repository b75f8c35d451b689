/*
 * Holds one service's detail: its text, cover, price, buy_number count, a collect flag, an image
 * list, a provider name and digest, and a list of ProviderCase entries. Every field is private
 * with a getter and setter. Because the class is Serializable, each ProviderCase held in case_list
 * must also be Serializable for the object to serialize.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Service detail with its provider and deal cases.
 */
public class ServiceInfo implements Serializable {
    private String title;
    private String digest;
    private String cover;
    /**
     * Price stays as text; parse it before any arithmetic.
     */
    private String price;
    private int buy_number;
    /**
     * A default-built instance reads 0 here, the not-collected case of the note beside it, so an
     * unset flag shows as not collected.
     */
    private int is_collect; //1已收藏 0未收藏
    /**
     * Image and case lists are null until set; loops over them must check for null first.
     */
    private List<String> imgs;
    private String s_p_name;
    private String provider_digest;
    private List<ProviderCase> case_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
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

    public int getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getS_p_name() {
        return s_p_name;
    }

    public void setS_p_name(String s_p_name) {
        this.s_p_name = s_p_name;
    }

    public String getProvider_digest() {
        return provider_digest;
    }

    public void setProvider_digest(String provider_digest) {
        this.provider_digest = provider_digest;
    }

    public List<ProviderCase> getCase_list() {
        return case_list;
    }

    public void setCase_list(List<ProviderCase> case_list) {
        this.case_list = case_list;
    }
}
