package com.torteria.examhelper.scroll;

/**
 * Posted by ScrollHandle.hideDelayed() with a one second delay; running it calls hide(), which sets the handle
 * INVISIBLE.
 */
final class HideHandleTask implements Runnable {
    final ScrollHandle scrollHandle;

    @Override
    public final void run() {
        this.scrollHandle.hide();
    }

    HideHandleTask(ScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }
}
