/*
 * Orders o entries by comparing what their b() returns. An exception during the comparison, such
 * as one from a null value, is printed and the pair is treated as equal.
 */
package app.checkout.ui;

import com.payumoney.core.entity.o;

import java.util.Comparator;

class IdComparator implements Comparator<o> {
    final PaymentFragment fragment;

    IdComparator(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(o schemeInfo1, o schemeInfo2) {
        try {
            return schemeInfo1.b().compareTo(schemeInfo2.b());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
