package com.torteria.examhelper.scroll;

/**
 * Posted by ScrollHandle.b() with a one second delay; running it calls e(), which sets the handle
 * INVISIBLE.
 */
final class HideHandleTask implements Runnable {
    final ScrollHandle scrollHandle;

    @Override
    public final void run() {
        this.scrollHandle.e();
    }

    HideHandleTask(ScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }
}
