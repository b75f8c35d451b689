/*
 * Plain serializable value object with seven fields that Gson maps to and from JSON, with the JSON
 * key "package" bound to packageX because package is a reserved word in Java. Two instances are
 * equal when every field matches, with two null strings counting as a match, and hashCode folds
 * the same seven fields so equal objects hash alike. Nothing here validates or derives a value;
 * the setters store exactly what they are given.
 */
package com.quanero.duiduigo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayInfo implements Serializable {

    private String appid;
    /**
     * Held as an int, so a value outside the 32-bit signed range cannot be stored here; timestamp
     * below has the same limit.
     */
    private int partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private int timestamp;
    private String sign;

    /**
     * Labels the value with the Java field name packageX, not the JSON key, so logged output does
     * not match the JSON text key for key.
     */
    @Override
    public String toString() {
        return "WxPayInfo{" +
                "appid='" + appid + '\'' +
                ", partnerid=" + partnerid +
                ", prepayid='" + prepayid + '\'' +
                ", packageX='" + packageX + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp=" + timestamp +
                ", sign='" + sign + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain WxPayInfo, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        WxPayInfo that = (WxPayInfo) o;

        // The two int fields are checked before the strings; each string check below treats null
        // as equal only to null.
        if (partnerid != that.partnerid) return false;
        if (timestamp != that.timestamp) return false;
        if (appid != null ? !appid.equals(that.appid) : that.appid != null) return false;
        if (prepayid != null ? !prepayid.equals(that.prepayid) : that.prepayid != null)
            return false;
        if (packageX != null ? !packageX.equals(that.packageX) : that.packageX != null)
            return false;
        if (noncestr != null ? !noncestr.equals(that.noncestr) : that.noncestr != null)
            return false;
        return sign != null ? sign.equals(that.sign) : that.sign == null;
    }

    @Override
    public int hashCode() {
        // Classic 31-multiplier fold where a null string adds 0; for example, all strings null
        // with partnerid 2 and timestamp 5 gives 0, 2, 62, 1922, 59582, 1847047, then 57258457.
        // Larger values wrap around on int overflow without error.
        int result = appid != null ? appid.hashCode() : 0;
        result = 31 * result + partnerid;
        result = 31 * result + (prepayid != null ? prepayid.hashCode() : 0);
        result = 31 * result + (packageX != null ? packageX.hashCode() : 0);
        result = 31 * result + (noncestr != null ? noncestr.hashCode() : 0);
        result = 31 * result + timestamp;
        result = 31 * result + (sign != null ? sign.hashCode() : 0);
        return result;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(int partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
