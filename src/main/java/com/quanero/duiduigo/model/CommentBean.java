/*
 * Holds one page of comments with the answer's code and msg at the top level. Each comment carries
 * an avatar, a nickname, a time, a spec, its text and image addresses.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of goodsCommentList (not wrapped in BaseResponse): one page of goods comments.
 */
public class CommentBean implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        // The nested DataBean has no toString, so entries print in the default class-name-and-hash
        // form.
        return "CommentBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        private String avatar;
        private String nick_name;
        private String created_at;
        private String sku_attr; //规格
        private String content;
        /**
         * Images come as a list of strings. A comment without images may leave it null.
         */
        private List<String> imgs;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getSku_attr() {
            return sku_attr;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
