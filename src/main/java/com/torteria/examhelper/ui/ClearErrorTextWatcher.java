/*
 * Clears a TextInputLayout's error message as soon as the user edits its field.
 */
package com.torteria.examhelper.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearErrorTextWatcher implements TextWatcher {
    final TextInputLayout layout;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any edit removes the error, so a message set by validation stays only until the next
        // keystroke, paste or deletion.
        this.layout.setError(null);
    }

    ClearErrorTextWatcher(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }
}
