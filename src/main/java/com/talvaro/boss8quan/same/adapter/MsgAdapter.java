/*
 * Lists messages in rvitem_msg rows, each with a type icon, a title, a preview, a date, an unread
 * marker and an expandable detail area driven by the item's isDetail flag. bindExtra registers
 * three views as child click targets: the whole row, the open-detail link and the delete button.
 * The constructor passes only the layout and calls setLoadMoreStatus(6).
 */
package com.talvaro.boss8quan.same.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.ky.tool.mylibrary.tool.DateUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.MessageBean;

public class MsgAdapter extends BaseRVAdapter<MessageBean, MyViewHolder> {

    public MsgAdapter() {
        super(R.layout.rvitem_msg);
        setLoadMoreStatus(6);
    }

    @Override
    protected void bindExtra(MyViewHolder holder, int position) {
        super.bindExtra(holder, position);
        setChildClickListener(holder,R.id.rvitem_msg_group);
        setChildClickListener(holder,R.id.rvitem_msg_open_detail);
        setChildClickListener(holder,R.id.rvitem_msg_delete);
    }

    @Override
    protected void convert(MyViewHolder holder, MessageBean item, int pos) {
        ImageView iv = holder.findView(R.id.rvitem_msg_iv);
        TextView detailTv=holder.findView(R.id.rvitem_msg_detail);
        TextView openDetailTv=holder.findView(R.id.rvitem_msg_open_detail);
        // A message_type outside 1 to 4 sets no icon here, so the ImageView keeps whatever image
        // it had before.
        switch (item.message_type) {
            //消息类型对应的图标，4-公告消息
            case 1:
                iv.setImageResource(R.drawable.ic_shift_msg);
                break;
            case 2:
                iv.setImageResource(R.drawable.ic_tips_msg);
                break;
            case 3:
                iv.setImageResource(R.drawable.ic_erro_msg);
                break;
            case 4:
                iv.setImageResource(R.drawable.ic_msg_notice);
                break;
        }
        // The background view is shown only on the first row.
        holder.setVisible(R.id.rvitem_msg_bg,pos==0);
        //名称：公告，站点名
        holder.setText(R.id.rvitem_msg_title,item.message_type!=4?item.site_name:"公告消息");
        //内容预览
        holder.setText(R.id.rvitem_msg_content, item.msg_preview);
        //最后一次日期
        DateUtils format=DateUtils.getInstance();
        // last_shift_time is in seconds; multiplying by 1000L gives milliseconds in long
        // arithmetic before formatting.
        holder.setText(R.id.rvitem_msg_date,format.formatDate(item.last_shift_time*1000L,"MM月dd日"));

        // The unread marker shows unless is_read equals "1", so a null value also counts as
        // unread.
        holder.setVisible(R.id.rvitem_msg_tips,!"1".equals(item.is_read));
        detailTv.setText(item.msg_preview);
        // The expanded preview stays hidden for announcements even when isDetail is set.
        detailTv.setVisibility(item.isDetail&&item.message_type!=4?View.VISIBLE:View.GONE);

        //跳转类型：0-无跳转
        openDetailTv.setVisibility(item.isDetail&&item.info_type!=0?View.VISIBLE:View.GONE);
    }
}
