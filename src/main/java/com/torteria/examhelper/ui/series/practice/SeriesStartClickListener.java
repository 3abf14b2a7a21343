/*
 * Handles the practice fragment's start button. When the erase or restart flag is set, a warning
 * dialog asks for confirmation: its yes button is a StartSeriesListener and its no button only
 * dismisses the dialog. Otherwise the listener disables the fragment's controls at once and calls
 * the fragment's StartedListener with the fragment's results, zero and the series time in
 * milliseconds. Both flags are fixed at construction, so each button state needs its own listener
 * instance.
 */
package com.torteria.examhelper.ui.series.practice;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torteria.examhelper.R;
import com.torteria.examhelper.StartedListener;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.model.ExamSet;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class SeriesStartClickListener implements View.OnClickListener {
    final PracticeFragment fragment;
    /**
     * Either flag being true sends the click through the confirmation dialog; neither flag changes
     * what is passed to the StartedListener.
     */
    final boolean erase;
    final boolean restart;

    @Override
    public final void onClick(View view) {
        // existing progress would be erased, so ask for confirmation first
        if (this.erase || this.restart) {
            // The dialog needs a non-null activity; a fragment without one makes the click end in
            // a NullPointerException.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                CommonPromptDialog commonPromptDialog = new CommonPromptDialog(activity);
                String title = this.fragment.getString(R.string.warning);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.warning)");
                commonPromptDialog.setTitle(title);
                String message = this.fragment.getString(R.string.start_again_with_erase);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.start_again_with_erase)");
                commonPromptDialog.setMessage(message);
                // The yes listener holds this object to reach the same fragment, and holds the
                // dialog so it can close it before starting.
                commonPromptDialog.setPositiveButton("yes", new StartSeriesListener(this, commonPromptDialog));
                commonPromptDialog.setNegativeButton("No", new DismissDialogListener(commonPromptDialog));
                commonPromptDialog.show();
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        PracticeFragment.disableControlsFor(this.fragment);
        // With no practice listener the controls still end up disabled, but nothing is started.
        if (PracticeFragment.getPracticeListener(this.fragment) != null) {
            StartedListener practiceListener = PracticeFragment.getPracticeListener(this.fragment);
            if (practiceListener != null) {
                ArrayList results = PracticeFragment.getResults(this.fragment);
                ExamSet series = PracticeFragment.getSeries(this.fragment);
                if (series != null) {
                    // series time is in minutes, the listener expects milliseconds
                    practiceListener.onStarted(results, 0, ((long) (series.getTime() * 60)) * 1000);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    SeriesStartClickListener(PracticeFragment practiceFragment, boolean erase, boolean restart) {
        this.fragment = practiceFragment;
        this.erase = erase;
        this.restart = restart;
    }
}
