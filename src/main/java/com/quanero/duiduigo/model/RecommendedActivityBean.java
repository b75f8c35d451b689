/*
 * Models a whole response as code, msg and a list of DataBean blocks; each block has an id, title,
 * intro and a list of ListBean items holding just a cover string. Every field at each level has a
 * getter and a setter, so the response can be built in code as well as read. Callers walk data,
 * then each block's list, to reach covers.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Activity blocks of the home page; a bare response carrying its own code, msg and data.
 */
public class RecommendedActivityBean implements Serializable {
    /**
     * code sits next to data here, so a caller checks it itself before using data, which stays
     * null until set.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String intro;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list object itself, without copying, as setData does.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item of a block; it carries only a cover string, with no id or link of its own.
         */
        public static class ListBean implements Serializable {
            private String cover;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
