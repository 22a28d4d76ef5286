/*
 * Shows the site's goods for selection, filters them by name as the user types and adds up the
 * price of the checked goods. After a confirm dialog, it posts the checked goods for the entity
 * given by mode and entity_id. Request 166 loads the list and request 183 submits it; replies
 * arrive in onRequestSuccess or onRequestError. checkOutBean holds the full list. The adapter
 * shows either that list or filteredGoods, which holds the same item objects, so a check made
 * while filtering stays on the full list.
 */
package com.talvaro.boss8quan.same.view.activity.hotel;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.talvaro.boss8quan.same.AppContext;
import com.talvaro.boss8quan.same.R;
import com.talvaro.boss8quan.same.adapter.GoodsSelectAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.hotel.CheckOutGoodsBean;
import com.talvaro.boss8quan.same.bean.hotel.GoodsListDTO;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.util.TextUtil;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsActivity extends HttpActivity {
	// 用于存放筛选的商品
	private List<GoodsListDTO> filteredGoods = new ArrayList<>();
	// 用于存放已选商品
	private List<GoodsListDTO> checkedGoods = new ArrayList<>();

	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.fl_empty)
	FrameLayout fl_empty;
	@BindView(R.id.et_info)
	EditText et_info;
	@BindView(R.id.cb_all)
	CheckBox cb_all;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.tv_sure)
	TextView tv_sure;

	private RefreshViewDelegate emptyDelegate;
	GoodsSelectAdapter goodsAdapter;
	/**
	 * siteId is read from the app context when the activity is created. goodsInfo is a JSON list
	 * of goods, first taken from the "goods_info" extra and later replaced by checkedGoodsJson.
	 */
	String siteId = AppContext.getInstance().getSiteId(), goodsInfo;

	private String mode;
	private String entityId;
	// 商品总价,以元为单位
	double totalPrice;

	/**
	 * Null until request 166 succeeds; filterGoods returns early and checkAll falls back to the
	 * adapter data while it is null.
	 */
	private CheckOutGoodsBean checkOutBean;


	/**
	 * 回填!
	 */
	private void restoreChecked() {
		// If no earlier selection was passed in, every isCheck stays as the server sent it.
		if (TextUtils.isEmpty(goodsInfo)) {
			return;
		}
		checkedGoods = BaseBean.getData(goodsInfo, new TypeToken<List<GoodsListDTO>>() {
		});
		// Matching by _id lets checks survive a reload. After error 183005 the list is reloaded,
		// and the goods just submitted, which are now in goodsInfo, are checked again.
		for (GoodsListDTO listDTO : checkOutBean.getGoods_list()) {
			for (GoodsListDTO checkedDto: checkedGoods) {
				if (checkedDto.get_id().equals(listDTO.get_id())) {
					listDTO.isCheck = true;
				}
			}

		}
	}

	private void loadGoods(ListMethod method) {
		Map<String, String> map = new HashMap<>();
		map.put("site_id", siteId);
		request(166, map, method, method == ListMethod.FIRST);
	}

	private void checkAll() {
		// The box state is applied only to the rows now shown, but once the list is loaded the
		// total comes from the full list, so checked goods outside the filter still count. Each
		// checked item adds price/100 times num, e.g. price 1250 and num 2 add 25.0.
		totalPrice = 0f;
		for (GoodsListDTO dto : goodsAdapter.getData()) {
			dto.isCheck = cb_all.isChecked();
		}
		boolean anyChecked = false;
		List<GoodsListDTO> allGoods = checkOutBean == null ? goodsAdapter.getData() : checkOutBean.getGoods_list();
		for (GoodsListDTO dto : allGoods) {
			if (dto.isCheck) {
				anyChecked = true;
				totalPrice += dto.getPrice() / 100f * dto.getNum();
			}
		}
		tv_sure.setEnabled(anyChecked);
		goodsAdapter.notifyDataSetChanged();
		tv_price.setText(TextUtil.format(totalPrice));
	}

	private void submitGoods(ListMethod method) {
		Map<String, String> map = new HashMap<>();
		map.put("site_id", siteId);
		// goodsInfo was set from the checked goods by the tv_sure click, and is sent
		// Base64-encoded from its platform-default bytes.
		map.put("goods_info", Base64.encodeToString(goodsInfo.getBytes(), Base64.DEFAULT));
		map.put("mode", mode);
		map.put("entity_id", entityId);
		request(183, map, method, method == ListMethod.FIRST);
	}

	private void filterGoods(String goods) {
		if (checkOutBean == null) {
			return;
		}
		// An empty or blank query shows the full list again and enables the select-all box only
		// when there are goods.
		if (TextUtils.isEmpty(goods)) {
			goodsAdapter.setData(checkOutBean.getGoods_list());
			emptyDelegate.updateState();
			cb_all.setEnabled(!CollectionUtils.isEmpty(checkOutBean.getGoods_list()));
			return;
		}
		// filteredGoods is reused across calls; a match is a case-sensitive substring test on the
		// goods name.
		filteredGoods.clear();
		for (GoodsListDTO goodsListDTO : checkOutBean.getGoods_list()) {
			if (goodsListDTO.getGoods_name().contains(goods)) {
				filteredGoods.add(goodsListDTO);
			}
		}
		cb_all.setEnabled(!CollectionUtils.isEmpty(filteredGoods));
		goodsAdapter.setData(filteredGoods);

		emptyDelegate.updateState();
		// Sets the message and image the empty state uses when a filter matches nothing.
		emptyDelegate.getPage().showState("查询条件下无对应的商品！", R.drawable.empty_no_sebit_goods);
	}

	public String checkedGoodsJson() {
		// Takes checked items from the full list rather than the filtered view; with nothing
		// checked Gson yields "[]".
		List<GoodsListDTO> bookList = new ArrayList<>();
		for (GoodsListDTO goodsDto : checkOutBean.getGoods_list()) {
			if (goodsDto.isCheck) {
				bookList.add(goodsDto);
			}
		}
		Gson gson = new Gson();
		return gson.toJson(bookList);
    }

    @Override
	public void onRequestSuccess(BaseBean bean, int requestCode, ListMethod method) {
		if (requestCode == 166) {
			checkOutBean = BaseBean.getData(bean, CheckOutGoodsBean.class);
			// setText runs the TextWatcher and so filterGoods with an empty query before
			// restoreChecked; the setData below then shows the full list either way.
			et_info.setText("");
			restoreChecked();
			goodsAdapter.setData(checkOutBean.getGoods_list());
			emptyDelegate.updateState();
			emptyDelegate.getPage().showState("当前暂无商品", R.drawable.empty_no_sebit_goods);
		}else if (requestCode == 183){
			try {
				// Only a reply that parses as JSON shows its msg, sets RESULT_OK and closes the
				// screen; a JSON error leaves it open.
				JSONObject obj = new JSONObject(bean.data);
				ToastUtil.showMessage(obj.optString("msg"));
				setResult(RESULT_OK);
				finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

    @Override
	public void onRequestError(boolean success, BaseBean bean, int requestCode, ListMethod method) {
		super.onRequestError(success, bean, requestCode, method);
		if (requestCode == 166) {
			// A failed 166 goes to the empty-state view; a failed 183 with res 183005 reloads the
			// goods, and other codes get only the base handling.
			emptyDelegate.showData(bean);
		}else if (requestCode == 183) {
			if (bean.res == 183005){
				loadGoods(ListMethod.FIRST);
			}
		}
	}

	@Override
	protected void onIntentReceived(Intent intent) {
		super.onIntentReceived(intent);
		goodsInfo = intent.getStringExtra("goods_info");
		mode = intent.getStringExtra("mode");
		entityId = intent.getStringExtra("entity_id");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods;
	}

	@OnClick({R.id.tv_sure, R.id.cb_all})
	public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
				// The selection is turned into JSON before the dialog; submission starts only from
				// the dialog's confirm button.
				goodsInfo = checkedGoodsJson();
				MessageDialog.OnButtonClickListener listener = new MessageDialog.OnButtonClickListener() {
					@Override
					public void onClick(DialogInterface dialog) {
						dialog.dismiss();
						submitGoods(ListMethod.FIRST);
					}
				};
				new MessageDialog(getActivity(),"提示","确认立即入一笔商品消费账单吗？",
						"确认入账",listener,false).show();
                break;
            case R.id.cb_all:
			checkAll();
			break;
		default:
			break;
        }
	}

	@Override
	protected void initSwipeBack() {
		super.initSwipeBack();
		// Created here because initView and initData both use it; it counts as empty whenever the
		// adapter shows no rows, whether there are no goods or the filter matched none.
		emptyDelegate = new RefreshViewDelegate() {
			@Override
			public boolean isEmpty() {
				return CollectionUtils.isEmpty(goodsAdapter.getData());
			}
		};
	}

	@Override
	protected void initView() {
		setTitleText("商品入账");
		emptyDelegate.bindViews(getActivity(), 0, R.id.fl_empty, R.id.recycler);
	}

	@Override
	public void initData() {
		super.initData();
		// Shows loading until request 166 answers.
		emptyDelegate.showLoadingMore();
		goodsAdapter = new GoodsSelectAdapter(this);
		recycler.setLayoutManager(new LinearLayoutManager(this));
		recycler.setAdapter(goodsAdapter);

		loadGoods(ListMethod.FIRST);
	}

	@Override
	protected void initListener() {
		super.initListener();
		et_info.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				filterGoods(s.toString().trim());
			}
		});
		// 加上这个类似回车键搜索功能才有效
		et_info.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 回车键
				if (keyCode == KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_SOFT_LEFT) {
					filterGoods(et_info.getText().toString().trim());
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * The select-all box is checked only when every shown row is checked, but the confirm button
	 * and the price use checked goods across the full list. checkOutBean must be loaded first.
	 */
	public void updateTotal() {
		totalPrice = 0f;
		int num = 0;
		for (GoodsListDTO goodsDto : goodsAdapter.getData()) {
			if (goodsDto.isCheck) {
				num++;
			}
		}
		int countLen = 0;
		for (GoodsListDTO goodsListDTO : checkOutBean.getGoods_list()) {
			if (goodsListDTO.isCheck) {
				countLen++;
				totalPrice += goodsListDTO.getPrice() / 100f * goodsListDTO.getNum();
			}
		}


		cb_all.setChecked(num == CollectionUtils.size(goodsAdapter.getData()));
		tv_sure.setEnabled(countLen > 0);
		tv_price.setText(TextUtil.format(totalPrice));
	}

	@Override
	public void onRequestStart(int reqId, ListMethod method, boolean success, String message) {
		// Loading shows when request 166 starts.
		if (reqId == 166) {
			emptyDelegate.showLoadingMore();
		}
	}
}
