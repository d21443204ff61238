// Stands for MagicIndicator (hackware1993, JitPack only, not served): the members the app calls; lays out the adapter's title views in a row and tells them which page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
