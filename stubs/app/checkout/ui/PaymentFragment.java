package app.checkout.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.payumoney.core.c_2;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.core.entity.o;
import com.payumoney.sdkui.ui.utils.k;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the PayUmoney SDK's checkout screen (SDK not served by Maven Central): the amount
 * with its fee details, the PayUmoney wallet checkbox, the ways to pay as sections that open and
 * close (saved cards, net banking, wallets, EMI, UPI), pay and log out. It has the members the
 * pieces of this package use and attaches them to its controls. Where the pieces name one member
 * under two names, both reach the same state.
 */
public class PaymentFragment extends PaymentAmountBaseFragment implements c_2.PaymentListener {

    /** An opened section, for PaymentSectionUpdateTask. */
    static class SectionUpdate {
        final PaymentFragment fragment;
        final String sectionName;

        SectionUpdate(PaymentFragment fragment, String sectionName) {
            this.fragment = fragment;
            this.sectionName = sectionName;
        }

        void finishSection() {
            fragment.updateAmountDisplay();
        }

        /** The wallet pays a part: the rest is what the chosen way pays. */
        void applyRemainingAmount() {
            fragment.applyAmount(fragment.remainingAmount);
        }
    }

    /** A closed section, for SectionUpdateTask. */
    static class SectionHolder {
        final PaymentFragment owner;
        final String sectionTag;

        SectionHolder(PaymentFragment owner, String sectionTag) {
            this.owner = owner;
            this.sectionTag = sectionTag;
        }
    }

    /** Told when the PayUmoney user has logged out. */
    interface LogoutListener {
        void f();
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    PaymentSection cardSection, bankSection, walletSection, emiSection, upiSection, sectionState;
    boolean isStopped, isCardVisible, isEmiVisible, walletChecked, autoPayEnabled, cardsPending, saveCard;
    int currentPage, lastSavedCardsPage;
    boolean skipNextScroll;
    LogoutListener logoutListener;
    c_2 paymentRequest, walletInfo;
    CheckBox walletCheckBox, useWalletCheckBox;
    o walletBalance;
    o selectedCard, selectedBank, selectedWallet, selectedEmi;
    List<o> savedCards;
    TextInputLayout upiIdLayout;
    EditText upiIdInput;
    TextView emiLabel, emiHeader, upiLabel, upiHeader, netBankingHeader, walletsHeader, detailsToggle;
    double remainingAmount;
    String amount;
    View bankListView;
    OptionAdapter bankAdapter;
    private OptionAdapter walletAdapter, emiAdapter;
    private PagerAdapter cardsAdapter;
    private TextView amountView, detailsPanel;
    private Button payButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c_2 session = c_2.a();
        paymentRequest = walletInfo = session;
        amountText = amount = session.paymentParam.getParams().get("amount");
        savedCards = session.savedCards;
        walletBalance = new o("WALLET", getString(app.R.string.label_payumoney_wallet), "WALLET", session.walletBalance);
        logoutListener = (LogoutListener) getActivity();

        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout root = CheckoutViews.add(scroll, CheckoutViews.column(requireContext()));
        amountView = CheckoutViews.text(root, "");
        detailsToggle = CheckoutViews.text(root, "Details");
        detailsToggle.setOnClickListener(new SavedCardDetailsToggleListener(this));
        detailsPanel = CheckoutViews.text(root, "");
        detailsPanel.setVisibility(View.GONE);

        walletCheckBox = useWalletCheckBox = CheckoutViews.add(root, new CheckBox(requireContext()));
        walletCheckBox.setText(app.R.string.label_payumoney_wallet);
        walletCheckBox.setOnCheckedChangeListener(new WalletToggleListener(this));
        sectionState = new PaymentSection(this, root, "PayUmoney wallet balance", "payumoney_wallet");
        CheckoutViews.text(sectionState.content, k.a(walletBalance.a()));

