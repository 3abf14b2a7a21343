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

/**
 * Fragment base with the same loader, toast and dialog helpers as InjectableBaseActivity, plus
 * clearing of input errors.
 */
public class ExamBaseFragment extends DaggerFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // releaseViews runs after the superclass has finished its own view teardown.
        releaseViews();
    }

    /**
     * loader must be an ImageView. 0 is View.VISIBLE.
     */
    public final void showLoader(View view, View view2) {
        Intrinsics.checkParameterIsNotNull(view, "loader");
        Intrinsics.checkParameterIsNotNull(view2, "content");
        view.setVisibility(0);
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        requestBuilder.load(Integer.valueOf(R.mipmap.sand_loader));
        requestBuilder.into((ImageView) view);
        // Starting values for hideLoader: alpha goes from 0 to 1 and scale from 0.7 to 1.
        view2.setAlpha(0.0f);
        view2.setScaleX(0.7f);
        view2.setScaleY(0.7f);
    }

    public final void hideLoader(View view, View view2) {
        Intrinsics.checkParameterIsNotNull(view, "loader");
        Intrinsics.checkParameterIsNotNull(view2, "content");
        // 8 is View.GONE. Clearing the drawable afterwards detaches the GIF from the view.
        view.setVisibility(8);
        ((ImageView) view).setImageDrawable(null);
        view2.animate().alpha(1f).scaleY(1.0f).scaleX(1.0f).start();
    }

    /**
     * Needs an attached activity and throws a NullPointerException when there is none. 0 is
     * Toast.LENGTH_SHORT.
     */
    public final void showToast(String str) {
        Intrinsics.checkParameterIsNotNull(str, "message");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Toast.makeText(activity, str, 0).show();
    }

    /**
     * Unlike showToast, this does nothing when the fragment is not attached.
     */
    public final void showToastRes(int i) {
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Toast.makeText(activity, getString(i), 0).show();
        }
    }

    /**
     * Throws when the fragment is not attached. The dialog is returned unshown, and its cancel
     * button only dismisses.
     */
    public final CommonPromptDialog createMessageDialog(int i) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        CommonPromptDialog commonPromptDialog = new CommonPromptDialog(activity);
        String string = getString(R.string.message);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.message)");
        commonPromptDialog.setTitle(string);
        String string2 = getString(i);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(messageResId)");
        commonPromptDialog.setMessage(string2);
        String string3 = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull((Object) string3, "getString(R.string.cancel)");
        commonPromptDialog.setNegativeButton(string3, new CancelDialogClickListener(commonPromptDialog));
        return commonPromptDialog;
    }

    /**
     * Title and message are both string resource ids. Throws when the fragment is not attached.
     */
    public final CommonPromptDialog createTitledDialog(int i, int i2) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        CommonPromptDialog commonPromptDialog = new CommonPromptDialog(activity);
        String string = getString(i);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(titleResId)");
        commonPromptDialog.setTitle(string);
        String string2 = getString(i2);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(messageResId)");
        commonPromptDialog.setMessage(string2);
        String string3 = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull((Object) string3, "getString(R.string.cancel)");
        commonPromptDialog.setNegativeButton(string3, new DismissDialogClickListener(commonPromptDialog));
        return commonPromptDialog;
    }

    /**
     * Layouts with no EditText are skipped. Each call adds another watcher, so calling this twice
     * on one layout attaches two.
     */
    public final void addClearErrorListeners(TextInputLayout... textInputLayoutArr) {
        Intrinsics.checkParameterIsNotNull(textInputLayoutArr, "tils");
        for (TextInputLayout textInputLayout : textInputLayoutArr) {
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
