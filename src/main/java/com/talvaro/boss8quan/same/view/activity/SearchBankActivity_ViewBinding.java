/*
 * Binds the search_ed view to SearchBankActivity.searchEd when constructed and throws if that view
 * is missing or is not an EditText. unbind nulls the field and target, so it can run only once; a
 * second call throws.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;

public class SearchBankActivity_ViewBinding<T extends SearchBankActivity> implements Unbinder {
  protected T target;

  public SearchBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEd = null;

    this.target = null;
  }
}
