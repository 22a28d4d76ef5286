package com.talvaro.boss8quan.same.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.talvaro.boss8quan.R;
import com.talvaro.boss8quan.same.bean.NoteBeanCS;

/** A titled note (plain or styled text) with a button that closes it. */
public class NoteDialog extends Dialog {
    private final TextView title, content;

    public NoteDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_note);
        title = findViewById(R.id.note_title);
        content = findViewById(R.id.note_content);
        findViewById(R.id.note_ok).setOnClickListener(v -> dismiss());
    }

    public NoteDialog setNote(NoteBeanCS note) {
        title.setText(note.title);
        content.setText(note.content);
        return this;
    }

    /** Lets the clickable spans of the content react to taps. */
    public NoteDialog enableLinkClick() {
        content.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
