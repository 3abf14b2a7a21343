/*
 * Orders o entries by the natural order of what their f() returns. Unlike IdComparator, it catches
 * nothing, so any exception reaches the sort that called it.
 */
package app.checkout.ui;

import com.payumoney.core.entity.o;

import java.util.Comparator;

class NameComparator implements Comparator<o> {
    final PaymentFragment fragment;

    NameComparator(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(o schemeInfo1, o schemeInfo2) {
        return schemeInfo1.f().compareTo(schemeInfo2.f());
    }
}
