package app.checkout.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.payumoney.core.c_2;
import com.payumoney.graphics.LogoLoader;
import com.payumoney.sdkui.ui.utils.k;

/**
 * Stand-in for the PayUmoney SDK's EMI card screen (SDK not served by Maven Central): the card that
 * pays the chosen EMI plan, with the bank's logo, fee details and the plan's terms. It loads
 * (loadingView, touches blocked) before it fills in. Members as the pieces of this package use them.
 */
public class CardPaymentFragment extends Fragment {
    ContentLoadingProgressBar loadingView;
    boolean isInitialized;
    TextView detailsToggle;
    View errorText;
    /** The EMI plan chosen on the checkout. */
    com.payumoney.core.entity.o plan;
    private ImageView bankLogo;
    private TextView title, detailsPanel;
    private EditText cardNumber;
    private Button payButton;
    private View blocker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        LinearLayout root = CheckoutViews.add(frame, CheckoutViews.column(requireContext()));
        bankLogo = CheckoutViews.add(root, new ImageView(requireContext()));
        title = CheckoutViews.text(root, "");
        detailsToggle = CheckoutViews.text(root, "Details");
        detailsToggle.setOnClickListener(new EmiTogglePaymentDetailsListener(this));
        detailsPanel = CheckoutViews.text(root, "");
        detailsPanel.setVisibility(View.GONE);
        cardNumber = CheckoutViews.edit(root, "Card number", InputType.TYPE_CLASS_NUMBER);
        cardNumber.addTextChangedListener(new FieldChangeWatcher(this));
        errorText = CheckoutViews.text(root, "Enter a valid card number");
        errorText.setVisibility(View.INVISIBLE);
        cardNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !validNumber()) {
                errorText.setVisibility(View.VISIBLE);
            }
        });
        CheckoutViews.text(root, "EMI terms").setOnClickListener(v -> showTerms());
        payButton = CheckoutViews.button(root, "Pay", v -> pay());
        payButton.setEnabled(false);

        blocker = new View(requireContext());
        blocker.setBackgroundColor(Color.argb(96, 0, 0, 0));
        blocker.setOnTouchListener(new FragmentTouchBlocker(this));
        frame.addView(blocker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ContentLoadingProgressBar(requireContext());
        frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingView.show();

        LogoLoader.load(requireContext(), app.R.drawable.checkout_logo, new BitmapLoadCallback(this));
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredInitTask(this), 500L);
        return frame;
    }

    private void showTerms() {
        Dialog dialog = new Dialog(requireActivity());
        LinearLayout content = CheckoutViews.column(requireContext());
        CheckoutViews.text(content, "The bank charges the plan's interest on each instalment.");
        CheckoutViews.button(content, "Cancel", new DialogCancelListener(this, dialog));
        CheckoutViews.button(content, "OK", new DialogDismissListener(this, dialog));
        dialog.setContentView(content);
        dialog.show();
    }

    private boolean validNumber() {
        return cardNumber.getText().toString().matches("[0-9]{12,19}");
    }

    private double fee() {
        return com.payumoney.core.g.ia.a(c_2.a().b(), plan.b());
    }


    void setBankLogo(Drawable logo) {
        bankLogo.setImageDrawable(logo);
    }

    void populateViews() {
        title.setText("EMI: " + plan.f());
        blocker.setVisibility(View.GONE);
    }

    void onFieldChanged() {
        payButton.setEnabled(isInitialized && validNumber());
    }

    void showPaymentDetails() {
        detailsPanel.setText("Amount: " + c_2.a().paymentParam.getParams().get("amount") + "\nConvenience fee: " + k.a(fee()));
        detailsPanel.setVisibility(View.VISIBLE);
        detailsToggle.setText("Hide");
    }

    void hidePaymentDetails() {
        detailsPanel.setVisibility(View.GONE);
        detailsToggle.setText("Details");
    }

    private void pay() {
        com.payumoney.core.d.b_2 request = new com.payumoney.core.d.b_2();
        request.i(c_2.a().j());
        request.j("EMI");
        request.a(fee());
        c_2.a().a((CheckoutActivity) requireActivity(), request, false, requireActivity(), "PAYMENT_REQUEST_API_TAG");
    }
}
