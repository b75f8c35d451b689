/*
 * Holds the list of merchants an agent invited. Each row keeps a company name, a contact name, a
 * mobile number, a status text and a creation time.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of agentApplyList (not wrapped in BaseResponse): the merchants an agent invited.
 */
public class AgentBean implements Serializable {
    /**
     * The list sits directly under data, with no code or msg beside it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String company_name;
        private String name;
        private String mobile;
        private String statusVal; //状态文字
        /**
         * Kept as text as received; nothing here parses it into a date.
         */
        private String created_at;

        public String getCompany_name() {
            return company_name;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStatusVal() {
            return statusVal;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
