/*
 * Prompt dialog set up through chained setters that only store the title, the message and the
 * button texts and listeners in fields. onCreate then reads those fields once to fill the
 * common_prompt_dialog layout. Since onCreate runs only when the dialog is first created, values
 * set after that are not shown. A button whose text is null is hidden.
 */
package com.torteria.examhelper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torteria.examhelper.R;

public final class CommonPromptDialog extends Dialog {
    private String titleText;
    private String messageText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private View.OnClickListener neutralListener;
    private String positiveText;
    private String neutralText;
    private String negativeText;
    public CommonPromptDialog(Context context) {
        this(context, R.style.CommonDialogTheme);
    }
    public CommonPromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView; Android throws an exception if it
        // comes after.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_prompt_dialog);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, with height fitted to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.CommonDialogAnimation);
        if (titleText != null) {
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(titleText);
        }

        if (messageText != null) {
            TextView message = (TextView) findViewById(R.id.message);
            message.setText(messageText);
        }

        if (positiveText != null) {

            Button positive = (Button) findViewById(R.id.positive);
            positive.setText(positiveText);
            positive.setVisibility(View.VISIBLE);

            // The listener may be null, and nothing here dismisses the dialog, so a listener that
            // should close it must call dismiss itself.
            positive.setOnClickListener(positiveListener);
        } else {

            Button positive = (Button) findViewById(R.id.positive);
            positive.setVisibility(View.GONE);
        }

        if (negativeText != null) {

            Button negative = (Button) findViewById(R.id.negative);
            negative.setText(negativeText);
            negative.setVisibility(View.VISIBLE);
            negative.setOnClickListener(negativeListener);
        } else {
            Button negative = (Button) findViewById(R.id.negative);
            negative.setVisibility(View.GONE);
        }

        if (neutralText != null) {

            Button neutral = (Button) findViewById(R.id.neutral);
            neutral.setText(neutralText);
            neutral.setVisibility(View.VISIBLE);

            neutral.setOnClickListener(neutralListener);
        } else {

            Button neutral = (Button) findViewById(R.id.neutral);
            neutral.setVisibility(View.GONE);
        }
    }
    /**
     * Overloads Dialog.setTitle with a String parameter and stores the text for onCreate instead
     * of setting the window title; returns this for chaining.
     */
    public final CommonPromptDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }
    public final CommonPromptDialog setMessage(String message) {
        this.messageText = message;
        return this;
    }
    /**
     * Null text hides the negative button when the dialog is created, whatever listener is given.
     */
    public final CommonPromptDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
    /**
     * Same rule as setNegativeButton: null text hides the positive button.
     */
    public final CommonPromptDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }
}
