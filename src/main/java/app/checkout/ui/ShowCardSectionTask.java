/*
 * Calls cardSection.a() when run, but returns first if there is no activity, if it is finishing,
 * if isStopped is set, if sectionState.b() is true, or if any of the four other sections' c() is
 * true.
 */
package app.checkout.ui;

class ShowCardSectionTask implements Runnable {
    final PaymentFragment fragment;

    ShowCardSectionTask(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.getActivity().isFinishing() || fragment.isStopped || fragment.emiSection.c() || fragment.bankSection.c() || fragment.sectionState.b() || fragment.walletSection.c() || fragment.upiSection.c()) {
            return;
        }
        fragment.cardSection.a();
    }
}
