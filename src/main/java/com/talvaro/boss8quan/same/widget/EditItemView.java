/*
 * Inflates view_edit_item into this layout: a label, an EditText and a right-side icon, set up
 * from attributes (label text, hint, hint color, editable flag, icon). The public methods forward
 * to the EditText. While the EditText is disabled, the container intercepts all touches, so
 * neither the field nor the icon receives them.
 */
package com.talvaro.boss8quan.same.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ky.tool.mylibrary.tool.CommonExtKt;
import com.ky.tool.mylibrary.tool.EditTextUtils;
import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.util.ViewUtil;

public class EditItemView extends FrameLayout {


    private EditText contentEd;
    private ImageView rightIcon;

    public EditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_edit_item, this);
        contentEd = ViewUtil.findView(this, R.id.et_content);
        // When attrs is null, only the EditText is looked up. rightIcon then stays null, which
        // setRightOnClickListener checks for and getRightIcon returns as is.
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.EditItemView);
            ViewUtil.setTextById(this, R.id.et_name, typedArray.getString(4));
            contentEd.setHint(typedArray.getString(2));
            // Editable unless the attribute says otherwise.
            setEidtable(typedArray.getBoolean(0, true));
            contentEd.setHintTextColor(typedArray.getColor(1,
                    ContextCompat.getColor(context, R.color.edit_item_hint)));
            // An unset icon attribute gives resource id 0, and setImageResource(0) leaves the icon
            // without an image.
            int iconResId = typedArray.getResourceId(3, 0);
            rightIcon = ViewUtil.findView(this, R.id.right_icon);
            rightIcon.setImageResource(iconResId);
            typedArray.recycle();
        }
    }

    public EditText getContentEd() {
        return contentEd;
    }

    /**
     * 获取文本内容
     */
    public String getContentText() {
        return CommonExtKt.getTextString(contentEd);
    }

    /**
     * 是否可以编辑
     */
    public void setEidtable(boolean isEditable) {
        // onInterceptTouchEvent reads this enabled state back to decide how touches are routed.
        contentEd.setEnabled(isEditable);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightOnClickListener(OnClickListener listener) {
        if (rightIcon != null) {
            rightIcon.setOnClickListener(listener);
        }
    }

    public void setContentText(CharSequence text) {
        EditTextUtils.setTextAndMoveCursor(contentEd, text);
    }

    public void addTextChangedListener(android.text.TextWatcher watcher) {
        contentEd.addTextChangedListener(watcher);
    }

    public boolean isContentEmpty() {
        return getContentText().isEmpty();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for a disabled field keeps every event away from the children, so the
        // field can't be focused and the right icon's listener doesn't fire. The events go to this
        // layout's own onTouchEvent instead.
        if (!contentEd.isEnabled()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);

    }


}
