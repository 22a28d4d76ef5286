/*
 * Contract for a page that can show content, loading, or a message with an id; RefreshHelper
 * switches its view against the content view.
 */
package com.ky.tool.mylibrary.page;

import android.view.View;

public interface StatefulView {
    View getView();
    void showState(String content,int id);
    void showContent();
    void showLoading();
}
