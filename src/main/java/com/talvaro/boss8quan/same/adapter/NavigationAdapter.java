/*
 * Lists MainNavigationBean entries as text-and-icon rows. It can switch the entry at position
 * MAXNUM - 2 between WITHDRAW and its previous occupant, keeping the list at MAXNUM items.
 */
package com.talvaro.boss8quan.same.adapter;

import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.MainNavigationBean;

import java.util.List;

public class NavigationAdapter extends BaseRVAdapter<MainNavigationBean, MyViewHolder> {

    public NavigationAdapter(List<MainNavigationBean>  data){
        super(data,R.layout.rvitem_main_bottom_dialog);
    }

    @Override
    protected void convert(MyViewHolder holder, MainNavigationBean data, int position) {
        holder.setText(R.id.rvitem_main_bottom_dialog_text,data.getText());
        ((ImageView) holder.findView(R.id.rvitem_main_bottom_dialog_Image)).setImageResource(data.getImgId());
    }

    /**
     * 决定是否显示提现申请
     */
    public void notifyIfEmpty(int isNew) {
        // Needs at least seven items. In the initList layout, position 6 starts as SETTING. Any
        // isNew other than 1 takes the removal branch.
        int itemType=getItem(MainNavigationBean.MAXNUM - 2).getType();
        if (isNew == 1) {
            if (itemType != MainNavigationBean.WITHDRAW) {
                addItem(MainNavigationBean.MAXNUM - 2, MainNavigationBean.getInstance(MainNavigationBean.WITHDRAW));
            }
            final int size = getDataCount();
            // Inserting into eight items gives 9, so the one item from position 8 onward is cut.
            // In the initList layout that item is EXPECT.
            if (size > MainNavigationBean.MAXNUM) {
                removeItems(MainNavigationBean.MAXNUM, size - MainNavigationBean.MAXNUM);
            }
        }else if(itemType == MainNavigationBean.WITHDRAW){
            removeItem(MainNavigationBean.MAXNUM - 2);
            final int size = getDataCount();
            // Removing WITHDRAW from eight items leaves 7, so EXPECT is appended at the end to
            // bring the count back to eight.
            if (size < MainNavigationBean.MAXNUM) {
                addItem(size,MainNavigationBean.getInstance(MainNavigationBean.EXPECT));
            }
        }
    }
}
