// Stand-in for BannerInfo of bannerlib (com.wikikii): one banner entry; the app only names the type.
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo {
}
