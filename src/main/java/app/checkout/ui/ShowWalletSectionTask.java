/*
 * Calls walletSection.a() when run, unless the activity is null or finishing, isStopped is true,
 * sectionState.b() is true, or the EMI, bank, card or UPI section reports c() true.
 */
package app.checkout.ui;

class ShowWalletSectionTask implements Runnable {
    final PaymentFragment fragment;

    ShowWalletSectionTask(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity().isFinishing() || fragment.isStopped || fragment.emiSection.c() || fragment.bankSection.c() || fragment.sectionState.b() || fragment.cardSection.c() || fragment.upiSection.c()) {
            return;
        }
        fragment.walletSection.a();
    }
}
