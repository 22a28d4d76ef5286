/*
 * Inflates the store dialog layout and fills one text view with the store's fields; what the edit
 * button does is left to the caller of setOnModifyClickListener.
 */
package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.StoreInfoBean;

/** Shows a store's details, with a button to edit them. */
public class StoreDialog extends Dialog {
    private final TextView info;

    public StoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_store);
        info = findViewById(R.id.store_info);
    }

    /**
     * Writes the name, the address, the contact with phone, and the e-mail on four lines. A null
     * store keeps the previous text, and the dialog is returned for chaining.
     */
    public StoreDialog setStoreInfo(StoreInfoBean store) {
        if (store != null) {
            info.setText(store.site_name + "\n" + store.site_address + "\n" + store.contact + "  " + store.contact_phone + "\n" + store.contact_email);
        }
        return this;
    }

    public void setOnModifyClickListener(View.OnClickListener listener) {
        findViewById(R.id.store_modify).setOnClickListener(listener);
    }
}
