/*
 * Lists authorised maintenance personnel and lets the user search them by keyword. Request 8
 * fetches the full list and request 10 a keyword search. Both feed the same adapter through
 * refreshDelegate, which also shows loading, error and pull-to-refresh states. Opening search
 * swaps the info bar for a search bar. Typing sends searches throttled to one per 500 ms, and
 * clearing the box restores the full list without a request. refreshDelegate is created in
 * initSwipeBack and the adapter in initView, and initListener dereferences both, so it needs those
 * two to have run first. Tapping a row opens PersonnelDetailsActivity with that person's id.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ky.tool.mylibrary.constant.ListMethod;
import com.ky.tool.mylibrary.adapter.BaseRecyclerAdapter;
import com.ky.tool.mylibrary.adapter.BaseViewHolder;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.common.DensityUtil;
import com.talvaro.boss8quan.same.adapter.PersonnelAdapter;
import com.talvaro.boss8quan.same.bean.BaseBean;
import com.talvaro.boss8quan.same.bean.PersonnelBean;
import com.talvaro.boss8quan.same.delegate.RefreshPageDelegate;
import com.talvaro.boss8quan.same.view.activity.base.HttpActivity;
import com.talvaro.boss8quan.same.widget.LinearDividerDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonnelActivity extends HttpActivity {

  @BindView(R.id.linlay_base_info)
  LinearLayout linlayBaseInfo;
  @BindView(R.id.linlay_search)
  LinearLayout linlaySearch;
  @BindView(R.id.id_content)
  EditText searchContent;
  @BindView(R.id.id_iv_delete)
  ImageView deleteIc;
  /**
   * Created in initSwipeBack. initView takes its RecyclerView and initListener sets its refresh
   * listener.
   */
  private RefreshPageDelegate refreshDelegate;
  /**
   * Created in initView and given its item listener in initListener.
   */
  PersonnelAdapter personnelAdapter;
  /**
   * The last list from request 8. It is restored when the search box is emptied, and it is null
   * before the first load completes.
   */
  private List<PersonnelBean> allPersonnel;
  private List<PersonnelBean> searchResults;
  /**
   * Time in ms of the last search sent. It starts at 0, so the first keystroke always searches at
   * once.
   */
  private long lastSearchTime;
  // Searches the text typed inside the 500 ms window once the window ends.
  private final Runnable pendingSearch = new Runnable() {
    @Override
    public void run() {
      // The time is stamped before searching, so the next keystroke measures its window from this
      // delayed search.
      lastSearchTime = System.currentTimeMillis();
      searchPersonnel(searchContent.getText().toString(), ListMethod.FIRST);
    }
  };
  /**
   * Set while the search bar is open. It makes pull-to-refresh repeat the keyword search instead
   * of reloading the full list.
   */
  private boolean searchMode;

  private void requestList(ListMethod listMethod) {
    // The list request takes no parameters. The last argument is true only for FIRST, so refresh
    // and load-more pass false.
    request(8, null, listMethod, listMethod == ListMethod.FIRST);
  }

  private void searchPersonnel(String keyword, ListMethod listMethod) {
    Map<String, String> stringStringMap = new HashMap<>();
    stringStringMap.put("keyword", keyword);
    // Uses the same loading flag rule as requestList.
    request(10, stringStringMap, listMethod, listMethod == ListMethod.FIRST);
  }

  @Override
  public void onRequestStart(int i, ListMethod listMethod, boolean b, String s) {
    super.onRequestStart(i, listMethod, b, s);
    // Both list requests show the delegate's loading state, whatever the ListMethod.
    if (i == 10 || i == 8) {
      refreshDelegate.showLoadingMore();
    }
  }

  @Override
  public void onRequestSuccess(BaseBean baseBean, int i, ListMethod listMethod) {
    List<PersonnelBean> personnelList;
    switch (i) {
      case 8:
        // Both ids parse the same list type. Only the field that keeps the result differs.
        personnelList = BaseBean.getData(baseBean, new TypeToken<List<PersonnelBean>>() {
        });
        allPersonnel = personnelList;
        break;
      case 10:
        personnelList = BaseBean.getData(baseBean, new TypeToken<List<PersonnelBean>>() {
        });
        searchResults = personnelList;
        break;
      default:
        // Other request ids return before the adapter is touched.
        return;
    }
    // Whichever request answered last sets the shown list.
    refreshDelegate.setData(personnelAdapter, personnelList);
  }

  @Override
  public void onRequestFinish(boolean b, int i, ListMethod listMethod) {
    super.onRequestFinish(b, i, listMethod);
    // LOAD is excluded because load-more does not use the pull-to-refresh spinner. FIRST and
    // REFURBISH stop it.
    if ((i == 8 || i == 10)
        && ListMethod.LOAD != listMethod) refreshDelegate.setRefreshing(false);
  }

  @Override
  public void onRequestError(boolean b, BaseBean baseBean, int i, ListMethod listMethod) {
    super.onRequestError(b, baseBean, i, listMethod);
    // A LOAD result only marks the adapter's load-more failed. Any other result is passed to the
    // delegate's showData.
    if (i == 8 || i == 10)
      if (ListMethod.LOAD == listMethod) personnelAdapter.failLoadMore();
      else refreshDelegate.showData(baseBean);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_personnel;
  }

  @OnClick({R.id.tv_search_open, R.id.tv_search_close, R.id.id_iv_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_search_open:
        // Opening search keeps the current list shown until text is typed.
        searchMode = true;
        linlayBaseInfo.setVisibility(View.GONE);
        linlaySearch.setVisibility(View.VISIBLE);
        break;
      case R.id.tv_search_close:
        searchMode = false;
        // Clearing the text fires afterTextChanged, which cancels any pending search, restores
        // allPersonnel and hides the delete icon.
        searchContent.setText("");
        linlayBaseInfo.setVisibility(View.VISIBLE);
        linlaySearch.setVisibility(View.GONE);
        break;
      case R.id.id_iv_delete:
        // Same clearing path through the text watcher, without leaving search mode.
        searchContent.setText("");
        break;
      default:
        break;
    }
  }

  @Override
  protected void initSwipeBack() {
    super.initSwipeBack();
    // Created here rather than in initView, so initView can already use it.
    refreshDelegate = new RefreshPageDelegate();
    refreshDelegate.initView(this);
  }

  @Override
  public void initData() {
    super.initData();
    // First load of the full list when the screen is set up.
    requestList(ListMethod.FIRST);
  }

  @Override
  protected void initListener() {
    super.initListener();
    searchContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // A search scheduled for an earlier keystroke is cancelled first, so it cannot fire after
        // the text changed again or was cleared.
        searchContent.removeCallbacks(pendingSearch);
        if (TextUtils.isEmpty(editable.toString())) {
          // An empty box shows the cached full list again without any request.
          refreshDelegate.setData(personnelAdapter, allPersonnel);
          deleteIc.setVisibility(View.GONE);
        } else {
          deleteIc.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
          // Keystrokes inside the window are searched when it ends. For example, typing "a" then
          // "b" within 500 ms searches "a" at once and "ab" 500 ms after "a".
          final long l = System.currentTimeMillis();
          // search at most once every 500 ms while typing
          if (l - lastSearchTime > 500) {
            searchPersonnel(editable.toString(), ListMethod.FIRST);
            lastSearchTime = l;
          } else {
            // The delay is what remains of the 500 ms window. For example, with the last search at
            // 1000 and a keystroke at 1300, pendingSearch runs 200 ms later and searches the box's
            // text at that moment, not this keystroke's text.
            searchContent.postDelayed(pendingSearch, 500 - (l - lastSearchTime));
          }
        }
      }
    });
    refreshDelegate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if (searchMode) {
          // Refresh in search mode trims the keyword. The typing path sends the text as typed.
          searchPersonnel(searchContent.getText().toString().trim(), ListMethod.REFURBISH);
        } else {
          requestList(ListMethod.REFURBISH);
        }
      }
    });
    personnelAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView recyclerView, BaseViewHolder baseViewHolder, View view, int i) {
        // The position indexes the adapter's current data, so it matches whichever list, full or
        // search result, is shown.
        startIntentSafely(new Intent(PersonnelActivity.this, PersonnelDetailsActivity.class)
            .putExtra("id", personnelAdapter.getData().get(i).getId()));
      }
    });

  }

  @Override
  protected void initView() {
    setTitleText("授权维护人员");
    // Passes linlaySearch to applyTitlePadding, the same call used for title areas.
    applyTitlePadding(linlaySearch);
    RecyclerView recyclerView = refreshDelegate.getRecyclerView();
    // The divider is 0.5 dp thick, converted to px, in line_divider_color.
    LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(this, LinearLayoutManager.VERTICAL,
        DensityUtil.dp2px(0.5f),
        getResources().getColor(R.color.line_divider_color));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter exists before initListener registers its item listener.
    personnelAdapter = new PersonnelAdapter();
    recyclerView.addItemDecoration(linearDividerDecoration);
    recyclerView.setAdapter(personnelAdapter);
  }
}
