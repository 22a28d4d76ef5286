/*
 * Binds a mixed home list of three row kinds, chosen by each bean's view type: a site row (0), a
 * bottom advert image (1), and a header (2) with site/hotel tabs, counts and four sortable column
 * titles. The fragment sets the header through setCounts, setSort and setOccupancyMode, which only
 * store values, so a rebind is needed to show them. A tab tap flips occupancyMode and asks
 * MainFrament to show the matching list. The current mode also decides whether site rows show the
 * chain tag.
 */
package com.talvaro.boss8quan.same.adapter;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.MultiItemAdapter;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.bean.HomeListBean;
import com.talvaro.boss8quan.same.util.GlideUtil;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.fragment.MainFrament;

/**
 * 主页列表adapter
 */
public class HomeListAdapter extends MultiItemAdapter<HomeListBean, BaseViewHolder> {


    /**
     * Set by setCounts and read only when the header row binds.
     */
    int siteCount = 0;
    int hotelCount = 0;
    /**
     * Index of the active sort column, 0 to 3 from left to right; 3, the income column, is the
     * default. Any other value leaves the header's column titles unchanged.
     */
    int sortType = 3;

    /**
     * Direction drawn on the active column: false shows the down arrow, true the up arrow.
     */
    boolean ascending;
    boolean occupancyMode = true; //默认true，网吧模式；false是酒店模式
    MainFrament mainFragment;

    public HomeListAdapter(MainFrament mainFrament) {
        super(null);
        this.mainFragment = mainFrament;
        addItemType(0, R.layout.item_home_list);
        addItemType(1, R.layout.item_bottom_main_advert);
        addItemType(2, R.layout.item_home_list_top);
    }


    /**
     * Maps a chain type to the tag background; types 1 to 3 each have their own drawable, and any
     * other value uses the type-1 one.
     */
    private int chainIconResId(int chainType) {
        if (chainType == 1) {
            return R.drawable.rect_unselect_4_1;
        } else if (chainType == 2) {
            return R.drawable.rect_unselect_4_2;
        } else if (chainType == 3) {
            return R.drawable.rect_unselect_4_3;
        } else return R.drawable.rect_unselect_4_1;
    }


