// Stand-in for OnBannerItemClickListener of bannerlib (com.wikikii): told which banner entry was tapped.
package com.wikikii.bannerlib.banner.listener;

import com.wikikii.bannerlib.banner.bean.BannerInfo;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    void onBannerClick(int position, ArrayList<BannerInfo> banners);
}
