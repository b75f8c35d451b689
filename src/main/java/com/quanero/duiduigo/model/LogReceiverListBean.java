/*
 * Holds the people who can receive work logs, each a DataBean with id, avatar, name, company,
 * position, phone and an int type. data is the whole list and reads null when unset, so check it
 * before iterating.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Receivers of work logs; a bare response carrying its own data.
 */
public class LogReceiverListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String avatar;
        private String name;
        private String company;
        private String position;
        private String phone;
        /**
         * An int, so an unset value reads 0 rather than null.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getPosition() {
            return position;
        }

        public String getPhone() {
            return phone;
        }

        public int getType() {
            return type;
        }
    }
}
