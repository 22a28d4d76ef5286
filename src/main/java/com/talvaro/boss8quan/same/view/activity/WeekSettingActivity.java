/*
 * Shows a checkable list of weekdays and saves the state of the whole list to preferences on every
 * tap. initView restores the list from the JSON stored under "bother_week"; if nothing is stored,
 * it builds one entry per string in the week_setting_day array. initListener uses the adapter
 * created in initView, so it depends on initView running first. Each tap flips one entry, redraws
 * that row, writes the full list back as JSON under the same key and calls onSettingsChanged on
 * the shared SettingsNotifier.
 */
package com.talvaro.boss8quan.same.view.activity;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.base.BaseRVAdapter;
import com.ky.tool.mylibrary.adapter.base.MyViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.adapter.WeekSettingAdapter;
import com.talvaro.boss8quan.same.bean.WeekBean;
import com.talvaro.boss8quan.same.util.ExFuncKt;
import com.talvaro.boss8quan.same.util.SettingsNotifier;
import com.talvaro.boss8quan.same.util.SpUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
import com.talvaro.boss8quan.same.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WeekSettingActivity extends BaseActivity {

    private WeekSettingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_setting;
    }

    @Override
    protected void initView() {
        setTitleRes(R.string.week_setting_title);
        RecyclerView recyclerView = ViewUtil.findView(this, R.id.week_setting_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The same key is written in the click handler, so a saved list takes priority over the
        // defaults on the next open.
        String settingWeek = SpUtil.getString("bother_week");
        List<WeekBean> weekList;
        if (!TextUtils.isEmpty(settingWeek)) {
            weekList = (List<WeekBean>) ExFuncKt.getM_GSON().fromJson(settingWeek, new TypeToken<List<WeekBean>>() {
            }.getType());
            adapter = new WeekSettingAdapter(weekList);
        } else {
            String[] days = getResources().getStringArray(R.array.week_setting_day);
            weekList = new ArrayList<>();
            // Only the day name is set here; every other WeekBean field keeps its default.
            for (int day = 0; day < days.length; day++) {
                WeekBean weekBean = new WeekBean();
                weekBean.week = days[day];
                weekList.add(weekBean);
            }
            adapter = new WeekSettingAdapter(weekList);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, MyViewHolder holder, View view, int position) {
                // The bean is changed in place, so the adapter's list already holds the new check
                // state before it is saved.
                WeekBean weekBean = (WeekBean) adapter.getItem(position);

                weekBean.check = !weekBean.check;
                adapter.notifyItemChanged(position);

                // The whole list is written on every tap, not just the changed entry.
                SpUtil.putString("bother_week", ExFuncKt.getM_GSON().toJson(adapter.getItems()));

                SettingsNotifier.getInstance().onSettingsChanged();
            }
        });
    }

}
