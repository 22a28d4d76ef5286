/*
 * Describes one main-menu navigation entry by type, text and icon, built from three parallel
 * arrays indexed by position. initList produces the default eight entries without WITHDRAW, and
 * NavigationAdapter swaps WITHDRAW in at position MAXNUM - 2.
 */
package com.talvaro.boss8quan.same.bean;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.AppContext;

import java.util.ArrayList;
import java.util.List;

public class MainNavigationBean {
    private String text;
    private int type;
    private int imgId;

    public static final int COMPUTER = 1;//店铺信息
    public static final int UPPER = 2;//上下限
    public static final int DUTYDETAIL = 3;//交班明细
    public static final int SHIFTBILL = 4;//交班流水
    public static final int ONLINE_INCOME = 5;//在线支付收益
    public static final int BILL_INCOME = 6;//昨日收益
    public static final int WITHDRAW = 7;//提现申请
    public static final int SETTING = 8;//设置
    public static final int EXPECT = 9;//预期收入

    public static final Integer[] IMGS = {R.drawable.ic_computer_info,R.drawable.ic_upper_limb,R.drawable.ic_duty_detail,
            R.drawable.ic_bill,R.drawable.ic_yesterday_income,R.drawable.online_income,R.mipmap.ic_withdraw,R.drawable.ic_more_setting,R.mipmap.expect};

    public static final Integer[] TEXTS = {R.string.main_computer_info,R.string.main_upper_limb,R.string.main_duty_detail,R.string.main_bill,R.string.main_yesterday_income,
            R.string.main_online_income,R.string.withdraw_title,R.string.main_more_setting,R.string.main_expect};
    /**
     * Positions 5 and 6 hold BILL_INCOME and ONLINE_INCOME, the reverse of those constants'
     * values. So getInstance(5) yields type BILL_INCOME with the yesterday-income text and icon.
     */
    public static final int[] TYPES = {COMPUTER,UPPER,DUTYDETAIL,SHIFTBILL,BILL_INCOME,ONLINE_INCOME,WITHDRAW,SETTING,EXPECT};

    public static final int MAXNUM = 8;

    public MainNavigationBean(int type,int text,int imgId){
        this.type = type;
        // The string is resolved once here, so the entry holds fixed text rather than a resource
        // id.
        this.text = AppContext.getInstance().getString(text);
        this.imgId = imgId;
    }

    public static MainNavigationBean getInstance(int index){
        // Takes a 1-based position into the arrays; anything outside 1 to 9 throws
        // ArrayIndexOutOfBoundsException.
        index = index -1;
        return new MainNavigationBean(TYPES[index],TEXTS[index],IMGS[index]);
    }

    public static List<MainNavigationBean> initList(){
        List<MainNavigationBean> list = new ArrayList<>();
        for(int i = 1;i<=MAXNUM ;i++){
            if(i != WITHDRAW)
                list.add(getInstance(i));
        }
        // The loop adds positions 1 to 6 and 8, skipping WITHDRAW, so the size is always 7 here
        // and EXPECT is appended to reach MAXNUM.
        if(list.size()== 7)
        list.add(getInstance(EXPECT));
        return list;
    }

    public int getImgId() {
        return imgId;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
