/*
 * Base activity that binds annotated views whenever a layout id is set and releases them on
 * destroy. It also offers a helper that starts an activity with a single-top intent.
 */
package com.talvaro.boss8quan.same.view.activity.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ky.tool.mylibrary.tool.IntentHelper;

public abstract class BaseActivity extends BaseKTAct {
    private Unbinder unbinder;

    public void openActivity(Class clz) {
        startActivity(IntentHelper.createSingleTopIntent(clz));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set only by setContentView(int), so a subclass must have called it before
        // this runs.
        unbinder.unbind();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

}
