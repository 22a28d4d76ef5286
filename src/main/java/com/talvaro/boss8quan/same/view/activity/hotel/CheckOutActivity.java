/*
 * Checkout screen for one entity, chosen by the intent extras id and mode. initData sets a
 * CheckOutAdapter over dataList and sends info request 165. Its response stores the bean,
 * verifyToken and isReturn, and bindData rebuilds dataList from order_info. Commits go out as
 * request 172 with customPrice, verifyToken and commit_type: type 1 each time the keyboard hides,
 * and type 2 from the action button or after the bill screen returns. The 172 handler branches on
 * verify_code, commitType, is_return and returnedFromBill. Depending on these it rebinds, opens
 * CheckOutResultActivity, opens BillCheckOutActivity for result 5156, re-fetches info, or stores
 * goods data for the goods screen (result 5155).
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.CheckOutAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.CheckOutBean;
import com.talvaro.boss8quan.same.bean.hotel.ListDTOXXXX;
import com.talvaro.boss8quan.same.bean.hotel.OrderInfoDTO;
import com.talvaro.boss8quan.same.util.KeyboardHeightObserver;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;
import com.talvaro.boss8quan.same.widget.roundview.RoundFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckOutActivity extends HttpActivity {
    @BindView(R.id.rtv_logo)
    RoundFrameLayout rtv_logo;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.rv_info)
    RecyclerView rv_info;
    @BindView(R.id.tv_action)
    TextView tv_action;

    /**
     * Read when the activity object is constructed, not in a lifecycle callback.
     */
    String siteId = AppContext.getInstance().getSiteId();

    String entityId;
    /**
     * This is the list passed to adapter.setData; bindData clears and refills it and then calls
     * notifyDataSetChanged.
     */
    List<ListDTOXXXX> dataList = new ArrayList<>();
    CheckOutAdapter adapter;
    String mode;
    String goodsInfo;
    /**
     * isReturn comes from the latest 165 or 172 response and decides whether the action button
     * asks for confirmation. returnedFromBill is set when the bill screen returns OK, and is
     * cleared by the next successful type-2 commit that would otherwise reopen that screen.
     */
    boolean isReturn, returnedFromBill;
    /**
     * Holds only the type of the most recent commit; the 172 response handler reads it to decide
     * how to react.
     */
    private int commitType = 1;
    /**
     * Seeded in bindData from the first value of the order_info entry with type 2, can be replaced
     * through setCustomPrice, and is sent with each commit.
     */
    private double customPrice;
    /**
     * Taken only from 165 responses, so each commit carries the token from the latest info
     * request.
     */
    private String verifyToken;
    private CheckOutBean bean;

    /**
     * Copies each entry's title and value into a new row of the given type.
     */
    private void addItems(int type, List<ListDTOXXXX> list) {
        for (ListDTOXXXX l : list) {
            dataList.add(new ListDTOXXXX(type, l.getTitle(), l.getValue()));
        }
    }

    private void requestInfo(ListMethod method) {
        Map<String, String> maps = new HashMap<>();
        maps.put("site_id", siteId);
        maps.put("mode", mode);
        maps.put("entity_id", entityId);
        request(165, maps, method, method == ListMethod.FIRST);
    }

    /**
     * Records the commit type before sending, because the response handler branches on it.
     */
    private void requestCommit(ListMethod method, double price, int type) {
        commitType = type;
        Map<String, String> maps = new HashMap<>();
        maps.put("site_id", siteId);
        maps.put("mode", mode);
        maps.put("entity_id", entityId);
        maps.put("custom_price", String.valueOf(price));
        maps.put("verify_token", verifyToken);
        maps.put("commit_type", String.valueOf(type));

        request(172, maps, method, method == ListMethod.FIRST);

    }

    private void bindData(CheckOutBean bean) {
        // Color.parseColor throws IllegalArgumentException if logo_bg_color is not a parseable
        // color string.
        rtv_logo.getDelegate().setBackgroundColor(Color.parseColor(bean.getLogo_bg_color()));
        rtv_logo.getDelegate().setBgSelector();

        // Mode "1" selects the home icons and any other mode the size icons; logo_color "blue"
        // picks blue, and any other value picks orange.
        if (mode.equals("1")) {
            iv_logo.setImageResource(bean.getLogo_color().equals("blue") ? R.mipmap.icon_home_small_blue : R.mipmap.icon_home_small_orange);
        } else {
            iv_logo.setImageResource(bean.getLogo_color().equals("blue") ? R.mipmap.icon_size_small_blue : R.mipmap.icon_size_small_orange);
        }
        tv_name.setText(bean.getRoom_type_name());
        tv_name2.setText(bean.getEntity_name());
        // Clearing first keeps a rebind from appending duplicate rows.
        dataList.clear();
        // Example: order_info types [1, 2, 4] produce an empty type-6 row, then the type-1 rows,
        // then another type-6 row, then one type-2 row holding the whole list, then the type-4
        // rows. Types 1, 2 and 3 get a type-6 row in front, and unknown types become type-1 rows.
        for (int i = 0; i < CollectionUtils.size(bean.getOrder_info()); i++) {
            OrderInfoDTO dto = bean.getOrder_info().get(i);
            switch (dto.getType()) {
                case 1:
                    dataList.add(new ListDTOXXXX(6));
                    addItems(dto.getType(), dto.getList());
                    break;
                case 2:
                    // Double.parseDouble throws NumberFormatException if that value is not
                    // numeric, and get(0) fails on an empty list.
                    customPrice = Double.parseDouble(dto.getList().get(0).getValue());
                    dataList.add(new ListDTOXXXX(6));
                    dataList.add(new ListDTOXXXX(dto.getType(), dto.getList()));
                    break;
                case 3:
                    dataList.add(new ListDTOXXXX(6));
                    dataList.add(new ListDTOXXXX(dto.getType(), dto.getList()));
                    break;
                case 4:
                    addItems(dto.getType(), dto.getList());
                    break;
                default:
                    addItems(1, dto.getList());
                    break;
            }
        }
        // A non-empty return note adds one final type-5 row, with the note as its title.
        if (!TextUtils.isEmpty(bean.getReturn_note())) {
            dataList.add(new ListDTOXXXX(5, bean.getReturn_note(), ""));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the price; the next commit sends it.
     */
    public void setCustomPrice(ListMethod method, double customPrice) {
        this.customPrice = customPrice;
    }

    @Override
    protected void initView() {
        setTitleText("退房");
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod listMethod) {
        CheckOutBean bean;


        switch (requestCode) {
            case 165:
                // The 165 result is kept in the field, while the 172 branch below uses the local
                // variable.
                this.bean = BaseBean.getData(baseBean, CheckOutBean.class);
                isReturn = this.bean.isIs_return();
                verifyToken = this.bean.getVerify_token();
                adapter.setHighlight(isReturn);
                bindData(this.bean);
                break;
            case 172:
                bean = BaseBean.getData(baseBean, CheckOutBean.class);
                isReturn = bean.isIs_return();

                adapter.setHighlight(isReturn);
                // With verify_code 1 and a type-2 commit: if is_return is true, the result screen
                // opens with msg as info. If it is false and the bill screen has not just
                // returned, BillCheckOutActivity opens; otherwise the flag is cleared and nothing
                // opens. A type-1 commit with code 1 only rebinds.
                if (bean.getVerify_code() == 1) {
                    if (commitType != 1) {
                        if (bean.isIs_return()) {
                            startActivity(new Intent(getHostActivity(), CheckOutResultActivity.class).putExtra("info", bean.getMsg()));
                        } else {
                            if (!returnedFromBill) {
                                startActivityForResult(new Intent(this, BillCheckOutActivity.class)
                                        .putExtra("mode", mode)
                                        .putExtra("open_member_pay", bean.getOpen_member_pay())
                                        .putExtra("open_member_pay_message_auth", bean.getOpen_member_pay_message_auth())
                                        .putExtra("id", entityId)
                                        .putExtra("settle_amount", TextUtil.format(bean.getSettle_amount())), 5156);
                            } else {
                                returnedFromBill = false;
                            }
                        }
                    } else {
                        bindData(bean);
                    }
                } else {
                    // For any other code, a type-1 commit still rebinds. Code 165110 re-fetches
                    // info, and code 165111 saves goods_info as JSON for the goods screen.
                    if (commitType == 1) {
                        bindData(bean);
                    }
                    if (bean.getVerify_code() == 165110) {
                        requestInfo(ListMethod.FIRST);
                    } else if (bean.getVerify_code() == 165111) {
                        goodsInfo = new Gson().toJson(bean.getGoods_info());
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(boolean requestResult, BaseBean baseBean, int requestCode, ListMethod listMethod) {
        super.onRequestError(requestResult, baseBean, requestCode, listMethod);
    }

    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        entityId = intent.getStringExtra("id");
        mode = intent.getStringExtra("mode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_out;
    }

    @OnClick({R.id.tv_action, R.id.tv_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                // When isReturn is true, the type-2 commit waits for confirmation in a dialog;
                // otherwise it is sent at once.
                if (isReturn) {
                    MessageDialog dialog = new MessageDialog(getHostActivity(), "提示", "确认结账退房吗？", "确认退房", new MessageDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog) {
                            dialog.dismiss();
                            requestCommit(ListMethod.FIRST, customPrice, 2);
                        }
                    }, false);
                    dialog.show();
                } else {
                    requestCommit(ListMethod.FIRST, customPrice, 2);
                }
                break;
            case R.id.tv_goods:
                Intent intent = new Intent(this, GoodsActivity.class);
                // goodsInfo stays null until a 172 response carries verify code 165110...
                // correction: verify code 165111.
                intent.putExtra("goods_info", goodsInfo).putExtra("entity_id", entityId).putExtra("mode", mode);
                startActivityForResult(intent, 5155);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter must exist before the first request, because the 165 handler calls
        // adapter.setHighlight and bindData.
        adapter = new CheckOutAdapter(this, true);
        rv_info.setLayoutManager(new LinearLayoutManager(this));
        rv_info.setAdapter(adapter);
        adapter.setData(dataList);


        requestInfo(ListMethod.FIRST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // When the goods screen reports OK, the info is reloaded.
            case 5155:
                if (Activity.RESULT_OK == resultCode) {
                    requestInfo(ListMethod.FIRST);
                }
                break;
            case 5156:
                if (Activity.RESULT_OK == resultCode) {
                    // Set before any follow-up request, so the next successful type-2 commit with
                    // is_return false clears the flag instead of reopening the bill screen.
                    returnedFromBill = true;


                    // The type extra decides the follow-up: 165110 reloads info, 165111 resends a
                    // type-2 commit, and any other value does nothing beyond setting the flag.
                    int type = data.getIntExtra("type", 0);
                    switch (type) {
                        case 165110:
                            requestInfo(ListMethod.FIRST);
                            break;
                        case 165111:
                            requestCommit(ListMethod.FIRST, customPrice, 2);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        KeyboardHeightObserver.attach(this, new KeyboardHeightObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardHidden(int allKeyBoardHeight) {
                // Every time the keyboard closes, a type-1 commit is sent with the current
                // customPrice. Opening it does nothing.
                requestCommit(ListMethod.FIRST, customPrice, 1);
            }

            @Override
            public void onKeyboardShown(int height) {

            }
        });
    }
}
