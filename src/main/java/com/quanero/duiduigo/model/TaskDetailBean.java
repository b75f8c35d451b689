/*
 * Wraps, in its nested DataBean, the detail of one task: id, title, author name, content, creation
 * and finish times as strings, two string lists named execute and copy, and comments each made of
 * a nick name and text. The outer class has no fields, so only the nested type carries data from
 * the response.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Task detail; the endpoint sends a list of DataBean.
 */
public class TaskDetailBean implements Serializable {
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String username;
        private String content;
        /**
         * created_at and finish_time are kept as raw strings; any date math or formatting needs a
         * parse with the format they arrive in.
         */
        private String created_at;
        private String finish_time;
        /**
         * execute and copy are plain string lists with no ids, so each entry is only text.
         */
        private List<String> execute;
        private List<String> copy;
        /**
         * Comments keep the order they were set in; nothing here sorts them.
         */
        private List<CommentBean> comment;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public List<String> getExecute() {
            return execute;
        }

        public void setExecute(List<String> execute) {
            this.execute = execute;
        }

        public List<String> getCopy() {
            return copy;
        }

        public void setCopy(List<String> copy) {
            this.copy = copy;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * A comment keeps only the commenter's nick name and the text, with no time or id.
         */
        public static class CommentBean implements Serializable {
            private String nick_name;
            private String content;

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
