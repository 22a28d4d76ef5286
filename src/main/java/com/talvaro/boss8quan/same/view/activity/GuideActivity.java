/*
 * Shows a three-page image walkthrough, with one dot indicator per page and a button that appears
 * only on the last page. The adapter builds the three full-screen images up front and hands those
 * same views to the ViewPager as pages come into range. The page listener keeps the dots and the
 * button in step with the current page. Pressing the button stores the "first" flag as true, opens
 * the login screen and closes this one.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.StatusBarHelper;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.tab_guide_viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tab_guide_one)
    ImageView mOne;
    @BindView(R.id.tab_guide_two)
    ImageView mTwo;
    @BindView(R.id.tab_guide_three)
    ImageView mThree;
    @BindView(R.id.tab_guide_next)
    ImageButton mNext;
    /**
     * Dots in page order. A disabled dot marks the current page, so the array's length must match
     * the page count.
     */
    private ImageView[] dotIndicators;
    /**
     * Filled by the adapter's constructor. Each position holds the single view that is reused for
     * that page.
     */
    private ArrayList<View> pageViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_guide;
    }

    @Override
    public String getTitleText() {
        return "安装向导";
    }

    @Override
    protected void initListener() {

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.putBoolean("first", true);
                openActivity(LoginActivity.class);
                finish();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Every dot is enabled and then the selected one is disabled. For example,
                // selecting page 1 leaves dots 0 and 2 enabled.
                for (int i = 0; i < dotIndicators.length; i++) {
                    dotIndicators[i].setEnabled(true);

                    if (i == arg0) {
                        dotIndicators[i].setEnabled(false);
                    }

                    // The button is visible only when the last page is selected. This check
                    // repeats on each pass of the loop with the same result.
                    if (arg0 == dotIndicators.length - 1) {
                        mNext.setVisibility(View.VISIBLE);
                    } else {
                        mNext.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {

        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setLightMode(this);

        dotIndicators = new ImageView[]{mOne, mTwo, mThree};

        GuidePagerAdapter pa = new GuidePagerAdapter();
        mViewPager.setAdapter(pa);

        // ViewPager does not call onPageSelected for the page shown at start, so the first dot is
        // marked here.
        dotIndicators[0].setEnabled(false);
    }

    private class GuidePagerAdapter extends PagerAdapter {

        GuidePagerAdapter() {

            pageViews = new ArrayList<>();

            ImageView imageView_1 = new ImageView(getHostActivity());
            imageView_1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView_1.setImageResource(R.drawable.wzd_1);
            pageViews.add(imageView_1);

            ImageView imageView_2 = new ImageView(getHostActivity());
            imageView_2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView_2.setImageResource(R.drawable.wzd_2);
            pageViews.add(imageView_2);

            ImageView imageView_3 = new ImageView(getHostActivity());
            imageView_3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView_3.setImageResource(R.drawable.wzd_3);
            pageViews.add(imageView_3);
        }

        @Override
        public int getCount() {
            return CollectionUtils.size(pageViews);
        }

        /**
         * The prebuilt view itself serves as the page key, which isViewFromObject compares by
         * identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached, not discarded, so it can be added again when the page
            // comes back into range.
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

    }

    @Override
    public boolean isGestureEnabled() {
        return false;
    }
}
