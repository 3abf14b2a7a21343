/*
 * Base class for Dagger-injected activities. It holds the dispatching injector that
 * BaseActivityMembersInjector sets, and it hands that injector out through activityInjector. It
 * also offers helpers that mirror ExamBaseFragment: fragment transactions, the GIF loader pair,
 * toasts and prompt dialogs. Every dialog factory returns an unshown CommonPromptDialog whose
 * cancel button dismisses it. Unlike the fragment helpers, none of these need an attached host,
 * because the activity itself is the context.
 */
package com.torteria.examhelper.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.DaggerAppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public class InjectableBaseActivity extends DaggerAppCompatActivity implements HasActivityInjector {
    /**
     * Must be injected before activityInjector runs; until then it is null.
     */
    @Inject
    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    /**
     * Runs one transaction on the support fragment manager against containerId and ends it with
     * ft.commit(). A null fragment throws before any transaction is started.
     */
    public final void replaceFragment(@IdRes int containerId, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
        FragmentTransaction ft = fm.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(ft, "fm.beginTransaction()");
        // add keeps any fragment already in containerId and layers this one on top. No back-stack
        // entry is recorded, so back does not undo it.
        ft.add(containerId, fragment);
        // commit is asynchronous, and calling it after the activity's state has been saved throws
        // IllegalStateException.
        ft.commit();
    }

    public final void addFragment(@IdRes int containerId, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentManager fm = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fm, "supportFragmentManager");
        FragmentTransaction ft = fm.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(ft, "fm.beginTransaction()");
        // replace removes every fragment currently in containerId before adding this one. No
        // back-stack entry is recorded.
        ft.replace(containerId, fragment);
        ft.commit();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        DispatchingAndroidInjector<Activity> injector = this.dispatchingAndroidInjector;
        if (injector == null) {
            // Reading the injector before injection fails here with
            // UninitializedPropertyAccessException instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
        }
        return injector;
    }

    /**
     * Same as the fragment version, but Glide is bound to this activity's lifecycle. The loader
     * must be an ImageView, because the cast at into() would fail otherwise.
     */
    public final void showLoader(View loader, View content) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        Intrinsics.checkParameterIsNotNull(content, "content");
        loader.setVisibility(View.VISIBLE);

        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        requestBuilder.load(Integer.valueOf(R.mipmap.sand_loader));
        requestBuilder.into((ImageView) loader);

        content.setAlpha(0f);
        content.setScaleX(0.7f);
        content.setScaleY(0.7f);
    }

    /**
     * The GIF is removed by clearing the drawable, then the content animates from showLoader's 0
     * alpha and 0.7 scale back to 1.
     */
    public final void hideLoader(View loader, View content) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        Intrinsics.checkParameterIsNotNull(content, "content");
        loader.setVisibility(View.GONE);

        ((ImageView) loader).setImageDrawable(null);

        content.animate().alpha(1f).scaleY(1f).scaleX(1f).start();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showToastRes(@StringRes int message) {
        // Uses the Toast.makeText(Context, int, int) overload, which resolves the string resource
        // itself.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final CommonPromptDialog createMessageDialog(@StringRes int message) {
        CommonPromptDialog dialog = new CommonPromptDialog(this);
        String title = getString(R.string.message);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.message)");
        dialog.setTitle(title);
        String text = getString(message);
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(messageResId)");
        dialog.setMessage(text);
        String cancel = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.cancel)");
        // The lambda captures the local dialog, so the button closes that same instance.
        dialog.setNegativeButton(cancel, view -> dialog.dismiss());
        return dialog;
    }

    /**
     * Takes the message as literal text rather than a resource; the title is still
     * R.string.message.
     */
    public final CommonPromptDialog createDialogWithMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        CommonPromptDialog dialog = new CommonPromptDialog(this);
        String title = getString(R.string.message);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.message)");
        dialog.setTitle(title);
        dialog.setMessage(message);
        String cancel = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.cancel)");
        dialog.setNegativeButton(cancel, view -> dialog.dismiss());
        return dialog;
    }

    public final CommonPromptDialog createTitledDialog(@StringRes int title, @StringRes int message) {
        CommonPromptDialog dialog = new CommonPromptDialog(this);
        String titleText = getString(title);
        Intrinsics.checkExpressionValueIsNotNull(titleText, "getString(titleResId)");
        dialog.setTitle(titleText);
        String text = getString(message);
        Intrinsics.checkExpressionValueIsNotNull(text, "getString(messageResId)");
        dialog.setMessage(text);
        String cancel = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.cancel)");
        dialog.setNegativeButton(cancel, view -> dialog.dismiss());
        return dialog;
    }

    /**
     * Both title and message are literal strings, and only the cancel label comes from resources.
     */
    public final CommonPromptDialog createDialog(String title, String message) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");
        CommonPromptDialog dialog = new CommonPromptDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        String cancel = getString(R.string.cancel);
        Intrinsics.checkExpressionValueIsNotNull(cancel, "getString(R.string.cancel)");
        dialog.setNegativeButton(cancel, view -> dialog.dismiss());
        return dialog;
    }
}
