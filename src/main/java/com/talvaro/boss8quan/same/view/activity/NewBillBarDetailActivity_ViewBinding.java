/*
 * Binds the thirteen views that NewBillBarDetailActivity declares itself, after the base binding
 * has bound those of DetailInfoActivity. Each field is found by resource id under source and
 * checked to be of the stated class. unbind clears these thirteen fields and then calls the base
 * unbind, and it can succeed only once.
 */
package com.talvaro.boss8quan.same.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.view.activity.base.DetailInfoActivity_ViewBinding;

public class NewBillBarDetailActivity_ViewBinding extends DetailInfoActivity_ViewBinding {
  private NewBillBarDetailActivity target;

  public NewBillBarDetailActivity_ViewBinding(NewBillBarDetailActivity target, View source) {
    // The base constructor runs first, so the inherited views are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view is not of the given class.
    target.listShowLL = Utils.findRequiredViewAsType(source, R.id.list_show, "field 'listShowLL'", LinearLayout.class);
    target.listNotShowLL = Utils.findRequiredViewAsType(source, R.id.list_not_show, "field 'listNotShowLL'", LinearLayout.class);
    target.linlayThirdItem = Utils.findRequiredViewAsType(source, R.id.linlay_third_item, "field 'linlayThirdItem'", LinearLayout.class);
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.tvNeedChooseFirst = Utils.findRequiredViewAsType(source, R.id.tv_need_choose_first, "field 'tvNeedChooseFirst'", TextView.class);
    target.tvNeedChooseSecond = Utils.findRequiredViewAsType(source, R.id.tv_need_choose_second, "field 'tvNeedChooseSecond'", TextView.class);
    target.tvNeedChooseThird = Utils.findRequiredViewAsType(source, R.id.tv_need_choose_third, "field 'tvNeedChooseThird'", TextView.class);
    target.tv_first_value = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tv_first_value'", TextView.class);
    target.tv_second_value = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tv_second_value'", TextView.class);
    target.tv_third_value = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'tv_third_value'", TextView.class);
    target.downTv = Utils.findRequiredViewAsType(source, R.id.down_tv, "field 'downTv'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.body_text, "field 'bodyText'", TextView.class);
    target.bodyNum = Utils.findRequiredViewAsType(source, R.id.body_num, "field 'bodyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewBillBarDetailActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listShowLL = null;
    target.listNotShowLL = null;
    target.linlayThirdItem = null;
    target.tv_flag = null;
    target.tvNeedChooseFirst = null;
    target.tvNeedChooseSecond = null;
    target.tvNeedChooseThird = null;
    target.tv_first_value = null;
    target.tv_second_value = null;
    target.tv_third_value = null;
    target.downTv = null;
    target.bodyText = null;
    target.bodyNum = null;

    // The base unbind comes last, after this class's own fields are cleared, and releases the
    // inherited bindings.
    super.unbind();
  }
}
