package com.talvaro.boss8quan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvaro.boss8quan.R;

/**
 * The binding of layout item_bottom_sheet_text (the class the data-binding compiler generates for it; that
 * compiler is not part of this build). The layout binds no expressions.
 */
public class ItemBottomSheetTextBinding extends ViewDataBinding {
    public final TextView tvName;
    public final ImageView ivSignal;

    private ItemBottomSheetTextBinding(View root) {
        super(null, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        ivSignal = root.findViewById(R.id.iv_signal);
    }

    public static ItemBottomSheetTextBinding bind(View view) {
        return new ItemBottomSheetTextBinding(view);
    }
}
