// Stand-in for BannerInfo of bannerlib (com.wikikii): one banner entry, what it shows and where a tap leads.
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo {
    private final Object data;
    private final String url;
    private final int location_type;

    public BannerInfo(Object data, String url, int location_type) {
        this.data = data;
        this.url = url;
        this.location_type = location_type;
    }

    public Object getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public int getLocation_type() {
        return location_type;
    }
}
