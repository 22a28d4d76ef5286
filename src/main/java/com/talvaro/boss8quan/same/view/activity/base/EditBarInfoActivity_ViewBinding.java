/*
 * Binds the seven fields of EditBarInfoActivity to their views by id. Each lookup fails at bind
 * time if a view is missing or has the wrong type. unbind later sets them all back to null.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.widget.EditItemView;

public class EditBarInfoActivity_ViewBinding<T extends EditBarInfoActivity> implements Unbinder {
    protected T target;

    public EditBarInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.barName = Utils.findRequiredViewAsType(source, R.id.bar_name, "field 'barName'", EditItemView.class);
        target.barNickname = Utils.findRequiredViewAsType(source, R.id.bar_nickname, "field 'barNickname'", EditItemView.class);
        target.barAddress = Utils.findRequiredViewAsType(source, R.id.bar_address, "field 'barAddress'", EditItemView.class);
        target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", EditItemView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditItemView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditItemView.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding; a second call throws because target was nulled the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barName = null;
        target.barNickname = null;
        target.barAddress = null;
        target.person = null;
        target.phone = null;
        target.email = null;
        target.sureBtn = null;

        // Dropping the target reference releases the activity and marks this binding as used.
        this.target = null;
    }
}
