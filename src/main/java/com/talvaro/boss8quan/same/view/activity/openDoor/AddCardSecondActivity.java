/*
 * Second step of adding or editing an IC card: lists the site's locks for the card and lets the
 * user choose which ones it opens before saving. initView loads the lock list with request 98;
 * taps on rows and on the select-all box then flip each lock's is_add flag and rebuild lockIds, a
 * comma-joined list of the chosen lock ids. In add mode, saving sends that list with request 99
 * together with the card details from the first step. In edit mode, chosen when a card_id extra is
 * supplied, it sends request 102 instead. The suppressCheckEvent flag keeps a row toggle from
 * being taken for a select-all tap.
 */
package com.talvaro.boss8quan.same.view.activity.openDoor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.doorlock.CardLockAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.openDoor.AddCardInfoBean;
import com.talvaro.boss8quan.same.bean.openDoor.CardLockBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardSecondActivity extends HttpActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.fl_btn_bg)
    FrameLayout fl_btn_bg;

    CardLockAdapter cardLockAdapter;

    /**
     * Filled by request 98; an is_add of 1 marks a lock as chosen for this card.
     */
    private List<CardLockBean> lockList;

    private AddCardInfoBean cardInfo;

    private String siteId, cardId;

    // set when a single item toggles, so the resulting "select all" check change is ignored
    private boolean suppressCheckEvent = false;
    private boolean isEditMode;
    /**
     * Comma-joined ids of the chosen locks, for example "a,b" when locks a and b are checked;
     * empty when none are.
     */
    private String lockIds;

    private void addCard() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        params.put("lock_ids", lockIds);
        params.put("card_number", cardInfo.card_number);
        params.put("user_name", cardInfo.user_name);
        // card_type is the mode from the first step, 2 for permanent and 1 for timed.
        params.put("card_type", String.valueOf(cardInfo.card_type));
        params.put("start_date", cardInfo.start_date);
        params.put("end_date", cardInfo.end_date);
        requestWithMap(params, 99, ListMethod.FIRST, true);
    }

    private void editCard() {
        Map<String, String> params = new HashMap<>();
        params.put("card_id", cardId);
        params.put("site_id", siteId);
        params.put("lock_ids", lockIds);
        requestWithMap(params, 102, ListMethod.FIRST, true);
    }

    private void loadCardLocks() {
        Map<String, String> params = new HashMap<>();
        params.put("site_id", siteId);
        // cardId is null in add mode, since no card_id extra arrives then.
        params.put("card_id", cardId);
        requestWithMap(params, 98, ListMethod.FIRST, true);
    }

    private void refreshSelection() {
        // Rebuilds lockIds from scratch while counting the chosen locks, then syncs the select-all
        // box and the save button. With an empty list, 0 equals 0, so select-all ends checked
        // while save still ends disabled because count is 0.
        int count = 0;
        lockIds = "";
        for (int i = 0; i < CollectionUtils.size(lockList); i++) {
            if (lockList.get(i).is_add == 1) {
                count++;
                lockIds = TextUtils.isEmpty(lockIds) ? lockList.get(i).lock_id : lockIds + "," + lockList.get(i).lock_id;
            }
        }

        // A change of the box here fires its listener; toggleLock raises suppressCheckEvent first
        // so that call is ignored, but after request 98 the flag is down, so a list that is all
        // chosen runs setAllLocks(true), which leaves the flags as they were.
        cb_all.setChecked(count == CollectionUtils.size(lockList));
        updateSaveButton(count > 0);
    }

    private void toggleLock(int pos) {
        // Raised before the change so the cb_all update inside refreshSelection is ignored; it is
        // lowered again below because setChecked fires the listener only when the state actually
        // changes, and otherwise the flag would stay raised.
        suppressCheckEvent = true;
        int s = cardLockAdapter.getItem(pos).is_add;
        cardLockAdapter.getItem(pos).is_add = (s == 1 ? 0 : 1);
        cardLockAdapter.notifyDataSetChanged();
        refreshSelection();
        suppressCheckEvent = false;
    }

    private void setAllLocks(boolean isChecked) {
        lockIds = "";
        for (int i = 0; i < CollectionUtils.size(lockList); i++) {
            CardLockBean bean = lockList.get(i);
            if (isChecked) {
                bean.is_add = 1;
                // Every lock is chosen in this branch, so index 0 always starts the list and each
                // later id is appended after a comma.
                lockIds = i == 0 ? lockList.get(i).lock_id : lockIds + "," + lockList.get(i).lock_id;
            } else {
                bean.is_add = 0;
            }
        }
    }

    /**
     * Despite its name, true enables the save button with the blue background and false disables
     * it with the gray one.
     */
    private void updateSaveButton(boolean isAllEmpty) {
        if (isAllEmpty) {
            tv_save.setEnabled(true);
            fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_blue_lock);
        } else {
            tv_save.setEnabled(false);
            fl_btn_bg.setBackgroundResource(R.drawable.btn_bg_gray_lock);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean data, int processId, ListMethod method) {
        switch (processId) {
            case 98: {
                lockList = BaseBean.getData(data, new TypeToken<List<CardLockBean>>() {});
                cardLockAdapter.setData(lockList);
                refreshSelection();
                break;
            }
            case 99: {
                try {
                    // The response body is parsed again to show its msg field; if it is not valid
                    // JSON nothing is shown and the screen stays open.
                    JSONObject json = new JSONObject(data.data);
                    ToastUtil.showMessage(json.optString("msg"));
                    // Closes the first step as well, so leaving after an add does not return to
                    // the finished form.
                    AppContext.getInstance().finishActivity(AddCardFirstActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 102: {
                try {
                    JSONObject json = new JSONObject(data.data);
                    ToastUtil.showMessage(json.optString("msg"));
                    // Edit mode only closes this screen.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    @Override
    protected void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);
        siteId = intent.getStringExtra("site_id");
        cardId = intent.getStringExtra("card_id");
        cardInfo = (AddCardInfoBean) intent.getSerializableExtra("data");
        // Any non-empty card_id switches the screen to edit mode.
        isEditMode = !TextUtils.isEmpty(cardId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_card_second;
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        if (isEditMode) {
            editCard();
        } else {
            addCard();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // cardLockAdapter is created in initView, so this relies on initView having run before
        // initListener.
        cardLockAdapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseViewHolder helper, View view, int position) {
                toggleLock(position);
            }
        });

        cardLockAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseViewHolder helper, View view, int position) {
                toggleLock(position);
            }
        });

        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (suppressCheckEvent) {
                    suppressCheckEvent = false;
                    return;
                }
                // The button follows the box at once; then every lock is flipped and lockIds is
                // rebuilt to match.
                updateSaveButton(isChecked);
                setAllLocks(isChecked);
                cardLockAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        // Reads isEditMode and cardInfo, so onIntentReceived must have run first; cardInfo must be
        // present in both modes, because its fields are shown below.
        setTitleText(isEditMode ? "编辑IC卡" : "添加IC卡");
        cardLockAdapter = new CardLockAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(cardLockAdapter);

        loadCardLocks();

        tv_name.setText(cardInfo.user_name);
        tv_number.setText("IC卡序列号：" + cardInfo.card_number);
    }
}
