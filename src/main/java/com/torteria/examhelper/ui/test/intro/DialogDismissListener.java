/*
 * Click handler whose only action is to dismiss the prompt dialog it was built with, for a button
 * that needs nothing else.
 */
package com.torteria.examhelper.ui.test.intro;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DialogDismissListener implements View.OnClickListener {
  final CommonPromptDialog dialog;

  DialogDismissListener(CommonPromptDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(View it) {
    this.dialog.dismiss();
  }
}
