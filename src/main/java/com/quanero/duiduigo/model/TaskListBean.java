/*
 * Holds, in its nested DataBean, one row of a task list: id, title, author name, creation, finish
 * and remaining times, and a status code, all but the id as strings. The outer class has no
 * fields.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Task list; the endpoint sends a list of DataBean.
 */
public class TaskListBean implements Serializable {
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String username;
        private String created_at;
        private String finish_time;
        /**
         * rest_time is text as received; nothing here derives it from finish_time.
         */
        private String rest_time;
        /**
         * status is a String, so compare it with equals against "1" or "2", not with ==.
         */
        private String status; //"1"未完成 "2"已完成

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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getRest_time() {
            return rest_time;
        }

        public void setRest_time(String rest_time) {
            this.rest_time = rest_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
