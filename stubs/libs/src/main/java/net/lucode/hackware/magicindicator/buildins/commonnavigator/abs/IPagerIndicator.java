// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under the selected title of a CommonNavigator. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits, after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