        cardSection = new PaymentSection(this, root, "Cards", "saved_Cards");
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(View.generateViewId());
        cardsAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return savedCards.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView card = new TextView(container.getContext());
                card.setText(savedCards.get(position).f() + " (" + savedCards.get(position).d() + ")");
                container.addView(card);
                return card;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        pager.setAdapter(cardsAdapter);
        pager.addOnPageChangeListener(new PagerChangeListener(this));
        pager.addOnPageChangeListener(new SaveCardsPageListener(this));
        cardSection.content.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CheckoutViews.dp(requireContext(), 48)));
        AppCompatCheckBox saveCardBox = CheckoutViews.add(cardSection.content, new AppCompatCheckBox(requireContext()));
        saveCardBox.setText("Save the cards I add");
        saveCardBox.setOnClickListener(new SaveCardCheckListener(this));
        CheckoutViews.button(cardSection.content, "Add a card", v -> {
            AddCardFragment addCard = new AddCardFragment();
            addCard.saveCard = saveCard;
            ((CheckoutActivity) requireActivity()).show(addCard, true);
        });

        bankSection = new PaymentSection(this, root, getString(app.R.string.label_netBanking_header), "saved_banks");
        netBankingHeader = bankSection.header;
        Collections.sort(session.banks, new NameComparator(this));
        bankAdapter = new OptionAdapter(requireContext(), session.banks);
        bankListView = optionList(bankSection, bankAdapter, position -> selectedBank = session.banks.get(position));

        walletSection = new PaymentSection(this, root, getString(app.R.string.label_third_party_wallets_header), "third_party_wallets_section");
        walletsHeader = walletSection.header;
        Collections.sort(session.wallets, new IdComparator(this));
        walletAdapter = new OptionAdapter(requireContext(), session.wallets);
        optionList(walletSection, walletAdapter, position -> selectedWallet = session.wallets.get(position));

        emiSection = new PaymentSection(this, root, getString(app.R.string.label_emi_header), "emi_section");
        emiHeader = emiLabel = emiSection.header;
        Collections.sort(session.emiPlans, new IdComparator(this));
        emiAdapter = new OptionAdapter(requireContext(), session.emiPlans);
        optionList(emiSection, emiAdapter, position -> selectedEmi = session.emiPlans.get(position));

        upiSection = new PaymentSection(this, root, getString(app.R.string.label_upi_header), "upi_section");
        upiHeader = upiLabel = upiSection.header;
        upiIdLayout = CheckoutViews.add(upiSection.content, new TextInputLayout(requireContext()));
        upiIdInput = new TextInputEditText(upiIdLayout.getContext());
        upiIdInput.setHint("UPI ID");
        upiIdInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        upiIdLayout.addView(upiIdInput);
        CheckoutViews.button(upiSection.content, "Verify and pay", v -> {
            String upiId = upiIdInput.getText().toString().trim();
            ProgressDialog dialog = ProgressDialog.show(getActivity(), null, "Verifying...");
            c_2.a().verifyUpiId(upiId, new UpiVerifyCallback(this, dialog, upiId));
        });

        payButton = CheckoutViews.button(root, "", v -> pay());
        CheckoutViews.text(root, "Log out").setOnClickListener(v -> new AlertDialog.Builder(requireActivity())
                .setMessage("Log out of PayUmoney?")
                .setPositiveButton("Log out", new LogoutClickListener(this))
                .setNegativeButton("Cancel", new DialogDismissClickListener(this))
                .show());

        resetPayableAmount();
        clearSectionState();
        return scroll;
    }

    /** Choosing an entry recomputes the amount for its section. */
    private ListView optionList(PaymentSection section, OptionAdapter adapter, OnChosen onChosen) {
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            adapter.notifySelectionChanged();
            onChosen.chosen(position);
            handler.post(new PaymentSectionUpdateTask(new SectionUpdate(this, section.tag)));
        });
        section.content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CheckoutViews.dp(requireContext(), 48) * Math.max(1, adapter.getCount())));
        return list;
    }

    private interface OnChosen {
        void chosen(int position);
    }

    /** 1.5 s after the screen shows, one section opens: saved cards if any, else the first way with entries. */
    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
        Runnable show = !savedCards.isEmpty() ? new ShowCardSectionTask(this)
                : bankAdapter.getCount() > 0 ? new ShowBankSectionTask(this)
                : walletAdapter.getCount() > 0 ? new ShowWalletSectionTask(this)
                : emiAdapter.getCount() > 0 ? new ShowEmiSectionTask(this) : new ShowCardSectionTask(this);
        handler.postDelayed(show, 1500L);
    }

    @Override
    public void onStop() {
        isStopped = true;
        super.onStop();
    }

    void onSectionOpened(PaymentSection section) {
        isCardVisible = section == cardSection || isCardVisible;
        isEmiVisible = section == emiSection || isEmiVisible;
        if (section == bankSection) {
            bankListView.setVisibility(View.VISIBLE);
        }
        handler.post(new PaymentSectionUpdateTask(new SectionUpdate(this, section.tag)));
    }

    void onSectionClosed(PaymentSection section) {
        isCardVisible = section != cardSection && isCardVisible;
        isEmiVisible = section != emiSection && isEmiVisible;
        handler.post(new SectionUpdateTask(new SectionHolder(this, section.tag)));
    }

    /** All by the wallet: its OTP screen; an EMI plan: the card for it; else the chosen way. */
    private void pay() {
        CheckoutActivity activity = (CheckoutActivity) requireActivity();
        if (walletCheckBox.isChecked() && isWalletEnabled()) {
            activity.show(new QuickPayFragment(), true);
        } else if (isEmiSelected() && emiSection.c()) {
            CardPaymentFragment emiCard = new CardPaymentFragment();
            emiCard.plan = selectedEmi;
            activity.show(emiCard, true);
        } else {
            com.payumoney.core.d.b_2 request = new com.payumoney.core.d.b_2();
            request.i(paymentRequest.j());
            request.j(selectedCard != null ? selectedCard.d() : selectedBank != null ? "NB" : selectedWallet != null ? "CASHCARD" : "WALLET");
            request.a(getPaymentDetails());
            c_2.a().a(this, request, false, activity, "PAYMENT_REQUEST_API_TAG");
        }
    }

    @Override
    public void onPaymentSuccess(TransactionResponse response) {
        ((CheckoutActivity) requireActivity()).onPaymentSuccess(response);
    }

    @Override
    public void onPaymentFailure(TransactionResponse response) {
        ((CheckoutActivity) requireActivity()).onPaymentFailure(response);
    }

    @Override
    void onPayableAmountChanged() {
        remainingAmount = payableAmount;
        applyAmount(payableAmount);
    }

    void onPageChanged(int newPage, int oldPage) {
        if (newPage < savedCards.size()) {
            selectedCard = savedCards.get(newPage);
            handler.post(new PaymentSectionUpdateTask(new SectionUpdate(this, cardSection.tag)));
        }
    }

    void showPaymentDetails() {
        detailsPanel.setText("Order amount: " + k.a(Double.parseDouble(amountText)) + "\nConvenience fee: " + k.a(convenienceFee)
                + "\nTotal: " + k.a(payableAmount));
        detailsPanel.setVisibility(View.VISIBLE);
        detailsToggle.setText("Hide");
    }

    void hidePaymentDetails() {
        detailsPanel.setVisibility(View.GONE);
        detailsToggle.setText("Details");
    }

    void applyAmount(double value) {
        payButton.setText("Pay " + k.a(value));
    }

    void updateAmountDisplay() {
        amountView.setText("Amount to pay: " + k.a(payableAmount));
        if (detailsPanel.getVisibility() == View.VISIBLE) {
            showPaymentDetails();
        }
    }

    void refreshPaymentViews() {
        updateAmountDisplay();
    }

    void updateAmounts(double amount, double fee) {
        updatePayableAmount(amount, fee);
    }

    /** Back to the order amount with no fee. */
    void resetPayableAmount() {
        updatePayableAmount(Double.parseDouble(amountText), 0.0);
        updateAmountDisplay();
    }

    void resetWalletUsage() {
        resetPayableAmount();
    }

    void resetAmountState() {
        payButton.setEnabled(true);
    }

    void enablePayButton() {
        resetAmountState();
    }

    void clearSectionState() {
        payButton.setEnabled(false);
    }

    void disablePayButton() {
        clearSectionState();
    }

    /** The wallet alone can pay the whole amount. */
    boolean isWalletEnabled() {
        return walletBalance.a() > 0 && walletBalance.a() >= payableAmount;
    }

    boolean canPayWithWallet() {
        return isWalletEnabled();
    }

    boolean isSavedCardSelected() {
        return selectedCard != null;
    }

    /** A saved card or a bank is chosen. */
    boolean isSavedBankSelected() {
        return selectedCard != null || selectedBank != null;
    }

    boolean hasSavedCardSelection() {
        return isSavedBankSelected();
    }

    boolean isWalletSelected() {
        return selectedWallet != null;
    }

    boolean isEmiSelected() {
        return selectedEmi != null;
    }

    boolean hasEmiSelection() {
        return isEmiSelected();
    }

    /** Forgets the EMI plan chosen. */
    void refreshSavedSection() {
        selectedEmi = null;
        emiAdapter.setSelectedPosition(-1);
        emiAdapter.notifySelectionChanged();
    }

    void resetEmiSection() {
        refreshSavedSection();
    }

    /** Forgets the card, bank and wallet chosen. */
    void resetSectionViews() {
        refreshSavedCards();
        resetBankSelection();
    }

    void refreshSavedCards() {
        selectedCard = null;
        cardsAdapter.notifyDataSetChanged();
    }

    void resetBankSelection() {
        selectedBank = null;
        selectedWallet = null;
        bankAdapter.setSelectedPosition(-1);
        walletAdapter.setSelectedPosition(-1);
        bankAdapter.notifySelectionChanged();
        walletAdapter.notifySelectionChanged();
    }

    void hideCardSection() {
        cardSection.collapse();
    }

    void hideEmiSection() {
        emiSection.collapse();
    }

    void hideBankSection() {
        bankSection.collapse();
    }

    void hideWalletSection() {
        walletSection.collapse();
    }

    void hideUpiSection() {
        upiSection.collapse();
    }

    /** The convenience fee of the chosen way to pay. */
    double getPaymentDetails() {
        return convenienceFee;
    }

    static String getCardToken(PaymentFragment fragment, o card) {
        return card.b();
    }

    static String getCardType(PaymentFragment fragment, o card) {
        return card.d();
    }

    static void setSaveCardChecked(PaymentFragment fragment, boolean checked) {
        fragment.saveCard = checked;
    }
}
