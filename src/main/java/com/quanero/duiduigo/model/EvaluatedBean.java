/*
 * Holds one comment the user wrote on a goods: the goods' name, picture and spec, the writer's
 * avatar and nickname, the time, the text, a star count and the attached pictures. Every field is
 * private and read through a getter, and nothing in the class writes them.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * One of my goods comments (myComments).
 */
public class EvaluatedBean implements Serializable {
    private int goods_id;
    private String name; //商品名
    private String img; //商品图
    private String attr; //规格
    private String avatar;
    private String nick_name;
    private String created_at;
    private String content;
    /**
     * An unset int stays 0, which is below the 1-5 range noted, so any code that draws stars has
     * to allow for 0.
     */
    private int service_star; //1-5 星
    private List<String> imgs;

    public int getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAttr() {
        return attr;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public int getService_star() {
        return service_star;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
