package com.talvaro.boss8quan.same.view.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.tool.CollectionUtils;
import com.ky.tool.mylibrary.tool.DialogUtils;
import com.ky.tool.mylibrary.tool.TextViewUtils;
import com.ky.tool.mylibrary.tool.ValidationUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.http.params.ParamsBuilder;
import com.talvaro.boss8quan.same.bean.AreaBankBean;
import com.talvaro.boss8quan.same.bean.BankCardsBean;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.NoteBeanCS;
import com.talvaro.boss8quan.same.bean.ProvinceResBean;
import com.talvaro.boss8quan.same.bean.StoreInfoBean;
import com.talvaro.boss8quan.same.event.BusEvent;
import com.talvaro.boss8quan.same.delegate.AreaDataProvider;
import com.talvaro.boss8quan.same.delegate.RefreshDelegate;
import com.talvaro.boss8quan.same.util.IntentUtil;
import com.talvaro.boss8quan.same.util.ToastUtils;
import com.talvaro.boss8quan.same.util.ViewFinder;
import com.talvaro.boss8quan.same.view.activity.ModifyBarInfoActivity;
import com.talvaro.boss8quan.same.view.activity.SearchBankActivity;
import com.talvaro.boss8quan.same.widget.EditItemView;
import com.talvaro.boss8quan.same.widget.NoteDialog;
import com.talvaro.boss8quan.same.widget.StoreDialog;
import com.talvaro.boss8quan.same.widget.wheelview.WheelPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public abstract class EditBankInfoActivity extends HttpActivity
		implements View.OnClickListener {

	// 1 个人 2 公司
	protected String accountType = "1";
	protected WheelPicker.BankTypeItem selectedBank;

	/**
	 * Stays null until request 107 returns; requestDelegate reports this null as the empty state.
	 */
	BankCardsBean bankCards;

	@BindView(R.id.bank_city)
	EditItemView bankCity;
	@BindView(R.id.bank_detail)
	EditItemView bankDetail;
	@BindView(R.id.bank_name)
	protected EditItemView bankName;
	@BindView(R.id.user_name)
	protected EditItemView userName;
	@BindView(R.id.bank_contract_id)
	protected EditItemView bankContractId;
	@BindView(R.id.sure_btn)
	protected Button sureBtn;

	@BindView(R.id.store)
	protected EditItemView store;
	@BindView(R.id.bank_id)
	protected EditItemView bankId;
	@BindView(R.id.user_phone)
	protected EditItemView userPhone;
	@BindView(R.id.get_code)
	TextView getCode;
	@BindView(R.id.code_ed)
	EditText codeEd;
	@BindView(R.id.user_type)
	protected EditItemView userType;
	@BindView(R.id.bank_province)
	EditItemView bankProvince;
	/**
	 * Built once from bankCards.bank_all_List on the first tap, so later changes to that list do
	 * not reach it.
	 */
	private WheelPicker<WheelPicker.BankTypeItem> bankPicker;

	private NoteDialog contractDialog;

	private StoreDialog storeDialog;
	private StoreInfoBean storeInfo;
	private CountDownTimer countDownTimer;
	private RefreshDelegate requestDelegate;

	@Override
	public void onRequestStarted(int requestCode, ListMethod method, boolean isInitiative, String msg) {
		super.onRequestStarted(requestCode, method, isInitiative, msg);
		switch (requestCode) {
			case 107://加载账号信息
				requestDelegate.showLoading();
				break;
			case 2://发送验证码
				// The timer is created once and reused; start() restarts the full 60 s, during
				// which get_code stays disabled.
				if (countDownTimer == null) {
					countDownTimer = new CountDownTimer(60000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							String template = getString(R.string.withdraw_get_phone_code_later);
							// Whole seconds left, rounded down: 59999 ms shows 59.
							getCode.setText(String.format(template, String.valueOf(millisUntilFinished / 1000)));
							getCode.setEnabled(false);
						}

						@Override
						public void onFinish() {
							getCode.setEnabled(true);
							getCode.setText(getString(R.string.withdraw_get_phone_code));
						}
					};
				}
				countDownTimer.start();
				break;
		}
	}

	/**
	 * 加载银行卡信息及银行预留手机号
	 */
	protected void requestBankCards(BarInfoBean barInfo) {
		// Without a bar there is no site_id to send, so nothing is requested.
		if (BarInfoBean.isEmpty(barInfo)) {
			return;
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("site_id", barInfo.code);
		loadData(map, 107);
	}

	@Override
	public void onDataLoaded(BaseBean baseBean, int requestCode, ListMethod method) {
		super.onDataLoaded(baseBean, requestCode, method);
		BankCardsBean.BankCard bankCard;
		String contractBankText;
		switch (requestCode) {
			case 107://加载绑定的银行卡信息
				bankCards = BaseBean.getData(baseBean, BankCardsBean.class);
				// Masks the middle four digits and keeps the last four: 13812345678 becomes
				// 138****5678. Shorter or missing numbers clear the field.
				if (bankCards != null && bankCards.auth_phone != null && bankCards.auth_phone.length() >= 11) {
					String full = bankCards.auth_phone;
					int len = full.length();
					contractBankText = full.substring(0, len - 8) +
							"****" +
							full.substring(len - 4, len);
					userPhone.setContentText(contractBankText);
				} else {
					userPhone.setContentText(null);
				}
				requestDelegate.updateView();
				break;
			case 108:
				bankCard = BaseBean.getData(baseBean, BankCardsBean.BankCard.class);
				// The lookup only names a bank code; the title comes from bank_all_List, so the
				// result is dropped while that list is empty.
				if (bankCard != null &&
						!TextUtils.isEmpty(bankCard.bank) &&
						!isBankListEmpty()) {
					String value = bankCards.bank_all_List.get(bankCard.bank);
					setSelectedBank(new WheelPicker.BankTypeItem(bankCard.bank, value));
				}
				break;
			case 109://绑定
				getResponseHandler().handleResponse(baseBean);
				closePage();
				break;
			case 111://获取店铺信息
				storeInfo = BaseBean.getData(baseBean, StoreInfoBean.class);
				storeDialog.setStoreInfo(storeInfo).show();
				break;
		}
	}

	@Override
	public void onRequestFailed(boolean status, int op, ListMethod listOP) {
		super.onRequestFailed(status, op, listOP);
		// A failed card lookup lets the bank picker open again.
		if (op == 108) {
			canLookupBank = true;
		}
	}

	@Override
	public void onRequestFinished(boolean status, BaseBean baseBean, int op, ListMethod listOP) {
		super.onRequestFinished(status, baseBean, op, listOP);
		if (op == 107) {
			requestDelegate.handleResult(baseBean);
		}
	}

	private BarInfoBean barInfo;

	@Override
	protected void parseIntent(Intent intent) {
		super.parseIntent(intent);
		barInfo = IntentUtil.getBarInfo(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_complete_barinfo;
	}

	protected abstract int getUserType();

	protected abstract boolean isStoreMode();

	@Override
	protected void initViews() {
		contractDialog = new NoteDialog(this);
		// Matches the picker ids: "2" is public, anything else private.
		userType.setContentText(getString("2".equals(accountType) ? R.string.public_user_text
				: R.string.private_user_text));
		EditText editText = bankId.getContentEd();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Matches the 16 to 19 digit range that queryBankInfo accepts.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});

		editText = bankContractId.getContentEd();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The confirm step also requires at least 12, so the number must be exactly 12 digits.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

		editText = userPhone.getContentEd();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

		codeEd.setInputType(InputType.TYPE_CLASS_NUMBER);
		if (isStoreMode()) {
			// storeDialog exists only in store mode; bindListeners checks it for null.
			storeDialog = new StoreDialog(this);
			store.setVisibility(View.VISIBLE);
			store.setContentText(barInfo.name);
		} else {
			store.setVisibility(View.GONE);
		}
		View addBankTipTv = ViewFinder.find(this, R.id.add_bank_tip);
		addBankTipTv.setVisibility(getUserType() == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void initData() {
		super.initData();
		// Must run before bindListeners, which takes the retry view from this delegate.
		requestDelegate = new RefreshDelegate() {
			@Override
			public boolean isBankCardEmpty() {
				return bankCards == null;
			}
		};
		requestDelegate.attach(
				this,
				0,
				R.id.show_vg,
				R.id.content_vg)
				.updateView();
		getEventObservable().subscribe(new Action1<BusEvent>() {
			@Override
			public void call(BusEvent busEvent) {
				if (busEvent.code == 101) {
					// Event 101 drops the cached store info.
					storeInfo = null;// 清空店铺信息，下次点击时重新请求
				}
			}
		});
	}

	@Override
	public void loadBarInfo() {
		super.loadBarInfo();
		requestBankCards(barInfo);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		userType.setOnClickListener(this);
		sureBtn.setOnClickListener(this);
		getCode.setOnClickListener(this);
		bankName.setOnClickListener(this);
		userPhone.setOnClickListener(this);
		bankProvince.setOnClickListener(this);
		bankCity.setOnClickListener(this);
		bankDetail.setOnClickListener(this);
		if (isStoreMode()) {
			store.setOnClickListener(this);
		}

		// Each field gets its own watcher, and every one re-checks the whole form.
		bankId.addTextWatcher(new FormTextWatcher());
		bankName.addTextWatcher(new FormTextWatcher());
		userName.addTextWatcher(new FormTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Caps the owner name at 120 after each edit.
				TextViewUtils.limitLength(userName.getContentEd(), s, 120);
			}
		});
		bankContractId.addTextWatcher(new FormTextWatcher());
		userPhone.addTextWatcher(new FormTextWatcher());
		codeEd.addTextChangedListener(new FormTextWatcher());

		// Retrying repeats request 107 for the same bar.
		requestDelegate.getStateView().getRetryView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestBankCards(barInfo);
			}
		});

		bankContractId.setRightOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NoteBeanCS noteBeanCS = new NoteBeanCS();
				noteBeanCS.title = getString(R.string.withdraw_contract_bank_dialog_title);
				String contractBankText = getString(R.string.withdraw_contract_bank_dialog_content);
				String hintText = "";
				contractBankText += hintText;

				SpannableString content = new SpannableString(contractBankText);
				int len = contractBankText.length();
				int end = len;
				int start = end - hintText.length();

				content.setSpan(new UnderlineSpan(), start, end,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


				content.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View view) {
						Uri uri = Uri.parse("");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						DialogUtils.dismiss(contractDialog);
					}

				}, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				content.setSpan(new ForegroundColorSpan(
								ContextCompat.getColor(getContext(), R.color.text_blue)),
						start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				noteBeanCS.content = content;
				contractDialog.setNote(noteBeanCS).enableLinkClick().show();
			}
		});

		bankId.getContentEd().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Leaving the card number field triggers the lookup of its bank.
				if (!hasFocus) {//根据卡号查询卡信息
					queryBankInfo(bankId.getContentText());
				}
			}
		});
		if (storeDialog != null) {
			storeDialog.setOnModifyClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(ModifyBarInfoActivity.newIntent(storeInfo));
					DialogUtils.dismiss(storeDialog);
				}
			});
		}
	}

	/**
	 * False while a card lookup (108) is pending; the bank picker does not open then.
	 */
	private boolean canLookupBank = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers return no data, so only RESULT_OK is read.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 15://选择联行号
				AreaBankBean bankBean = (AreaBankBean) data.getSerializableExtra("area_bank");
				// Filling the contract bank number also fires its watcher, updating the confirm
				// button.
				bankContractId.setContentText(bankBean.union_no);
				bankDetail.setContentText(bankBean.bank_site_name);
				break;
		}
	}

	private WheelPicker<WheelPicker.BankTypeItem> userTypePicker;

	@Override
	public void onClick(View v) {
		WheelPicker wheelPicker;
		String provinceCode;
		switch (v.getId()) {
			case R.id.bank_name:
				if (isBankListEmpty()) {
					return;
				}
				// Focus moves here so the card field loses focus and its lookup starts.
				bankName.requestFocus();
				if (bankPicker == null) {
					bankPicker = new WheelPicker<>(this);
					List<WheelPicker.BankTypeItem> banks = new ArrayList<>();
					WheelPicker.BankTypeItem item;
					Map<String, String> datas = bankCards.bank_all_List;
					for (String key : datas.keySet()) {
						String value = datas.get(key);
						item = new WheelPicker.BankTypeItem(key, value);
						banks.add(item);
					}
					bankPicker.setData(banks);
					bankPicker.setOnPickListener(new WheelPicker.PickerListener<WheelPicker.BankTypeItem>() {
						@Override
						public void onPicked(WheelPicker.BankTypeItem item) {
							setSelectedBank(item);
						}
					});
				}
				// The picker is still built while a lookup is pending, but not shown.
				if (!canLookupBank) {
					return;
				}
				// Preselects the current bank without notifying the pick listener.
				wheelPicker = bankPicker.select(selectedBank, false);
				break;
			case R.id.bank_province:
				if (provincePicker == null) {
					provincePicker = new WheelPicker<>(getContext());
					provincePicker.setData(AreaDataProvider.getProvinces());
					provincePicker.setOnPickListener(new WheelPicker.PickerListener<ProvinceResBean>() {
						@Override
						public void onPicked(ProvinceResBean item) {
							bankProvince.setContentText(item.getTitle());
							// Compared before the new pick takes effect, so this still holds the
							// previous province.
							ProvinceResBean lastProvince = provincePicker.getSelectedItem();
							if (lastProvince != null &&
									!TextUtils.equals(item.province_code, lastProvince.province_code)) {
								if (cityPicker != null) {
									// Clearing the list makes the city case reload cities for the
									// new province on its next tap.
									cityPicker.setData((List<ProvinceResBean.CityDataBean>)null);
								}
								bankCity.setContentText(null);
							}
						}
					});
				}
				wheelPicker = provincePicker;
				break;
			case R.id.bank_city:
				provinceCode = getProvinceCode();
				if (TextUtils.isEmpty(provinceCode)) {
					ToastUtils.show(R.string.tips_bank_province);
					return;
				}
				if (cityPicker == null) {
					cityPicker = new WheelPicker<>(getContext());
					cityPicker.setOnPickListener(new WheelPicker.PickerListener<ProvinceResBean.CityDataBean>() {
						@Override
						public void onPicked(ProvinceResBean.CityDataBean item) {
							bankCity.setContentText(item.getTitle());
						}
					});
				}
				List<ProvinceResBean.CityDataBean> cities = cityPicker.getData();
				// Cities are loaded only into an empty list; switching province clears it to force
				// a reload.
				if (CollectionUtils.isEmpty(cities)) {
					cityPicker.setData(AreaDataProvider.getCities(provinceCode));
				}
				wheelPicker = cityPicker;
				break;
			case R.id.bank_detail:
				provinceCode = getCityCode();
				// Bank branch search needs both the bank id and a city code; the result returns
				// under request code 15.
				WheelPicker.BankTypeItem bank = selectedBank;
				if (bank == null ||
						TextUtils.isEmpty(bank.getId()) ||
						TextUtils.isEmpty(provinceCode)) {
					ToastUtils.show(R.string.tips_bank_city);
					return;
				}
				Intent searchBankIntent = SearchBankActivity.newIntent(bank.getId(), provinceCode);
				startActivityForResult(searchBankIntent, 15);
				return;
			case R.id.get_code:
				String userPhone = bankCards.auth_phone;
				if (!ValidationUtils.PhoneValidator.isValid(userPhone)) {
					ToastUtils.show(R.string.tips_phone_err);
					return;
				}
				Map<String, String> map = ParamsBuilder.build(userPhone);
				request(map, 2, ListMethod.FIRST, true);
				return;
			case R.id.sure_btn:
				// Without a selected bank there is no bank id to send, so the tap does nothing.
				if (selectedBank == null) {
					return;
				}
				String contractBankText = bankContractId.getContentText();
				// Fewer than 12 digits is rejected with a toast.
				if (contractBankText.length() < 12) {
					ToastUtils.show(R.string.tips_contract_bank_err);
					return;
				}
				Map<String, String> params = new HashMap<>();
				params.put("type", String.valueOf(getUserType()));
				params.put("site_id", barInfo.code);//门店
				params.put("bank_no", bankId.getContentText());//银行卡号
				params.put("bank", selectedBank.getId());//银行
				params.put("bank_owner", userName.getContentText());//户主
				params.put("union_no", contractBankText);//联行号
				params.put("phone", bankCards.auth_phone);//银行预留手机号
				params.put("code", TextViewUtils.getText(codeEd));//验证码
				params.put("account_type", String.valueOf(accountType));//类型
				request(params, 109, ListMethod.FIRST, true);
				return;
			case R.id.store:
				// Cached store info opens the dialog directly; otherwise request 111 fetches it
				// and shows the dialog.
				if (storeInfo == null) {
					Map<String, String> storeMap = new HashMap<>();
					storeMap.put("site_id", barInfo.code);
					request(storeMap, 111, ListMethod.FIRST, true);
				} else {
					storeDialog.show();
				}
				return;
			case R.id.user_phone:
				NoteBeanCS noteBeanCS = new NoteBeanCS();
				noteBeanCS.title = getString(R.string.withdraw_user_phone_title);
				noteBeanCS.content = getString(R.string.withdraw_user_phone_content);
				contractDialog.setNote(noteBeanCS).show();
				return;
			case R.id.user_type:
				if (userTypePicker == null) {
					userTypePicker = new WheelPicker<>(this);
					List<WheelPicker.BankTypeItem> userTypes = new ArrayList<>();
					userTypes.add(new WheelPicker.BankTypeItem("1",
							getString(R.string.private_user_text)));
					userTypes.add(new WheelPicker.BankTypeItem("2",
							getString(R.string.public_user_text)));
					userTypePicker.setData(userTypes);
					userTypePicker.setOnPickListener(new WheelPicker.PickerListener<WheelPicker.BankTypeItem>() {
						@Override
						public void onPicked(WheelPicker.BankTypeItem item) {
							userType.setContentText(item.getTitle());
							accountType = item.getId();
						}
					});
				}
				// Preselects the current account type without firing the listener.
				wheelPicker = userTypePicker.selectById(accountType, false);
				break;
			default:
				return;
		}
		wheelPicker.show();
	}

	private WheelPicker<ProvinceResBean> provincePicker;
	private WheelPicker<ProvinceResBean.CityDataBean> cityPicker;

	/**
	 * Null until a province picker exists and has a selection.
	 */
	private String getProvinceCode() {
		if (provincePicker == null) {
			return null;
		}
		ProvinceResBean selectedItem = provincePicker.getSelectedItem();
		return selectedItem == null ? null : selectedItem.province_code;
	}

	/**
	 * Null until a city picker exists and has a selection.
	 */
	private String getCityCode() {
		if (cityPicker == null) {
			return null;
		}
		ProvinceResBean.CityDataBean selectedItem = cityPicker.getSelectedItem();
		return selectedItem == null ? null : selectedItem.city_code;
	}

	private boolean isBankListEmpty() {
		return bankCards == null ||
				bankCards.bank_all_List == null ||
				bankCards.bank_all_List.isEmpty();
	}

	/**
	 * Null shows the "select" placeholder. An open picker is moved to the new item.
	 */
	private void setSelectedBank(WheelPicker.BankTypeItem item) {
		selectedBank = item;
		bankName.setContentText(item != null ? item.getTitle() :
				getString(R.string.select_text));
		if (bankPicker != null && bankPicker.isShowing()) {
			bankPicker.select(item, true);
		}
	}

	//根据卡号查询所属银行
	private void queryBankInfo(String bankId) {
		int len;
		// Only 16 to 19 digit numbers are looked up; other lengths change nothing.
		if (bankId == null || (len = bankId.length()) < 16 || len > 19) {
			return;
		}
		canLookupBank = false;
		HashMap<String, String> params = new HashMap<>();
		params.put("bank_no", bankId);
		request(params, 108, ListMethod.FIRST, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops ticks that would otherwise update views after destroy.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private class FormTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			// Only these six inputs gate the button; province, city and branch are not checked.
			sureBtn.setEnabled(
					!bankId.isEmpty() &&
							!bankName.isEmpty() &&
							!userName.isEmpty() &&
							!bankContractId.isEmpty() &&
							!userPhone.isEmpty() &&
							!TextViewUtils.isEmpty(codeEd)
			);
		}
	}
}
