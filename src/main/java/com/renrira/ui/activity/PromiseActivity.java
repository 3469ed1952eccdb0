/*
 * Shows three tabbed pages, LetterResponsibilityFragment, TinyWishListFragment and
 * VoluntaryFragment, in a ViewPager with a MagicIndicator tab bar. onCreate inflates the layout,
 * builds the fragment list and adapter, then calls initTabLayout. initTabLayout makes one title
 * view per title string and binds the indicator to the pager, so swipes and taps stay in sync.
 * Titles and fragments are matched only by position, so both lists must keep the same order and
 * length.
 */
package com.renrira.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.ui.activity.BaseActivity;
import com.renrira.R;
import com.renrira.adapter.ShortPagerAdapter;
import com.renrira.ui.fragment.InformationBulletinFragment;
import com.renrira.ui.fragment.LetterResponsibilityFragment;
import com.renrira.ui.fragment.TinyWishListFragment;
import com.renrira.ui.fragment.VoluntaryFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 承诺书
 */
public class PromiseActivity extends BaseActivity {
    /**
     * Assigned in onCreate and read later by tab click listeners and by ViewPagerHelper.bind, so
     * it must be set before initTabLayout runs.
     */
    ViewPager mViewPager;


    private ArrayList<Fragment> ITEM_Fragment = new ArrayList<Fragment>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promise);
        mViewPager = findViewById(R.id.mViewPager);
        InformationBulletinFragment informationBulletinFragment = new InformationBulletinFragment();
        informationBulletinFragment.setIntoType(4);

        ITEM_Fragment.add(new LetterResponsibilityFragment());
        ITEM_Fragment.add(new TinyWishListFragment());
        ITEM_Fragment.add(new VoluntaryFragment());
        ShortPagerAdapter mPagerAdapter = new ShortPagerAdapter(this, getSupportFragmentManager(), ITEM_Fragment);
        // With three pages the farthest neighbour is two pages away, so a limit of 3 keeps every
        // page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mPagerAdapter);

        // Runs after mViewPager is assigned, because the title click listeners and the indicator
        // binding both use it.
        initTabLayout();
    }

    public void initTabLayout() {
        final ArrayList<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add("责任书");
        mTitleDataList.add("微心愿");
        mTitleDataList.add("志愿活动");

        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the navigator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 3 here, which matches the three fragments given to the pager adapter.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This view blends between the normal and selected colors as the pager scrolls
                // between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#E42929"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, so tapping title 1 shows the second
                        // fragment, TinyWishListFragment.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#E42929"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and page-change events to the indicator, so swiping moves the
        // underline and recolors the titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }
}
