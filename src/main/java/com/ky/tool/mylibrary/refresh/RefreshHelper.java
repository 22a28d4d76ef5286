/*
 * Coordinates a SwipeRefreshLayout, a content view and a StatefulView page. bind stores all three.
 * updateState asks isEmpty, which subclasses supply, and shows either the hint page or the content
 * view. contentShown records whether the content view is up, so showLoadingMore does not cover
 * visible content.
 */
package com.ky.tool.mylibrary.refresh;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ky.tool.mylibrary.page.StatefulView;

public class RefreshHelper<T extends StatefulView> {
    // 刷新布局
    private SwipeRefreshLayout refreshLayout;
    // 内容视图
    private View contentView;

    /**
     * True after showContentView, until showHintPage hides the content.
     */
    private boolean contentShown;

    private T page;

    /**
     * When false, showHintPage keeps the content view visible and the page hidden.
     */
    private boolean hintEnabled = true;

    public View getContentView() {
        return contentView;
    }

    /**
     * 设置刷新监听器
     * @param listener 监听器
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
        if(refreshLayout!=null){
            this.refreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * setOnRefreshListener must be called after this, since before it the layout is null and the
     * listener is dropped.
     */
    public void bind(SwipeRefreshLayout refreshLayout, View contentView,T page){
        this.refreshLayout = refreshLayout;
        this.contentView = contentView;
        this.page = page;
    }

    /**
     * 设置刷新动画是否显示
     * @param val 显示
     */
    public void setRefreshing(boolean val){
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(val);
        }
    }

    public T getPage() {
        return page;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Subclasses override this to report whether there is data; updateState relies on it.
     */
    public boolean isEmpty(){
        throw new NullPointerException();
    }

    public void showLoadingMore(){
        // While the content view is showing, the page's loading view stays hidden.
        if(page!=null && !contentShown){
            page.showLoading();
        }
    }

    public void updateState(){
        // When empty, the hint page is shown and the page is then told to show its content state
        // rather than loading.
        if(isEmpty()){
            showHintPage();
            if(page!=null){
                page.showContent();
            }
        }else{
            showContentView();
        }
    }
    public void showContentView(){
        if(contentView!=null){
            contentView.setVisibility(View.VISIBLE);
        }
        if(page!=null){
            // page.getView() must return a view whenever a page is bound.
            page.getView().setVisibility(View.GONE);
        }
        // This flag is cleared only by showHintPage's hintEnabled branch.
        contentShown = true;
    }

    public void showHintPage(){
        if(hintEnabled){
            if(contentView!=null){
                contentView.setVisibility(View.GONE);
            }
            if(page!=null){
                page.getView().setVisibility(View.VISIBLE);
            }
            contentShown = false;
        }else{
            if(contentView!=null){
                contentView.setVisibility(View.VISIBLE);
            }
            if(page!=null){
                page.getView().setVisibility(View.GONE);
            }
        }
    }

}
