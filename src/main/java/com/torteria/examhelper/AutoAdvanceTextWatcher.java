/*
 * Moves input focus to a given view as soon as the watched text holds exactly one character, so a
 * one-character field hands over to the next field. Only onTextChanged acts; the other two
 * callbacks do nothing.
 */
package com.torteria.examhelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class AutoAdvanceTextWatcher implements TextWatcher {
    private final TextView textView;

    public AutoAdvanceTextWatcher(TextView view) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        this.textView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Pasting several characters at once, or deleting back to empty, leaves focus where it is.
        if (s != null && s.length() == 1) {
            this.textView.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
