/*
 * Binds the goods picker rows and keeps each GoodsListDTO's quantity within 1 to 999. Every
 * quantity change, typed or from the minus and plus buttons, passes through the field's text
 * watcher. The watcher clamps the value, stores it, refreshes the row price and button states, and
 * calls GoodsActivity.updateTotal; the buttons only write the new text. Check-box taps update the
 * DTO, rebind the row and ask for a new total.
 */
package com.talvaro.boss8quan.same.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.hotel.GoodsListDTO;
import com.talvaro.boss8quan.same.util.EditTextUtil;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.hotel.GoodsActivity;

import java.util.List;

/**
 * Goods picker list. Each row writes its check flag and quantity straight into its GoodsListDTO
 * and asks the activity to update its total.
 */
public class GoodsSelectAdapter extends BaseRecyclerAdapter<GoodsListDTO, BaseViewHolder> {

    /**
     * Receives updateTotal calls from check-box taps, quantity edits and setData.
     */
    private GoodsActivity activity;


    public GoodsSelectAdapter(GoodsActivity activity) {
        super(R.layout.item_handong_select_goods);
        this.activity = activity;

    }


    @Override
    protected void convert(final BaseViewHolder holder, final GoodsListDTO listDTO, final int position) {
        final EditText numberEditText = holder.getView(R.id.number_edittext);
        final ImageView minusView = holder.getView(R.id.subtract_image);
        final ImageView plusView = holder.getView(R.id.add_image);
        CheckBox checkBox = holder.getView(R.id.goods_select_checkBox);
        checkBox.setChecked(listDTO.isCheck);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listDTO.isCheck = checkBox.isChecked();
                notifyItemChanged(position);
                activity.updateTotal();
            }
        });
        // addTextChangedListener appends rather than replaces, and this row's views are reused, so
        // this helper runs before each new watcher is attached.
        EditTextUtil.clearListeners(numberEditText);
        numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                // An empty field is rewritten to "1"; setText re-enters this watcher, which then
                // stores 1 and refreshes the price.
                if (TextUtils.isEmpty(string)) {
                    numberEditText.setText("1");
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(string);
                } catch (NumberFormatException e) {
                    // Text that doesn't parse as an int, such as digits beyond int range, is taken
                    // as 1000, so the next check clamps it to 999.
                    num = 1000;
                }
                // Zero and over-limit values are rewritten and stored here; the re-entrant call
                // from setText does the price, button and total update.
                if (num == 0) {
                    numberEditText.setText("1");
                    listDTO.setNum(1);
                    return;
                }
                if (num > 999) {
                    numberEditText.setText("999");
                    listDTO.setNum(999);
                    return;
                }
                listDTO.setNum(num);
                // Price is in hundredths: price 1250 with quantity 3 gives 12.5 × 3 = 37.5 before
                // formatting.
                holder.setText(R.id.total_price, "￥" + TextUtil.format(listDTO.getPrice() / 100f * listDTO.getNum()));
                minusView.setEnabled(num > 1);
                plusView.setEnabled(num < 999);
                activity.updateTotal();

            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: minus at 1 stores 0 and writes "0", which the watcher turns into 1;
                // plus at 999 writes "1000", which the watcher clamps back to 999.
                int num = Integer.parseInt(numberEditText.getText().toString());
                switch (v.getId()) {
                    case R.id.subtract_image:
                        listDTO.setNum(--num);
                        break;
                    case R.id.add_image:
                        listDTO.setNum(++num);
                        break;
                }
                numberEditText.setText(String.valueOf(listDTO.getNum()));
                holder.setText(R.id.total_price, "￥" + TextUtil.format(listDTO.getPrice() / 100f * listDTO.getNum()));

            }
        };

        minusView.setOnClickListener(onClickListener);
        plusView.setOnClickListener(onClickListener);
        holder.setText(R.id.goods_select_checkBox, listDTO.getGoods_name());
        // setText fires the watcher even during binding, so this also sets the button states and
        // calls updateTotal for the row.
        holder.setText(R.id.number_edittext, String.valueOf(listDTO.getNum()));
        holder.setText(R.id.total_price, "￥" + TextUtil.format(listDTO.getPrice() / 100f * listDTO.getNum()));

    }

    /**
     * Asks the activity to update its total before the new list is bound.
     */
    @Override
    public void setData(List<GoodsListDTO> Lists) {
        activity.updateTotal();
        super.setData(Lists);
    }
}
