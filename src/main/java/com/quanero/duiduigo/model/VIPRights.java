/*
 * Describes one VIP tier as a Serializable bean: a name, a minimum and maximum expense amount, a
 * discount and display tips, with no logic beyond accessors and value methods.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

public class VIPRights implements Serializable{
    private String name;
    /**
     * The minimum is an int while the maximum is a double, so a fractional upper bound can be
     * stored but not a fractional lower bound.
     */
    private int expense_min_amount;
    private double expense_max_amount;
    private String expense_amount_tip;
    private int discount;
    private String discount_tip;

    @Override
    public String toString() {
        return "VIPRights{" +
                "name='" + name + '\'' +
                ", expense_min_amount=" + expense_min_amount +
                ", expense_max_amount=" + expense_max_amount +
                ", expense_amount_tip='" + expense_amount_tip + '\'' +
                ", discount=" + discount +
                ", discount_tip='" + discount_tip + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, unlike UserInfo's instanceof, so only objects of exactly this class
        // can be equal; null returns false.
        if (o == null || getClass() != o.getClass()) return false;

        VIPRights vipRights = (VIPRights) o;

        if (expense_min_amount != vipRights.expense_min_amount) return false;
        // Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, matching the
        // bit-based hash below.
        if (Double.compare(vipRights.expense_max_amount, expense_max_amount) != 0) return false;
        if (discount != vipRights.discount) return false;
        if (name != null ? !name.equals(vipRights.name) : vipRights.name != null) return false;
        if (expense_amount_tip != null ? !expense_amount_tip.equals(vipRights.expense_amount_tip) : vipRights.expense_amount_tip != null)
            return false;
        return discount_tip != null ? discount_tip.equals(vipRights.discount_tip) : vipRights.discount_tip == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Starts from name's hash, or 0 when name is null, then mixes in each field with the
        // multiply-by-31 step.
        result = name != null ? name.hashCode() : 0;
        result = 31 * result + expense_min_amount;
        // Folds the 64 bits of the double into an int by XORing the high half into the low half;
        // for 1.0 the bits are 0x3FF0000000000000, and the cast keeps 0x3FF00000, which is
        // 1072693248.
        temp = Double.doubleToLongBits(expense_max_amount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (expense_amount_tip != null ? expense_amount_tip.hashCode() : 0);
        result = 31 * result + discount;
        result = 31 * result + (discount_tip != null ? discount_tip.hashCode() : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpense_min_amount() {
        return expense_min_amount;
    }

    public void setExpense_min_amount(int expense_min_amount) {
        this.expense_min_amount = expense_min_amount;
    }

    public double getExpense_max_amount() {
        return expense_max_amount;
    }

    public void setExpense_max_amount(double expense_max_amount) {
        this.expense_max_amount = expense_max_amount;
    }

    public String getExpense_amount_tip() {
        return expense_amount_tip;
    }

    public void setExpense_amount_tip(String expense_amount_tip) {
        this.expense_amount_tip = expense_amount_tip;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getDiscount_tip() {
        return discount_tip;
    }

    public void setDiscount_tip(String discount_tip) {
        this.discount_tip = discount_tip;
    }
}
