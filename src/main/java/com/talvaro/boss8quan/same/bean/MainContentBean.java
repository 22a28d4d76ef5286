/*
 * A multi-type list row whose view type is fixed when the row is built and which carries whichever
 * BarManagerBean block that row shows.
 */
package com.talvaro.boss8quan.same.bean;

import com.ky.tool.mylibrary.adapter.node.MultiItem;

public class MainContentBean implements MultiItem {
    /**
     * View type ids run from 1 to 7, and getViewType returns the one passed to the constructor.
     */
    public static final int BOARD_INFO = 1;//看板
    public static final int INCOME_INFO = 2;//业绩
    public static final int ACTION_FEE = 3;//活动
    public static final int VIP_INFO = 4;//会员
    public static final int HAVE_NO_AUTHORITY_VIEW = 5;//没有权限显示
    public static final int UPDATR_TIME = 6;//更新时间
    public static final int HOME_BED_INFO = 7;
    public BarManagerBean.RuZhuBean ruzhu;
    public BarManagerBean.ChartDataBean chart_data;
    public BarManagerBean.UpDownInfoBean up_down_info;
    public BarManagerBean.VipSurveyBean vip_survey;
    public BarManagerBean.NetFeeGiveBean.SendMoneyBean net_fee_give;
    /**
     * Private with no setter, so a row's type cannot change after creation.
     */
    private int itemType;

    public MainContentBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getViewType() {
        return itemType;
    }
}
