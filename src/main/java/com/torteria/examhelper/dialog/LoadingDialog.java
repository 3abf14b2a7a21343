/*
 * Loading dialog that shows a message above an animated loader image, which Glide decodes as a
 * GIF. Either setMessage overload stores the message. It is written to the text view in onCreate
 * and again in onStart, so a message changed while the dialog is hidden appears the next time it
 * is shown.
 */
package com.torteria.examhelper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import com.torteria.examhelper.R;

public final class LoadingDialog extends Dialog {
    private String messageText;
    public LoadingDialog(Context context) {
        this(context, R.style.CommonDialogTheme);
    }
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.CommonDialogAnimation);
        if (messageText != null) {
            TextView text = (TextView) findViewById(R.id.text);
            text.setText(messageText);
        }
        // Loads the animated loader image into the dialog's image view.
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder = com.bumptech.glide.Glide.with(getContext()).asGif();
        // Boxing the id to Integer makes Glide load it as a resource id.
        requestBuilder.load(Integer.valueOf(R.mipmap.sand_loader));
        requestBuilder.into((ImageView) findViewById(R.id.image));
    }
    @Override
    protected void onStart() {
        super.onStart();
        TextView text = (TextView) findViewById(R.id.text);
        // Unlike onCreate, this also writes a null message, which a TextView shows as empty text.
        text.setText(messageText);
    }
    public final LoadingDialog setMessage(int stringResId) {
        // The string resource is resolved now with the dialog's context, not when the dialog is
        // shown.
        messageText = getContext().getString(stringResId);
        return this;
    }
    public final LoadingDialog setMessage(String message) {
        this.messageText = message;
        return this;
    }
}
