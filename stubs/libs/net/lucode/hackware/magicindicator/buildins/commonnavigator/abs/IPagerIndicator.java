// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the titles, given where the
// titles lie and how far the pager has scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Lacks the library's onPageSelected and onPageScrollStateChanged, so only scroll offsets reach
 * the indicator.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<PositionData> dataList);
}
