package app.checkout.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for the PayUmoney SDK's checkout screen (SDK not served by Maven Central):
 * one way to pay as a header that opens and closes its content. a() opens; b() and c() tell
 * whether it is open.
 */
class PaymentSection {
    final PaymentFragment fragment;
    final String tag;
    final TextView header;
    final LinearLayout content;

    PaymentSection(PaymentFragment fragment, LinearLayout parent, String title, String tag) {
        this.fragment = fragment;
        this.tag = tag;
        header = CheckoutViews.text(parent, title);
        header.setOnClickListener(v -> {
            if (c()) {
                collapse();
            } else {
                a();
            }
        });
        content = CheckoutViews.add(parent, CheckoutViews.column(parent.getContext()));
        content.setVisibility(View.GONE);
    }

    void a() {
        if (isCollapsed()) {
            content.setVisibility(View.VISIBLE);
            fragment.onSectionOpened(this);
        }
    }

    void collapse() {
        if (c()) {
            content.setVisibility(View.GONE);
            fragment.onSectionClosed(this);
        }
    }

    boolean b() {
        return c();
    }

    boolean c() {
        return content.getVisibility() == View.VISIBLE;
    }

    boolean isCollapsed() {
        return !c();
    }
}
