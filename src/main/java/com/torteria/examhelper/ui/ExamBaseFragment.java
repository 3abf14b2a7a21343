/*
 * Base class for Dagger-injected fragments that offers shared screen helpers: a
 * showLoader/hideLoader pair that swaps an animated GIF for the content, toasts, prompt dialogs
 * with a dismissing cancel button, and automatic clearing of TextInputLayout errors. Each view
 * teardown routes through onDestroyView to releaseViews. Most helpers call getActivity and throw
 * when the fragment is detached.
 */
package com.torteria.examhelper.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import dagger.android.support.DaggerFragment;
import kotlin.jvm.internal.Intrinsics;

public class ExamBaseFragment extends DaggerFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass callback on every view teardown.
        releaseViews();
    }

    /**
     * loader must be an ImageView.
     */
    public final void showLoader(View loader, View content) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        Intrinsics.checkParameterIsNotNull(content, "content");
        loader.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the GIF request to this fragment's lifecycle, so Glide stops the
        // request when the fragment stops or is destroyed.
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        requestBuilder.load(Integer.valueOf(R.mipmap.sand_loader));
        requestBuilder.into((ImageView) loader);
        // The content is hidden and shrunk to 70% here so that hideLoader can animate it from 0 to
        // 1 alpha and from 0.7 to 1 scale.
        content.setAlpha(0.0f);
        content.setScaleX(0.7f);
        content.setScaleY(0.7f);
    }

    public final void hideLoader(View loader, View content) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        Intrinsics.checkParameterIsNotNull(content, "content");
        // Clearing the drawable afterwards detaches the GIF from the view.
        loader.setVisibility(View.GONE);
        ((ImageView) loader).setImageDrawable(null);
        // This animates back to the exact values that showLoader set, giving a fade-in and a grow
        // from 0.7 to 1.0. Calling it without showLoader still ends at full size.
        content.animate().alpha(1f).scaleY(1.0f).scaleX(1.0f).start();
    }

    /**
     * Needs an attached activity and throws a NullPointerException when there is none.
     */
    public final void showToast(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public final void showToastRes(int messageResId) {
        // Unlike showToast, this does nothing when the fragment is detached instead of throwing.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Toast.makeText(activity, getString(messageResId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a dialog titled with R.string.message, showing the given message and a cancel button
     * that dismisses it. It throws when detached, and it does not call show.
     */
    public final CommonPromptDialog createMessageDialog(int messageResId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        CommonPromptDialog commonPromptDialog = new CommonPromptDialog(activity);
        String title = getString(R.string.message);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.message)");
        commonPromptDialog.setTitle(title);
        String message = getString(messageResId);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(messageResId)");
        commonPromptDialog.setMessage(message);
        String cancel = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.cancel)");
        commonPromptDialog.setNegativeButton(cancel, new CancelDialogClickListener(commonPromptDialog));
        return commonPromptDialog;
    }

    /**
     * Same as createMessageDialog, except the title also comes from a resource. The caller is
     * responsible for showing the dialog.
     */
    public final CommonPromptDialog createTitledDialog(int titleResId, int messageResId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        CommonPromptDialog commonPromptDialog = new CommonPromptDialog(activity);
        String title = getString(titleResId);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(titleResId)");
        commonPromptDialog.setTitle(title);
        String message = getString(messageResId);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(messageResId)");
        commonPromptDialog.setMessage(message);
        String cancel = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.cancel)");
        commonPromptDialog.setNegativeButton(cancel, new DismissDialogClickListener(commonPromptDialog));
        return commonPromptDialog;
    }

    /**
     * Layouts without an EditText are skipped. Every call adds a new watcher, so calling twice on
     * the same layout attaches two watchers.
     */
    public final void addClearErrorListeners(TextInputLayout... textInputLayouts) {
        Intrinsics.checkParameterIsNotNull(textInputLayouts, "tils");
        for (TextInputLayout textInputLayout : textInputLayouts) {
            EditText editText = textInputLayout.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new ClearErrorTextWatcher(textInputLayout));
            }
        }
    }

    public void releaseViews() {
        throw null;
    }
}
