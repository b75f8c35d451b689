package com.quanero.duiduigo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a cart quantity change; a bare response carrying its own msg and data.
 */
public class ShopPingInfo implements Serializable {
    private String msg;
    /**
     * data is a list even though each entry holds only a price. An empty or null list gives no
     * price to show.
     */
    private List<DataBean> data;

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
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
