/*
 * Passes the new position and the still-unchanged currentPage to onPageChanged, then stores the
 * new position. Swapping these two steps would hand onPageChanged the new page twice.
 */
package app.checkout.ui;

class PageSelectRunnable implements Runnable {
    final int position;
    final PagerChangeListener owner;

    PageSelectRunnable(PagerChangeListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        PaymentFragment fragment = owner.fragment;
        fragment.onPageChanged(position, fragment.currentPage);
        owner.fragment.currentPage = position;
    }
}