    /**
     * Only stores the values; the header shows them on its next bind.
     */
    public void setSort(int sortType, boolean ascending) {
        this.sortType = sortType;
        this.ascending = ascending;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeListBean homeListBean, int position) {
        // Any other view type binds nothing.
        int viewType = homeListBean.getViewType();
        switch (viewType) {
            case 0: // 场所条目
                holder.setText(R.id.site_name, homeListBean.getSite_name());
                holder.setText(R.id.site_id, homeListBean.getSite_id());
                holder.setText(R.id.occupy, TextUtil.trimZeros(homeListBean.getRate()) + "%");
                holder.setText(R.id.visit_num, String.valueOf(homeListBean.getUp_num()));
                holder.setText(R.id.income_num, TextUtil.format(homeListBean.getIncome()));

                // The chain tag shows only in site mode; a row reused in hotel mode hides it.
                if (occupancyMode) {
                    // is_chain is compared numerically with 1.0, so only an exact 1 shows the tag.
                    holder.setVisibleOrGone(R.id.site_tag_1, homeListBean.getIs_chain() == (double) 1);
                } else {
                    holder.setVisibleOrGone(R.id.site_tag_1, false);
                }
                TextView tag = holder.getView(R.id.site_tag_1);
                // The background is chosen for chained rows in both modes, even when the tag is
                // hidden.
                if (homeListBean.getIs_chain() == (double) 1) {
                    tag.setBackgroundDrawable(getContext().getResources().getDrawable(chainIconResId(homeListBean.getChain_type())));
                }

                break;
            case 1: // 底部广告
                ImageView bottomAdvert = holder.getView(R.id.bottom_advert);
                Log.e("MAIN_LIST_INFO", homeListBean.bottom_advert.getImg_url());
                // The 8dp value is converted to pixels before the call; the placeholder is shown
                // until the image loads.
                GlideUtil.loadImageWithTransform(getContext(), homeListBean.bottom_advert.getImg_url(), DensityUtil.dpToPx(8.0F), R.drawable.bg_default_oval, bottomAdvert);
                break;
            case 2: // 顶部标签栏
                holder.setVisibleOrInvisible(R.id.top_tab_layout, true);
                // Child-click ids for both tabs and the four sort columns are registered with the
                // base adapter; how they are reported depends on its listener.
                bindChildClickListener(holder, R.id.site_name);
                bindChildClickListener(holder, R.id.hotel_container);

                bindChildClickListener(holder, R.id.top_sort_0);
                bindChildClickListener(holder, R.id.top_sort_1);
                bindChildClickListener(holder, R.id.top_sort_2);
                bindChildClickListener(holder, R.id.top_sort_3);

                TextView tabSite = holder.getView(R.id.site_name);
                TextView tabHotel = holder.getView(R.id.hotel_container);
                ImageView tabSiteSelect = holder.getView(R.id.site_select);
                ImageView tabHotelSelect = holder.getView(R.id.hotel_select);

                TextView column1 = holder.getView(R.id.site_tag_1);
                TextView column2 = holder.getView(R.id.occupy_title);
                TextView column3 = holder.getView(R.id.visit_num_title);
                TextView column4 = holder.getView(R.id.income_title);


                // Shared by both tabs. It sets the mode before calling showSelectedList, so
                // isOccupancyMode already returns the new value during that call.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.site_name:
                                occupancyMode = true; //网吧
                                break;
                            case R.id.hotel_container:
                                occupancyMode = false; //酒店
                                break;
                        }
                        mainFragment.showSelectedList();
                    }
                };


                // The mode decides the column titles and which tab is bold, dark and marked by its
                // select indicator.
                if (occupancyMode) {
                    column2.setText("上座率");
                    column3.setText("上机人次"); //网吧模式
                    tabSite.setTypeface(Typeface.create("System", Typeface.BOLD));
                    tabHotel.setTypeface(Typeface.create("System", Typeface.NORMAL));
                    tabSite.setTextColor(getContext().getResources().getColor(R.color.text_black_24));
                    tabHotel.setTextColor(getContext().getResources().getColor(R.color.light_gray));

                    tabSiteSelect.setVisibility(View.VISIBLE);
                    tabHotelSelect.setVisibility(View.GONE);
                } else {
                    column2.setText("入住率");
                    column3.setText("入住人数"); //酒店模式
                    tabSite.setTypeface(Typeface.create("System", Typeface.NORMAL));
                    tabHotel.setTypeface(Typeface.create("System", Typeface.BOLD));
                    tabSite.setTextColor(getContext().getResources().getColor(R.color.light_gray));
                    tabHotel.setTextColor(getContext().getResources().getColor(R.color.text_black_24));

                    tabHotelSelect.setVisibility(View.VISIBLE);
                    tabSiteSelect.setVisibility(View.GONE);
                }

                tabSite.setOnClickListener(onClickListener);
                tabHotel.setOnClickListener(onClickListener);

                tabSite.setText("网吧（" + siteCount + "）");
                tabHotel.setText("酒店（" + hotelCount + "）");
                // The total is the sum of both counts, e.g. 12 sites and 3 hotels give 场所数（15）.
                holder.setText(R.id.total_count, "场所数（" + (siteCount + hotelCount )+"）");

                // The active column is disabled and carries an up or down arrow; the others stay
                // enabled with a two-way arrow. Example: sortType 1 with ascending false disables
                // the occupancy title and gives it the down arrow.
                switch (sortType) {
                    case 0:
                        column1.setEnabled(false);
                        column2.setEnabled(true);
                        column3.setEnabled(true);
                        column4.setEnabled(true);
                        column1.setCompoundDrawablesWithIntrinsicBounds(0, 0, !ascending ? R.drawable.ic_arrow_vertical_down : R.drawable.ic_arrow_vertical_up, 0);
                        column2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                        column3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                        break;
                    case 1:
                        column1.setEnabled(true);
                        column2.setEnabled(false);
                        column3.setEnabled(true);
                        column4.setEnabled(true);
                        column1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                        column2.setCompoundDrawablesWithIntrinsicBounds(0, 0, !ascending ? R.drawable.ic_arrow_vertical_down : R.drawable.ic_arrow_vertical_up, 0);
                        column3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                        break;
                    case 2:
                        column1.setEnabled(true);
                        column2.setEnabled(true);
                        column3.setEnabled(false);
                        column4.setEnabled(true);
                        column1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                        column2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                        column3.setCompoundDrawablesWithIntrinsicBounds(0, 0, !ascending ? R.drawable.ic_arrow_vertical_down : R.drawable.ic_arrow_vertical_up, 0);
                        break;
                   case 3:  //默认
                       column1.setEnabled(true);
                       column2.setEnabled(true);
                       column3.setEnabled(true);
                       column4.setEnabled(false);
                       column1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                       column2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                       column3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_two_side, 0);
                       column4.setCompoundDrawablesWithIntrinsicBounds(0, 0, !ascending ? R.drawable.ic_arrow_vertical_down : R.drawable.ic_arrow_vertical_up, 0);
                       // Column 4 already has its direction arrow, so this case returns before the
                       // shared reset below.
                       return;
                   default:
                       return;
                }
                // Reached only from cases 0 to 2, where the income column is not the sorted one.
                column4.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_two_side,0);

                break;
        }
    }

    /**
     * Changes the mode without rebinding; the header and site rows pick it up on their next bind.
     */
    public void setOccupancyMode(boolean occupancyMode) {
        this.occupancyMode = occupancyMode;
    }



    public void setCounts(int siteCount, int hotelCount) {
        this.siteCount = siteCount;
        this.hotelCount = hotelCount;
    }

    /**
     * Also reflects tab taps, since the header's click handler writes the same field.
     */
    public boolean isOccupancyMode() {
        return occupancyMode;
    }
}
