/*
 * Builds a checkout list from ListDTOXXXX rows in six view types. These are a title header (1), an
 * editable custom-price row (2), a two-column key/value grid (3), a price footer (4), a section
 * header (5) and a line (6). The price row's EditText is kept in a field and watched by one shared
 * amountWatcher. The watcher keeps the input a valid amount and sends each changed value to
 * CheckOutActivity.setCustomPrice. highlight picks the footer colours.
 */
package com.talvaro.boss8quan.same.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.adapter.MultiItemAdapter;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.hotel.KeyValueAdapter;
import com.talvaro.boss8quan.same.bean.hotel.ListDTOXXXX;
import com.talvaro.boss8quan.same.view.activity.hotel.CheckOutActivity;
import com.talvaro.boss8quan.same.widget.GridDividerDecoration;

import java.util.ArrayList;

public class CheckOutAdapter extends MultiItemAdapter<ListDTOXXXX, BaseViewHolder> {

    /**
     * Set when the price row is bound and used once by the next afterTextChanged, which then moves
     * the cursor to cursorPosition.
     */
    boolean restoreCursor;
    /**
     * Starts at -1 and is recorded after every change. An emptied field sets it to 1.
     */
    int cursorPosition = -1;
    /**
     * The most recently bound price field. Only one is tracked at a time, so edits in any other
     * field are ignored by the watcher.
     */
    EditText editText;
    private boolean highlight;
    private final CheckOutActivity activity;

    // Keeps the custom price to two decimals and reports changes to the activity.
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // A setText in onTextChanged has already reported the text it put in place of s.
            if (s != editText.getText()) return;
            String thisVal = s.toString();
            // The view tag holds the previous text. On the first change after the view is created
            // the tag is null, so that text is stored but not reported. For example, binding sets
            // "12.5" and nothing is sent; typing on to "12.55" then sends 12.55.
            String lastVal = (String) editText.getTag();
            editText.setTag(thisVal);
            boolean thisNotEqualsLast = lastVal != null && !thisVal.equals(lastVal);
            if (restoreCursor) {
                // If the saved position is outside the new text, the cursor goes to the end
                // instead.
                if (cursorPosition >= 0 && cursorPosition <= s.length())
                    editText.setSelection(cursorPosition);
                else
                    editText.setSelection(s.length());
                restoreCursor = false;
            }
            if (thisVal.isEmpty())
                cursorPosition = 1;
            else
                cursorPosition = editText.getSelectionStart();
            if (thisNotEqualsLast)
                activity.setCustomPrice(ListMethod.FIRST, thisVal.isEmpty() ? 0d : Double.parseDouble(s.toString().trim()));

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }

            if (s.toString().contains(".")) {
                // Cuts the text to two decimals. For "12.345", the point is at index 2 and 6-1-2=3
                // is more than 2, so the text becomes the first 5 characters, "12.34", with the
                // cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0.".
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(s.length());
            }

            // A leading 0 may be followed only by a point. "05" is cut back to "0" with the cursor
            // after it, while "0.5" is left alone.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

    };

    /**
     * Types 2 and 3 share one layout, and convert toggles ll_custom_price between them. Type 6
     * falls to default in convert, so its layout is shown with nothing bound.
     */
    public CheckOutAdapter(CheckOutActivity activity,boolean highlight) {
        super(null);
        this.highlight=highlight;
        this.activity = activity;
        addItemType(1, R.layout.item_check_out_header);
        addItemType(2, R.layout.item_check_out_custom);
        addItemType(3, R.layout.item_check_out_custom);
        addItemType(4, R.layout.item_check_out_footer);
        addItemType(5, R.layout.item_check_out_context_header);
        addItemType(6, R.layout.item_check_out_line);
    }

    @Override
    protected void onItemViewBound(BaseViewHolder holder, int position) {
        super.onItemViewBound(holder, position);
    }

    /**
     * Reuses the adapter and divider already on a recycled grid. A divider is added only when none
     * exists, so rebinding does not stack 15dp dividers.
     */
    private void bindGrid(BaseViewHolder holder, ListDTOXXXX item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recyclerView.setNestedScrollingEnabled(false);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new GridDividerDecoration(DensityUtil.dpToPx(15), DensityUtil.dpToPx(15), getContext().getResources().getColor(R.color.grid_divider_color)));
        KeyValueAdapter adapter = (KeyValueAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new KeyValueAdapter();
            recyclerView.setAdapter(adapter);
        }
        new ArrayList<>();
        adapter.setData(item.list);
    }


    @Override
    protected void convert(BaseViewHolder holder, ListDTOXXXX item, int position) {
        switch (item.getViewType()) {
            case 1:
                holder.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                // Shows the price input and hides the grid that shares this layout.
                holder.setVisibleOrGone(R.id.ll_custom_price, true);
                holder.setVisibleOrGone(R.id.rv_list, false);
                editText = holder.getView(R.id.et_price);
                // Removing before adding keeps exactly one watcher on the field when the same
                // EditText is bound again.
                editText.removeTextChangedListener(amountWatcher);
                editText.addTextChangedListener(amountWatcher);
                // Must be set before the setText below, because the afterTextChanged that setText
                // triggers is where the cursor is restored.
                restoreCursor = true;

                // Reads the first entry of item.list, so a type-2 row needs at least one entry.
                holder.setText(R.id.tv_title, item.list.get(0).getTitle());
                holder.setText(R.id.et_price, item.list.get(0).getValue());

                return;
            case 3:
                holder.setVisibleOrGone(R.id.ll_custom_price, false);
                bindGrid(holder, item);
                return;
            case 4:
                TextView value = holder.getView(R.id.tv_value);
                TextView symble = holder.getView(R.id.tv_symble);
                // highlight picks bar_title or code_title for both the amount and the currency
                // sign.
                if (highlight) {
                    value.setTextColor(getContext().getResources().getColor(R.color.bar_title));
                    symble.setTextColor(getContext().getResources().getColor(R.color.bar_title));
                } else {
                    value.setTextColor(getContext().getResources().getColor(R.color.code_title));
                    symble.setTextColor(getContext().getResources().getColor(R.color.code_title));
                }

                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_symble, "￥");
                break;
            case 5:
                holder.setText(R.id.tv_title, item.getTitle());
                return;
            default:
                return;
        }
        // Only types 1 and 4 break out of the switch to reach this line; every other type returns
        // earlier.
        holder.setText(R.id.tv_value, item.getValue());


    }

    /**
     * Calls no notify, so the footer colour changes on its next bind.
     */
    public void setHighlight(boolean highlight){
        this.highlight=highlight;
    }
}
