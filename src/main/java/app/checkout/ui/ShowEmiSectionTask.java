/*
 * Runs emiSection.a() only while the fragment has a live activity, is not stopped,
 * sectionState.b() is false, and the card, bank, wallet and UPI sections all report c() false.
 */
package app.checkout.ui;

class ShowEmiSectionTask implements Runnable {
    final PaymentFragment fragment;

    ShowEmiSectionTask(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity().isFinishing() || fragment.isStopped || fragment.cardSection.c() || fragment.bankSection.c() || fragment.sectionState.b() || fragment.walletSection.c() || fragment.upiSection.c()) {
            return;
        }
        fragment.emiSection.a();
    }
}
