/*
 * Groups the blocks of a bar management response: chart points for today and yesterday, up and
 * down info, VIP survey totals, send-money amounts, a new-message value and a list of site auth
 * entries. MainContentBean reuses the nested types, and each of its rows holds one of these
 * blocks.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class BarManagerBean {
    public ChartDataBean chart_data;
    public UpDownInfoBean up_down_info;
    public VipSurveyBean vip_survey;
    /**
     * Typed as the nested SendMoneyBean, not NetFeeGiveBean, so only the three send-money amounts
     * are held here and activity_data is not.
     */
    public NetFeeGiveBean.SendMoneyBean net_fee_give;
    /**
     * A double here, while HomeBean keeps a field of the same name as an int.
     */
    public double is_new_message;
    public List<SiteAuthBean> site_auth;

    public static class SiteAuthBean {
        public String name;
        public int target_type;
        public String m_id;
        public String tag;
    }

    public static class ChartDataBean {
        public List<ListBean> today;
        public List<ListBean> yesterday;

        /**
         * One chart point with a long h and a float y; the only constructor takes both values.
         */
        public static class ListBean {
            public long h;
            public float y;

            public ListBean(long h, float y) {
                this.h = h;
                this.y = y;
            }
        }
    }

    public static class UpDownInfoBean {
        public String up_num;
        public String client_num;
        public String rate;
        public String up_num_log;
        public String up_time;
    }

    public static class VipSurveyBean {
        public String today_total;
        public String yesterday_total;
        public String month_total;
        public String vip_total;
    }

    public static class NetFeeGiveBean {

        public SendMoneyBean send_money;
        public ActivityDataBean activity_data;

        public static class SendMoneyBean {
            public double month_send_money;
            public double yesterday_send_money;
            public double today_send_money;
        }

        public static class ActivityDataBean {
            public double month_activity;
            public double yesterday_activity;
            public double today_activity;
        }
    }

    /**
     * No field of BarManagerBean has this type; MainContentBean's ruzhu field holds it.
     */
    public static class RuZhuBean {
        public String chuang_all;
        public String fang_zhu;
        public String chuang_percent;
        public String fang_all;
        public String fang_percent;
        public String chuang_zhu;
    }
}
