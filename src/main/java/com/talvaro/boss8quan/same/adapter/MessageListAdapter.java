/*
 * Binds message rows with title, time and content, and derives the status marks from two string
 * fields. is_read decides the red dot and the read/unread tag's colour and icon. message_type
 * decides whether that tag shows at all and which of three status icons is drawn. Delete and
 * partner taps are registered as child clicks with the base adapter.
 */
package com.talvaro.boss8quan.same.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.MessageListBean;

public class MessageListAdapter extends BaseRecyclerAdapter<MessageListBean.ListBean, BaseViewHolder> {


    public MessageListAdapter() {
        super(R.layout.item_message_recycler);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MessageListBean.ListBean listBean, int position) {
        bindChildClickListener(holder, R.id.delete);
        bindChildClickListener(holder, R.id.partner);
        holder.setText(R.id.title, listBean.getTitle());
        holder.setText(R.id.time, listBean.getDate_time());
        holder.setText(R.id.tv_content, listBean.getContent());

        Boolean showTag = false;
        // Only types "200" and "218" show the read tag.
        if (listBean.getMessage_type().equals("200") || listBean.getMessage_type().equals("218")) {
            showTag = true;
        }
        holder.setVisibleOrGone(R.id.is_read_circle, showTag);
        // Any is_read value other than "1" counts as unread and shows the red dot.
        holder.setVisibleOrGone(R.id.view_red, !listBean.getIs_read().equals("1"));

        TextView isRead = holder.getView(R.id.is_read_circle);
        isRead.setTextColor(getContext().getResources().getColor((listBean.getIs_read().equals("1") ? R.color.gray13 : R.color.common_yellow)));
        isRead.setCompoundDrawablesWithIntrinsicBounds(0, 0, listBean.getIs_read().equals("1") ? R.drawable.ic_round_tag_already : R.drawable.ic_round_tag_unread, 0);


        ImageView imageIcon = holder.getView(R.id.message_status);
        Drawable drawable;
        // Types "215", "216" and "302" share one icon and "218" has its own. Every other type,
        // including unknown ones, falls back to message_tag2.
        if (listBean.getMessage_type().equals("215") || listBean.getMessage_type().equals("216") || listBean.getMessage_type().equals("302")) {
            drawable = getContext().getResources().getDrawable(R.drawable.message_tag3);
        } else if (listBean.getMessage_type().equals("218")) {
            drawable = getContext().getResources().getDrawable(R.drawable.message_tag1);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.message_tag2);
        }
        imageIcon.setImageDrawable(drawable);


    }
}
