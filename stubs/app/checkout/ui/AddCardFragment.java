package app.checkout.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payumoney.core.c_2;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.core.entity.o;
import com.payumoney.core.g.ia;
import com.payumoney.graphics.LogoLoader;
import com.payumoney.sdkui.ui.utils.k;

/**
 * Stand-in for the PayUmoney SDK's add-a-card screen (SDK not served by Maven Central): card number
 * and CVV (done on the CVV submits), the card's logo, fee details, CVV help. A card paid with is
 * kept among the saved cards when the checkout's save box was ticked. Members as the pieces of
 * this package use them.
 */
public class AddCardFragment extends Fragment implements c_2.PaymentListener {
    TextView detailsToggle;
    View cardNumberError, inputField, errorText;
    String cardType;
    /** The checkout's "save the cards I add". */
    boolean saveCard;
    private ImageView cardImage;
    private EditText cardNumber, cvv;
    private CheckBox debitCard;
    private TextView detailsPanel;
    private Button payButton;
    private View blocker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        LinearLayout root = CheckoutViews.add(frame, CheckoutViews.column(requireContext()));
        cardImage = CheckoutViews.add(root, new ImageView(requireContext()));
        LogoLoader.load(requireContext(), app.R.drawable.checkout_logo, new CardImageLoadListener(this));
        detailsToggle = CheckoutViews.text(root, "Details");
        detailsToggle.setOnClickListener(new AddCardDetailsToggleListener(this));
        detailsPanel = CheckoutViews.text(root, "");
        detailsPanel.setVisibility(View.GONE);

        cardNumber = CheckoutViews.edit(root, "Card number", InputType.TYPE_CLASS_NUMBER);
        cardNumber.addTextChangedListener(new CardNumberWatcher(this));
        cardNumberError = CheckoutViews.text(root, "Enter a valid card number");
        cardNumberError.setVisibility(View.INVISIBLE);
        cardNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !validNumber()) {
                cardNumberError.setVisibility(View.VISIBLE);
            }
        });
        debitCard = CheckoutViews.add(root, new CheckBox(requireContext()));
        debitCard.setText("Debit card");

        cvv = CheckoutViews.edit(root, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputField = cvv;
        cvv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        cvv.setOnEditorActionListener(new DoneActionListener(this));
        cvv.addTextChangedListener(new FieldValidationWatcher(this));
        errorText = CheckoutViews.text(root, "Enter a valid CVV");
        errorText.setVisibility(View.INVISIBLE);
        cvv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && hasInvalidInput() && cvv.length() > 0) {
                errorText.setVisibility(View.VISIBLE);
            }
        });
        CheckoutViews.text(root, "What is CVV?").setOnClickListener(v -> showCvvHelp());
        payButton = CheckoutViews.button(root, "Pay", v -> submit());
        payButton.setEnabled(false);

        blocker = new View(requireContext());
        blocker.setBackgroundColor(Color.argb(96, 0, 0, 0));
        blocker.setOnTouchListener(new ConsumeTouchListener(this));
        frame.addView(blocker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blocker.setVisibility(View.GONE);
        return frame;
    }

    private void showCvvHelp() {
        Dialog dialog = new Dialog(requireActivity());
        LinearLayout content = CheckoutViews.column(requireContext());
        CheckoutViews.text(content, "The CVV is the 3-digit number on the back of the card (4 digits on the front of AMEX cards).");
        CheckoutViews.button(content, "Cancel", new AddCardDialogCancelListener(this, dialog));
        CheckoutViews.button(content, "OK", new AddCardDialogDismissListener(this, dialog));
        dialog.setContentView(content);
        dialog.show();
    }

    private boolean validNumber() {
        return cardNumber.getText().toString().matches("[0-9]{12,19}");
    }

    private String pg() {
        return debitCard.isChecked() ? "DC" : "CC";
    }

    static void setCardImage(AddCardFragment fragment, Drawable image) {
        fragment.cardImage.setImageDrawable(image);
    }

    /** AMEX numbers start with 34 or 37 and have a 4-digit CVV. */
    boolean hasInvalidInput() {
        String number = cardNumber.getText().toString();
        cardType = number.startsWith("34") || number.startsWith("37") ? "AMEX" : "CARD";
        return !validNumber() || !ia.a(cvv.getText().toString(), cardType);
    }

    void onInputInvalid() {
        payButton.setEnabled(false);
    }

    void onInputValid() {
        payButton.setEnabled(true);
    }

    void showPaymentDetails() {
        double fee = "DC".equals(pg()) ? ia.b(c_2.a().b(), null, false, null) : ia.a(c_2.a().b(), null, false, null);
        detailsPanel.setText("Amount: " + c_2.a().paymentParam.getParams().get("amount") + "\nConvenience fee: " + k.a(fee));
        detailsPanel.setVisibility(View.VISIBLE);
        detailsToggle.setText("Hide");
    }

    void hidePaymentDetails() {
        detailsPanel.setVisibility(View.GONE);
        detailsToggle.setText("Details");
    }

    void submit() {
        blocker.setVisibility(View.VISIBLE);
        com.payumoney.core.d.b_2 request = new com.payumoney.core.d.b_2();
        request.i(c_2.a().j());
        request.j(pg());
        c_2.a().a(this, request, false, requireActivity(), "PAYMENT_REQUEST_API_TAG");
    }

    @Override
    public void onPaymentSuccess(TransactionResponse response) {
        if (saveCard) {
            String number = cardNumber.getText().toString();
            c_2.a().savedCards.add(new o("card-" + number.hashCode(), "Card ending " + number.substring(number.length() - 4), pg(), 0));
        }
        ((CheckoutActivity) requireActivity()).onPaymentSuccess(response);
    }

    @Override
    public void onPaymentFailure(TransactionResponse response) {
        ((CheckoutActivity) requireActivity()).onPaymentFailure(response);
    }
}
