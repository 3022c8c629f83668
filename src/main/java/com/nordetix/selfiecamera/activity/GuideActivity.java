/*
 * Shows seven setting-guide images as swipeable pages in a ViewPager, through an adapter built
 * with this activity.
 */
package com.nordetix.selfiecamera.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.nordetix.kik.R;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    
    int[] guideImages = {
            R.drawable.setting_guide_1,
            R.drawable.setting_guide_2,
            R.drawable.setting_guide_3,
            R.drawable.setting_guide_4,
            R.drawable.setting_guide_5,
            R.drawable.setting_guide_6,
            R.drawable.setting_guide_7,
            };
    
    /**
     * Built at field initialization, before onCreate attaches it to the pager.
     */
    private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    private void initViews() {
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        
    }
}
