// Stand-in for BannerInfo of bannerlib (com.wikikii): one banner entry; the app reads what a tap on it opens.
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo {
    private int location_type; // 0 看大图 (data) 1 网页 (url)
    private Object data;
    private String url;

    public int getLocation_type() {
        return location_type;
    }

    public Object getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
