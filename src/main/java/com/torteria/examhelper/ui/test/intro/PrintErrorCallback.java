package com.torteria.examhelper.ui.test.intro;

/**
 * Has no state, so one shared INSTANCE serves every caller.
 */
final class PrintErrorCallback implements c.d.a.a.g.f_2 {
  public static final PrintErrorCallback INSTANCE = new PrintErrorCallback();

  PrintErrorCallback() {
  }

  /**
   * Only prints the stack trace. The user gets no feedback.
   */
  @Override public final void a(Exception it) {
    it.printStackTrace();
  }
}
