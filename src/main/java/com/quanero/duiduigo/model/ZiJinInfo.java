/*
 * Serializable holder for four amounts kept as text and one int flag, with no equals or hashCode,
 * so two instances compare by identity only. Because the amounts are strings, any arithmetic on
 * them must parse them first, and nothing here checks their format.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class ZiJinInfo implements Serializable {

    private String amount;
    private String frozen_amount;
    private String qb_amount;
    private String frozen_qb_amount;
    private int is_trans_pwd;

    @Override
    public String toString() {
        return "ZiJinInfo{" +
                "amount='" + amount + '\'' +
                ", frozen_amount='" + frozen_amount + '\'' +
                ", qb_amount='" + qb_amount + '\'' +
                ", frozen_qb_amount='" + frozen_qb_amount + '\'' +
                ", is_trans_pwd='" + is_trans_pwd + '\'' +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getQb_amount() {
        return qb_amount;
    }

    public void setQb_amount(String qb_amount) {
        this.qb_amount = qb_amount;
    }

    public String getFrozen_qb_amount() {
        return frozen_qb_amount;
    }

    public void setFrozen_qb_amount(String frozen_qb_amount) {
        this.frozen_qb_amount = frozen_qb_amount;
    }

    public int getIs_trans_pwd() {
        return is_trans_pwd;
    }

    public void setIs_trans_pwd(int is_trans_pwd) {
        this.is_trans_pwd = is_trans_pwd;
    }
}
