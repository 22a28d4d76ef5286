/*
 * Shows the bars in a ViewPager whose pages are two-column grids of up to six bars, with one
 * indicator dot per page. The bars come from the arguments, read in onAttach, or from request 5
 * when none were passed. The pages are first built after the pager's first layout, because each
 * GridBarAdapter is given the pager's height. A successful response rebuilds them. Tapping a bar
 * stores its code under "current_bar" and finishes through SelectBarActivity with the full list.
 */
package com.talvaro.boss8quan.same.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.GridBarAdapter;
import com.talvaro.boss8quan.same.adapter.GridBarPagerAdapter;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.view.activity.SelectBarActivity;
import com.talvaro.boss8quan.same.view.fragment.base.HttpFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 宫格式选择门店处理
 */
public class GridBarFragment extends HttpFragment {

    @BindView(R.id.grid_bar_viewpager)
    ViewPager mViewpager;

    @BindView(R.id.grid_bar_indicator_group)
    LinearLayout mIndicatorGroup;

    /**
     * Six bars per page in a two-column grid gives up to three rows.
     */
    private int pageSize = 6;

    /**
     * Set by renderPages and read by the page-change listener to walk the dots.
     */
    private int pageCount;

    private List<BarInfoBean> barList;

    private List<View> pageViews;

    private ImageView[] indicators;

    public static GridBarFragment newInstance(List<BarInfoBean> barList) {
        GridBarFragment fragment = new GridBarFragment();
        if (!CollectionUtils.isEmpty(barList)) {
            Bundle args = new Bundle();
            args.putSerializable("bar_list", (Serializable) barList);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private void loadBars() {
        request(5, null, ListMethod.FIRST, true);
    }

    private void renderPages() {
        // Old dots are cleared so that a second render does not add to them.
        mIndicatorGroup.removeAllViews();
        // 13 bars give ceil(13 / 6.0) = 3 pages; an empty list gives 0, so the loop is skipped and
        // no dots are made.
        pageCount = (int) Math.ceil(CollectionUtils.size(barList) * 1.0 / pageSize);
        pageViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.view_recycler, null);
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int start = i * pageSize;
            // end is the smaller of the list size and the page's upper bound, so for 13 bars the
            // page with i = 2 covers 12 up to 13, one bar.
            int end = barList.size() >= pageSize * (i + 1) ? pageSize * (i + 1) : barList.size();
            // The page shows a subList view over barList, sized from the pager's measured height.
            GridBarAdapter adapter = new GridBarAdapter(barList.subList(start, end), mViewpager.getHeight());
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRVAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, MyViewHolder vh, View view, int position) {
                    BarInfoBean bar = (BarInfoBean) adapter.getItem(position);
                    SpUtil.putString("current_bar", bar.code);
                    // The whole barList is passed back, not just this page's slice.
                    SelectBarActivity.finishWithResult(getActivity(), barList);
                }
            });
            pageViews.add(recycler);
        }
        mViewpager.setAdapter(new GridBarPagerAdapter(pageViews));

        // the disabled indicator marks the current page
        indicators = new ImageView[pageCount];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getContext());
            indicators[i].setImageResource(R.drawable.select_grid_bar);
            // Page 0 is the selected page at first, so its dot starts disabled.
            if (i == 0) {
                indicators[i].setEnabled(false);
            } else {
                indicators[i].setEnabled(true);
            }
            indicators[i].setPadding(8, 8, 8, 8);
            mIndicatorGroup.addView(indicators[i]);
        }

        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On each page change only the selected page's dot is disabled, and every other
                // dot is enabled again.
                for (int i = 0; i < pageCount; i++) {
                    if (i == position) {
                        indicators[i].setEnabled(false);
                    } else {
                        indicators[i].setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // onAttach runs before the view and the listeners are set up, so arguments are in
            // barList before the first render.
            barList = (List<BarInfoBean>) args.getSerializable("bar_list");
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int whatCode, ListMethod listMethod) {
        if (whatCode == 5) {
            String data = (String) baseBean.data;
            // keep only the JSON array part of the payload
            data = data.substring(0, data.lastIndexOf("]") + 1);
            // The parsed list replaces barList, and the pages are then rebuilt from it.
            barList = (List<BarInfoBean>) ExFuncKt.getM_GSON().fromJson(data, new TypeToken<List<BarInfoBean>>() {
            }.getType());
            renderPages();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // pages are built once the pager has its height
        mViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself on its first callback, so this block runs once;
                    // the SDK check picks the method name that this Android version offers.
                    mViewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mViewpager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The pages are built from whatever barList holds, possibly none, and loadBars
                // refills them if it was empty.
                renderPages();
                if (CollectionUtils.isEmpty(barList))
                    loadBars();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grid_bar;
    }
}
