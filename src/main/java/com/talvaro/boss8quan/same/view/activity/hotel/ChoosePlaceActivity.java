/*
 * Lets the user pick a room in three linked lists: floor entries, the ceng of the selected floor
 * entry, and the rooms of the selected ceng. Request 138 loads the whole tree for siteId, and
 * onRequestSuccess fills the lists top-down. floorIndex and cengIndex track which floor entry and
 * ceng are shown. Only a room tap changes placeBean, through selectFang. The confirm button
 * returns placeBean under the same "PlaceBean" extra it arrived with.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.hotel.CengSelectAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.FloorNameAdapter;
import com.talvaro.boss8quan.same.adapter.hotel.RoomNameAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.AddLockGetFangBean;
import com.talvaro.boss8quan.same.bean.hotel.CengDTO;
import com.talvaro.boss8quan.same.bean.hotel.FangDTO;
import com.talvaro.boss8quan.same.bean.hotel.PlaceBean;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePlaceActivity extends HttpActivity {
	/**
	 * rv_top lists floor entries horizontally, rv_left the ceng of the selected floor entry and
	 * rv_right the rooms of the selected ceng; initData gives each one its adapter and layout
	 * manager.
	 */
	@BindView(R.id.rv_top) RecyclerView rv_top;
	@BindView(R.id.rv_left) RecyclerView rv_left;
	@BindView(R.id.rv_right) RecyclerView rv_right;

	FloorNameAdapter floorAdapter;
	CengSelectAdapter cengAdapter;
	RoomNameAdapter fangAdapter;
	
	/**
	 * Positions of the floor entry and ceng whose children are on screen; onRequestSuccess and the
	 * click listeners keep them in step with the adapters' selected positions.
	 */
	int floorIndex, cengIndex;
	List<AddLockGetFangBean> floorList;
	String siteId;
	/**
	 * Carried in and out under the "PlaceBean" extra; it is null until onIntentReceived supplies
	 * one or the first load creates an empty one.
	 */
	PlaceBean placeBean;

	/**
	 * Requests the floor tree for siteId under request code 138. The reply is handled in
	 * onRequestSuccess.
	 */
	private void loadPlaces() {
		Map<String, String> map = new HashMap<>();
		map.put("site_id", siteId);
		requestWithMap(map, 138, ListMethod.FIRST, true);
	}

	// Marks the room with the given id as chosen (all others unchosen) and copies its location into placeBean
	private void selectFang(String fangId) {
		// Walks every floor entry, ceng and room, so flags on rooms in lists not on screen are
		// reset too. If the id occurs more than once, each match is flagged and the last match
		// sets placeBean and the indexes.
		for (int i = 0; i < CollectionUtils.size(floorList); i++) {
			for (int j = 0; j < CollectionUtils.size(floorList.get(i).getCeng()); j++) {
				for (int k = 0; k < CollectionUtils.size(floorList.get(i).getCeng().get(j).getFang()); k++) {
					if (floorList.get(i).getCeng().get(j).getFang().get(k).getFid().equals(fangId)) {
						placeBean.lou_id = floorList.get(i).getLouid();
						placeBean.lou_name = floorList.get(i).getLouname();
						placeBean.lou_xuhao = floorList.get(i).getLou_xuhao();
						placeBean.ceng_id = floorList.get(i).getCeng().get(j).getCid();
						placeBean.ceng_name = floorList.get(i).getCeng().get(j).getCname();
						placeBean.fang_id = floorList.get(i).getCeng().get(j).getFang().get(k).getFid();
						placeBean.fang_name = floorList.get(i).getCeng().get(j).getFang().get(k).getFname();
						placeBean.fxing = floorList.get(i).getCeng().get(j).getFang().get(k).getFxing();

						floorList.get(i).getCeng().get(j).getFang().get(k).isChoose = true;
						floorIndex = i;
						cengIndex = j;
					} else {
						floorList.get(i).getCeng().get(j).getFang().get(k).isChoose = false;
					}
				}
			}
		}
	}

	@Override
	public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
		if (requestCode == 138) {
			// Replaces the whole tree, so any earlier isChoose flags are dropped.
			floorList = BaseBean.getData(bean, new TypeToken<List<AddLockGetFangBean>>() {
			});

			// Defaults to the first floor entry and first ceng. selectFang moves these to the
			// passed-in room, e.g. a room in the second floor entry's third ceng gives floorIndex
			// 1 and cengIndex 2.
			floorIndex = 0;
			cengIndex = 0;
			if (placeBean == null) {
				placeBean = new PlaceBean();
			} else {
				selectFang(placeBean.fang_id);
			}
			// Selected positions are set before the data so the first bind already highlights
			// them.
			floorAdapter.setSelectedPositionSilently(floorIndex);
			cengAdapter.setSelectedPosition(cengIndex);

			floorAdapter.setData(floorList);
			// Each level is filled only when the level above has entries, so an empty reply leaves
			// the ceng and room lists as they were.
			if (floorAdapter.getDataCount() > 0) {
				cengAdapter.setData(floorAdapter.getItem(floorIndex).getCeng());

				if (cengAdapter.getDataCount() > 0) {
					fangAdapter.setData(cengAdapter.getItem(cengIndex).getFang());
				}
			}
		}
	}

	@Override
	protected void onIntentReceived(Intent intent) {
		super.onIntentReceived(intent);
		siteId = intent.getStringExtra("site_id");
		// May be null; onRequestSuccess then creates an empty PlaceBean instead of calling
		// selectFang.
		placeBean = (PlaceBean) intent.getSerializableExtra("PlaceBean");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_place;
	}

	@Override
	protected void initView() {
		setTitleText("选择楼层房号");
		// The reply is handled with the adapters created in initData.
		loadPlaces();
	}

	@OnClick({R.id.tv_sure})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_sure:
				// isEmptyValue decides whether a room is set. Tapping a floor entry or ceng alone
				// never changes placeBean; only a room tap does, through selectFang.
				if (placeBean == null || placeBean.isEmptyValue()) {
					ToastUtil.showMessage("请选择楼层房号!");
				} else {
					setResult(RESULT_OK, new Intent().putExtra("PlaceBean", placeBean));
					finish();
				}
				break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		floorAdapter = new FloorNameAdapter();
		LinearLayoutManager floorLayoutManager = new LinearLayoutManager(getActivity());
		floorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rv_top.setLayoutManager(floorLayoutManager);
		rv_top.setAdapter(floorAdapter);

		cengAdapter = new CengSelectAdapter();
		rv_left.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv_left.setAdapter(cengAdapter);

		fangAdapter = new RoomNameAdapter();
		rv_right.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv_right.setAdapter(fangAdapter);
	}

	@Override
	protected void initListener() {
		super.initListener();
		floorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
				// A new floor entry always starts at its first ceng. An entry with no ceng
				// leaves the room list empty.
				floorIndex = position;
				cengIndex = 0;
				floorAdapter.selectAndNotify(floorIndex);
				cengAdapter.setSelectedPosition(cengIndex);
				cengAdapter.setData(floorAdapter.getItem(floorIndex).getCeng());
				if (cengAdapter.getDataCount() > 0) {
					fangAdapter.setData(floorAdapter.getItem(floorIndex).getCeng().get(cengIndex).getFang());
				} else {
					fangAdapter.setData(new ArrayList<FangDTO>());
				}
			}
		});

		cengAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
				// The room list is replaced, but placeBean and the chosen flags are left as they
				// are.
				cengIndex = position;
				cengAdapter.selectAndNotify(cengIndex);
				fangAdapter.setData(cengAdapter.getItem(cengIndex).getFang());
			}
		});

		fangAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView parent, BaseViewHolder holder, View view, int position) {
				// Updates placeBean and the flags across the whole tree, then redraws so the new
				// room shows as chosen.
				selectFang(fangAdapter.getItem(position).getFid());
				fangAdapter.notifyDataSetChanged();
			}
		});
	}
}
