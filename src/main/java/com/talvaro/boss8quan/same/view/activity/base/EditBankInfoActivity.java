/*
 * Edits the bank account bound to a site. It loads the reserved phone and the bank list, then lets
 * the user pick the account type, bank, province, city and branch. It also sends an SMS code and
 * submits the binding. Request codes link the steps: 107 loads bank cards, 108 looks up a bank by
 * card number, 2 sends the code, 109 submits and 111 fetches store info. The request callbacks
 * react to each of these codes. Subclasses decide the user type and whether the store row appears.
 * bankCards, selectedBank and the lazily built pickers are state shared by the click handler and
 * the form watcher.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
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
import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.StringTool;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.PhoneParams;
import com.talvaro.boss8quan.same.bean.AreaBankBean;
import com.talvaro.boss8quan.same.bean.BankCardsBean;
import com.talvaro.boss8quan.same.bean.BarInfoBean;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.NoteBeanCS;
import com.talvaro.boss8quan.same.bean.ProvinceResBean;
import com.talvaro.boss8quan.same.bean.StoreInfoBean;
import com.talvaro.boss8quan.same.constants.Constants;
import com.talvaro.boss8quan.same.delegate.AreaDataProvider;
import com.talvaro.boss8quan.same.delegate.RefreshViewDelegate;
import com.talvaro.boss8quan.same.rxjava.CodeDataPair;
import com.talvaro.boss8quan.same.util.EditTextUtil;
import com.talvaro.boss8quan.same.util.ToastUtil;
import com.talvaro.boss8quan.same.util.ViewUtil;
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
	/**
	 * Set from the picker or from the card-number lookup. Submit does nothing while it is null,
	 * and its id is sent as "bank".
	 */
	protected WheelPicker.BankTypeItem selectedBank;

	/**
	 * Result of request 107. It holds the full reserved phone (auth_phone) and the bank
	 * code-to-name map. It stays null until that request succeeds, and the refresh delegate treats
	 * null as empty.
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
	private WheelPicker<WheelPicker.BankTypeItem> bankPicker;

	private NoteDialog contractDialog;

	private StoreDialog storeDialog;
	/**
	 * Store info cached from request 111. Later store clicks reuse it until a dialog event with
	 * code 101 clears it.
	 */
	private StoreInfoBean storeInfo;
	/**
	 * Created on the first send-code request and reused afterwards; each later send restarts it.
	 * It is cancelled in onDestroy so ticks stop touching views after teardown.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Created in initSwipeBack. It shows the loading, content or error state for request 107, so
	 * it must exist before initData and initListener use it.
	 */
	private RefreshViewDelegate requestDelegate;

	@Override
	public void onRequestStart(int requestCode, ListMethod method, boolean isInitiative, String msg) {
		super.onRequestStart(requestCode, method, isInitiative, msg);
		// 107 switches the page to its loading view. 2 starts the resend countdown, which disables
		// the get-code button and shows the remaining seconds.
		switch (requestCode) {
			case 107://加载账号信息
				requestDelegate.showLoadingMore();
				break;
			case 2://发送验证码
				if (countDownTimer == null) {
					// Ticks every 1000 ms for Constants.V_CODE_TIME ms. millisUntilFinished / 1000
					// truncates, so 59500 ms shows 59.
					countDownTimer = new CountDownTimer(Constants.V_CODE_TIME, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							String template = getString(R.string.withdraw_get_phone_code_later);
							getCode.setText(String.format(template, String.valueOf(millisUntilFinished / 1000)));
							getCode.setEnabled(false);
						}

						@Override
						public void onFinish() {
							// The button is re-enabled only when the whole countdown ends.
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
		// With no barInfo nothing is requested, and the page keeps whatever state updateState last
		// gave it.
		if (barInfo == null) {
			return;
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("site_id", barInfo.code);
		request(107, map, ListMethod.FIRST, false);
	}

	@Override
	public void onRequestSuccess(BaseBean baseBean, int requestCode, ListMethod method) {
		BankCardsBean.BankCard bankCard;
		String contractBankText;
		switch (requestCode) {
			case 107://加载绑定的银行卡信息
				bankCards = BaseBean.getData(baseBean, BankCardsBean.class);
				// Masks only phones of at least PHONE_LENGTH characters. Example: "13812345678"
				// has length 11, so it becomes "138" + "****" + "5678"; the four characters before
				// the last four are hidden.
				if (bankCards != null && bankCards.auth_phone != null && bankCards.auth_phone.length() >= Constants.PHONE_LENGTH) {
					String full = bankCards.auth_phone;
					int len = full.length();
					contractBankText = full.substring(0, len - 8) +
							"****" +
							full.substring(len - 4, len);
					userPhone.setContentText(contractBankText);
				} else {
					userPhone.setContentText(null);
				}
				// Lets the delegate leave the loading view now that bankCards may be non-null.
				requestDelegate.updateState();
				break;
			case 108:
				// Card lookup result. The bank code is turned into its display name through the
				// map from 107, so this does nothing until that map is loaded.
				bankCard = BaseBean.getData(baseBean, BankCardsBean.BankCard.class);
				if (bankCard != null &&
						!TextUtils.isEmpty(bankCard.bank) &&
						!isBankListEmpty()) {
					String value = bankCards.bank_all_List.get(bankCard.bank);
					setSelectedBank(new WheelPicker.BankTypeItem(bankCard.bank, value));
				}
				break;
			case 109://绑定
				// On a successful bind the server message is shown and the screen closes.
				ToastUtil.showMessage(BaseBean.getData(baseBean, BaseBean.class).msg);
				finish();
				break;
			case 111://获取店铺信息
				storeInfo = BaseBean.getData(baseBean, StoreInfoBean.class);
				// storeDialog exists only in store mode, which is also the only mode where the
				// store row can send request 111.
				storeDialog.setStoreInfo(storeInfo).show();
				break;
		}
	}

	@Override
	public void onRequestFinish(boolean status, int op, ListMethod listOP) {
		super.onRequestFinish(status, op, listOP);
		// Re-allows opening the bank picker once the card lookup ends, whether it succeeded or
		// failed; queryBankInfo had blocked it.
		if (op == 108) {
			canLookupBank = true;
		}
	}

	@Override
	public void onRequestError(boolean status, BaseBean baseBean, int op, ListMethod listOP) {
		super.onRequestError(status, baseBean, op, listOP);
		// Only the bank-card load drives the page state. Its errors show through the delegate,
		// whose page view retries on click.
		if (op == 107) {
			requestDelegate.showData(baseBean);
		}
	}

	private BarInfoBean barInfo;

	@Override
	protected void onIntentReceived(Intent intent) {
		super.onIntentReceived(intent);
		// barInfo supplies the site code for every request and the store name. initView and the
		// click handlers assume it is non-null.
		barInfo = (BarInfoBean) intent.getSerializableExtra("barInfo");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_complete_barinfo;
	}

	protected abstract int getUserType();

	protected abstract boolean isStoreMode();

	@Override
	protected void initView() {
		contractDialog = new NoteDialog(this);
		// Shows the company label for "2" and the personal label for anything else.
		userType.setContentText(getString("2".equals(accountType) ? R.string.public_user_text
				: R.string.private_user_text));
		EditText editText = bankId.getContentEd();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Card numbers are digits only and capped at BANK_NO_LENGTH, the same upper bound that
		// queryBankInfo accepts.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.BANK_NO_LENGTH)});

		editText = bankContractId.getContentEd();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Capped at CONTRACT_BANK_LENGTH, while submit demands at least that length, so only a
		// number of exactly that length passes.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.CONTRACT_BANK_LENGTH)});

		editText = userPhone.getContentEd();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Constants.PHONE_LENGTH)});

		codeEd.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Store mode creates the store dialog here. initListener checks it for null, so this must
		// run first.
		if (isStoreMode()) {
			storeDialog = new StoreDialog(this);
			store.setVisibility(View.VISIBLE);
			store.setContentText(barInfo.name);
		} else {
			store.setVisibility(View.GONE);
		}
		View addBankTipTv = ViewUtil.findView(this, R.id.add_bank_tip);
		// The tip is shown only for user type 1.
		addBankTipTv.setVisibility(getUserType() == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void initSwipeBack() {
		super.initSwipeBack();
		// The page counts as empty until request 107 has produced bankCards.
		requestDelegate = new RefreshViewDelegate() {
			@Override
			public boolean isEmpty() {
				return bankCards == null;
			}
		};
		requestDelegate.bindViews(
				this,
				0,
				R.id.show_vg,
				R.id.content_vg)
				.updateState();
		// Event code 101 drops the cached store info, so the next store click fetches it again.
		getDialogDelegate().subscribe(new Action1<CodeDataPair>() {
			@Override
			public void call(CodeDataPair busEvent) {
				if (busEvent.code == 101) {
					storeInfo = null;// 清空店铺信息，下次点击时重新请求
				}
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
		requestBankCards(barInfo);
	}

	@Override
	protected void initListener() {
		super.initListener();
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

		// After every edit, each of these fields re-checks whether submit can be enabled.
		bankId.addTextChangedListener(new FormTextWatcher());
		bankName.addTextChangedListener(new FormTextWatcher());
		userName.addTextChangedListener(new FormTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Runs the shared check first, then passes the name through
				// EditTextUtil.limitLength with 120.
				EditTextUtil.limitLength(userName.getContentEd(), s, 120);
			}
		});
		bankContractId.addTextChangedListener(new FormTextWatcher());
		userPhone.addTextChangedListener(new FormTextWatcher());
		codeEd.addTextChangedListener(new FormTextWatcher());

		// Tapping the delegate's page view retries the bank-card load.
		requestDelegate.getPage().getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestBankCards(barInfo);
			}
		});

		// The right-hand icon of the union-number row opens the note dialog that explains the
		// union number.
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
						contractDialog.dismiss();
					}

				}, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				content.setSpan(new ForegroundColorSpan(
								ContextCompat.getColor(getActivity(), R.color.text_blue)),
						start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

				noteBeanCS.content = content;
				contractDialog.setNote(noteBeanCS).enableLinkClick().show();
			}
		});

		bankId.getContentEd().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Looks up the card's bank when the card field loses focus, so the bank can be
				// filled in without the picker.
				if (!hasFocus) {//根据卡号查询卡信息
					queryBankInfo(bankId.getContentText());
				}
			}
		});
		if (storeDialog != null) {
			storeDialog.setOnModifyClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens ModifyBarInfoActivity with the cached storeInfo to edit the store
					// details.
					startActivity(ModifyBarInfoActivity.newIntent(storeInfo));
					storeDialog.dismiss();
				}
			});
		}
	}

	/**
	 * False while a card lookup (108) is in flight. queryBankInfo sets it and onRequestFinish
	 * resets it. While false, the bank picker cannot open.
	 */
	private boolean canLookupBank = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			// Result of SearchBankActivity, started from the branch row. It fills both the union
			// number and the branch name.
			case 15://选择联行号
				AreaBankBean bankBean = (AreaBankBean) data.getSerializableExtra("area_bank");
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
				// There is nothing to pick until request 107 brings a non-empty bank map.
				if (isBankListEmpty()) {
					return;
				}
				bankName.requestFocus();
				// Built once from the map's keys (bank codes) and values (names), in the map's
				// iteration order.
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
				// The picker is still built here, but it is not shown while a lookup is pending.
				if (!canLookupBank) {
					return;
				}
				wheelPicker = bankPicker.select(selectedBank, false);
				break;
			case R.id.bank_province:
				if (provincePicker == null) {
					provincePicker = new WheelPicker<>(getActivity());
					provincePicker.setData(AreaDataProvider.getProvinces());
					provincePicker.setOnPickListener(new WheelPicker.PickerListener<ProvinceResBean>() {
						@Override
						public void onPicked(ProvinceResBean item) {
							bankProvince.setContentText(item.getDefaultTitle());
							// If the picker's current selection has a different province_code from
							// the picked one, the city list and text are cleared. The city picker
							// then reloads for the new province.
							ProvinceResBean lastProvince = provincePicker.getSelectedItem();
							if (lastProvince != null &&
									!TextUtils.equals(item.province_code, lastProvince.province_code)) {
								if (cityPicker != null) {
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
				// Cities need a chosen province. The list loads only when empty, which happens on
				// first use or after a province change cleared it.
				provinceCode = getProvinceCode();
				if (TextUtils.isEmpty(provinceCode)) {
					ToastUtil.showResource(R.string.tips_bank_province);
					return;
				}
				if (cityPicker == null) {
					cityPicker = new WheelPicker<>(getActivity());
					cityPicker.setOnPickListener(new WheelPicker.PickerListener<ProvinceResBean.CityDataBean>() {
						@Override
						public void onPicked(ProvinceResBean.CityDataBean item) {
							bankCity.setContentText(item.getDefaultTitle());
						}
					});
				}
				List<ProvinceResBean.CityDataBean> cities = cityPicker.getData();
				if (CollectionUtils.isEmpty(cities)) {
					cityPicker.setData(AreaDataProvider.getCities(provinceCode));
				}
				wheelPicker = cityPicker;
				break;
			case R.id.bank_detail:
				// provinceCode is reused to hold the city code. The branch search needs both a
				// bank id and a city code, and it answers with request code 15.
				provinceCode = getCityCode();
				WheelPicker.BankTypeItem bank = selectedBank;
				if (bank == null ||
						TextUtils.isEmpty(bank.getId()) ||
						TextUtils.isEmpty(provinceCode)) {
					ToastUtil.showResource(R.string.tips_bank_city);
					return;
				}
				Intent searchBankIntent = SearchBankActivity.newIntent(bank.getId(), provinceCode);
				startActivityForResult(searchBankIntent, 15);
				return;
			case R.id.get_code:
				// Uses the full reserved phone from request 107, not the masked text shown in the
				// row.
				String userPhone = bankCards.auth_phone;
				if (!StringTool.Companion.getInstance().isValidPhone(userPhone)) {
					ToastUtil.showResource(R.string.tips_phone_err);
					return;
				}
				Map<String, String> map = PhoneParams.INSTANCE.buildPhoneMap(userPhone);
				request(2, map, ListMethod.FIRST, true);
				return;
			case R.id.sure_btn:
				// The watcher can enable the button without a chosen bank; this guard covers that
				// case.
				if (selectedBank == null) {
					return;
				}
				String contractBankText = bankContractId.getContentText();
				if (contractBankText.length() < Constants.CONTRACT_BANK_LENGTH) {
					ToastUtil.showResource(R.string.tips_contract_bank_err);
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
				params.put("code", CommonExtKt.getTextString(codeEd));//验证码
				params.put("account_type", String.valueOf(accountType));//类型
				request(109, params, ListMethod.FIRST, true);
				return;
			case R.id.store:
				// Fetches store info once, then reuses the cache until event 101 clears it.
				if (storeInfo == null) {
					Map<String, String> storeMap = new HashMap<>();
					storeMap.put("site_id", barInfo.code);
					request(111, storeMap, ListMethod.FIRST, true);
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
							userType.setContentText(item.getDefaultTitle());
							accountType = item.getId();
						}
					});
				}
				// Opens the type picker at the current accountType. Picking updates both the label
				// and the accountType sent on submit.
				wheelPicker = userTypePicker.selectById(accountType, false);
				break;
			default:
				return;
		}
		// Only the picker cases reach this line; the other cases return after handling.
		wheelPicker.show();
	}

	private WheelPicker<ProvinceResBean> provincePicker;
	private WheelPicker<ProvinceResBean.CityDataBean> cityPicker;

	/**
	 * Returns null until the picker exists and has a selection. The city and branch rows treat
	 * null as not chosen.
	 */
	private String getProvinceCode() {
		if (provincePicker == null) {
			return null;
		}
		ProvinceResBean selectedItem = provincePicker.getSelectedItem();
		return selectedItem == null ? null : selectedItem.province_code;
	}

	private String getCityCode() {
		if (cityPicker == null) {
			return null;
		}
		ProvinceResBean.CityDataBean selectedItem = cityPicker.getSelectedItem();
		return selectedItem == null ? null : selectedItem.city_code;
	}

	/**
	 * True when request 107 has not succeeded yet or returned no banks.
	 */
	private boolean isBankListEmpty() {
		return bankCards == null ||
				bankCards.bank_all_List == null ||
				bankCards.bank_all_List.isEmpty();
	}

	/**
	 * Null resets the label to the select prompt. An open picker is moved to match the new item.
	 */
	private void setSelectedBank(WheelPicker.BankTypeItem item) {
		selectedBank = item;
		bankName.setContentText(item != null ? item.getDefaultTitle() :
				getString(R.string.select_text));
		if (bankPicker != null && bankPicker.isShowing()) {
			bankPicker.select(item, true);
		}
	}

	//根据卡号查询所属银行
	private void queryBankInfo(String bankId) {
		int len;
		// Only card numbers of 16 to BANK_NO_LENGTH characters are looked up. A 15-digit entry
		// sends nothing and leaves the bank picker usable.
		if (bankId == null || (len = bankId.length()) < 16 || len > Constants.BANK_NO_LENGTH) {
			return;
		}
		canLookupBank = false;
		HashMap<String, String> params = new HashMap<>();
		params.put("bank_no", bankId);
		request(108, params, ListMethod.FIRST, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
			// Enabled only when all six inputs have text. The bank choice and the union-number
			// length are checked later, on submit.
			sureBtn.setEnabled(
					!bankId.isContentEmpty() &&
							!bankName.isContentEmpty() &&
							!userName.isContentEmpty() &&
							!bankContractId.isContentEmpty() &&
							!userPhone.isContentEmpty() &&
							!TextUtils.isEmpty(codeEd.getText())
			);
		}
	}
}
