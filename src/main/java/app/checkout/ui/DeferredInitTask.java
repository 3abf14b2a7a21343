/*
 * Deferred step that ends the card fragment's loading phase: it hides the loading view, fills in
 * the views, and only then marks the fragment initialized.
 */
package app.checkout.ui;

class DeferredInitTask implements Runnable {
    final CardPaymentFragment fragment;

    DeferredInitTask(CardPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingView.hide();
        fragment.populateViews();
        // The flag is set after populateViews returns, so it is only true once the views have been
        // filled.
        fragment.isInitialized = true;
    }
}
