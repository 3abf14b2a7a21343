package app.checkout.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the stand-in for the PayUmoney SDK's checkout screens (SDK not served by Maven Central):
 * the plain views they are built from.
 */
final class CheckoutViews {

    static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 8);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    static <T extends View> T add(ViewGroup parent, T view) {
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    static TextView text(ViewGroup parent, CharSequence text) {
        TextView view = add(parent, new TextView(parent.getContext()));
        view.setText(text);
        view.setPadding(0, dp(parent.getContext(), 6), 0, dp(parent.getContext(), 6));
        return view;
    }

    static Button button(ViewGroup parent, CharSequence text, View.OnClickListener listener) {
        Button view = add(parent, new Button(parent.getContext()));
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    static EditText edit(ViewGroup parent, CharSequence hint, int inputType) {
        EditText view = add(parent, new EditText(parent.getContext()));
        view.setHint(hint);
        view.setInputType(inputType);
        return view;
    }
}
