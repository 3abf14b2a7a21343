/*
 * Failure listener for a Play services task that only prints the exception's stack trace; a single
 * shared INSTANCE is provided.
 */
package com.torteria.examhelper.ui.test.intro;

final class PrintErrorCallback implements com.google.android.gms.tasks.OnFailureListener {
  public static final PrintErrorCallback INSTANCE = new PrintErrorCallback();

  PrintErrorCallback() {
  }

  @Override public final void onFailure(Exception it) {
    it.printStackTrace();
  }
}
