/*
 * Shows five stat tiles: each String item is a value placed into a label chosen by position and
 * coloured blue, with an icon above it also chosen by position. Both arrays are indexed by adapter
 * position, so the list may hold at most five items, or binding throws an index error.
 */
package com.talvaro.boss8quan.same.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.TextUtil;

public class ComputerAdapter extends BaseRVAdapter<String, MyViewHolder> {

    private int[] textResIds={R.string.computer_member,R.string.computer_snap,R.string.computer_staff,R.string.computer_beauty,R.string.computer_total};
    private int[] iconResIds={R.drawable.ic_comp_member,R.drawable.ic_comp_snap,
            R.drawable.ic_comp_staff,R.drawable.ic_comp_beauty,R.drawable.ic_comp_totla};
    public ComputerAdapter() {
        super(R.layout.rvitem_computer);
    }

    @Override
    protected void convert(MyViewHolder holder, String item, int position) {
        Context context=getContext();
        TextView tv=holder.findView(R.id.rvitem_computer_tv);
        // Each label is a format string whose placeholder receives the item value.
        String resStr=context.getString(textResIds[position]);
        tv.setText(String.format(resStr,item));
        // start is the length of the label before its first '%', which is where the value begins,
        // e.g. "Members %s" gives 8, and value "12" is coloured from 8 to 10.
        int start=resStr.split("%")[0].length();
        // This replaces the plain text set just above with a spanned copy that colours the value.
        tv.setText(TextUtil.colorSpan(tv.getText().toString(), ContextCompat.getColor(context,R.color.text_blue),start,start+item.length()));

        tv.setCompoundDrawablesWithIntrinsicBounds(0,iconResIds[position],0,0);

    }
}
