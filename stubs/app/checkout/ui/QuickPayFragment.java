package app.checkout.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payumoney.core.c_2;
import com.payumoney.sdkui.ui.utils.k;

/**
 * Stand-in for the PayUmoney SDK's wallet quick-pay screen (SDK not served by Maven Central): the
 * amount the wallet pays, then the one-time password that confirms it, read from the SMS while
 * this screen waits for it. No SMS is sent from here; the code goes with the payment, which the
 * session answers like every payment. Members as the pieces of this package use them.
 */
public class QuickPayFragment extends Fragment {
    View amountInput, quickPayButton, detailsPanel, detailsContainer;
    TextView payButton, detailsToggle;
    EditText otpInput;
    BroadcastReceiver smsReceiver;
    String paymentReference;
    private View otpGroup, progress;
    private TextView detailsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        LinearLayout root = CheckoutViews.add(frame, CheckoutViews.column(requireContext()));
        LinearLayout summary = CheckoutViews.add(root, CheckoutViews.column(requireContext()));
        detailsContainer = summary;
        CheckoutViews.text(summary, "Pay from your PayUmoney wallet (show fee details)").setOnClickListener(new ShowPanelClickListener(this));
        detailsToggle = CheckoutViews.text(summary, "Details");
        detailsToggle.setOnClickListener(new TogglePaymentDetailsListener(this));
        LinearLayout panel = CheckoutViews.add(summary, CheckoutViews.column(requireContext()));
        detailsPanel = panel;
        detailsText = CheckoutViews.text(panel, "");
        CheckoutViews.text(panel, "Close").setOnClickListener(new HidePaymentDetailsClickListener(this));
        panel.setVisibility(View.GONE);

        EditText amountField = CheckoutViews.edit(root, "Amount", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput = amountField;
        quickPayButton = CheckoutViews.button(root, "", v -> sendOtp());
        amountField.addTextChangedListener(new AmountTextWatcher(this));
        amountField.setText(k.a(payable()));

        LinearLayout otp = CheckoutViews.add(root, CheckoutViews.column(requireContext()));
        otpGroup = otp;
        otpInput = CheckoutViews.edit(otp, "One-time password", InputType.TYPE_CLASS_NUMBER);
        otpInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        otpInput.setOnEditorActionListener(new SubmitOnEnterListener(this));
        payButton = CheckoutViews.button(otp, "Verify and pay", v -> {
            verifyOtp(paymentReference, otpInput.getText().toString().trim());
            showProgress();
        });
        payButton.setEnabled(false);
        otp.setVisibility(View.GONE);

        ProgressBar bar = new ProgressBar(requireContext());
        bar.setBackgroundColor(Color.argb(96, 0, 0, 0));
        bar.setOnTouchListener(new SheetTouchBlocker(this));
        frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progress = bar;
        bar.setVisibility(View.GONE);
        return frame;
    }

    private double payable() {
        return Double.parseDouble(c_2.a().paymentParam.getParams().get("amount")) + com.payumoney.core.g.ia.a(c_2.a().b());
    }

    /** The OTP screen: waits for the SMS with the code; pay becomes possible a moment later. */
    private void sendOtp() {
        paymentReference = c_2.a().j();
        otpGroup.setVisibility(View.VISIBLE);
        if (smsReceiver == null) {
            smsReceiver = new OtpSmsReceiver(this);
            IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            if (Build.VERSION.SDK_INT >= 33) {
                requireActivity().registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                requireActivity().registerReceiver(smsReceiver, filter);
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new EnablePayButtonTask(this), 1000L);
    }

    @Override
    public void onStop() {
        if (smsReceiver != null) {
            requireActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        super.onStop();
    }

    void resetInputState(View input) {
        ((EditText) input).setError(null);
    }

    void setButtonState(View button, boolean enabled, int textRes, int alpha) {
        button.setEnabled(enabled);
        ((TextView) button).setText(textRes);
        button.setAlpha(alpha / 255f);
    }

    void showPaymentDetails() {
        detailsText.setText("Amount: " + ((EditText) amountInput).getText() + "\nConvenience fee: " + k.a(com.payumoney.core.g.ia.a(c_2.a().b())));
        detailsPanel.setVisibility(View.VISIBLE);
        detailsToggle.setText("Hide");
    }

    void hidePaymentDetails() {
        detailsPanel.setVisibility(View.GONE);
        detailsToggle.setText("Details");
        detailsToggle.setVisibility(View.VISIBLE);
    }

    /**
     * In this stub the otp argument is never put on the request, so the code typed in is not
     * checked and only the reference and "WALLET" go with the payment; the PayUmoney SDK sends the
     * one-time password to be verified.
     */
    void verifyOtp(String reference, String otp) {
        com.payumoney.core.d.b_2 request = new com.payumoney.core.d.b_2();
        request.i(reference);
        request.j("WALLET");
        c_2.a().a((CheckoutActivity) requireActivity(), request, false, requireActivity(), "VERIFY_OTP_API_TAG");
    }

    void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }
}
