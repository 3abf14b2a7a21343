/*
 * Recomputes the checkout amount for the payment section named by the owner's sectionName, matched
 * without regard to case. Each of the five section branches reads and writes shared
 * PaymentFragment state: the selected card, bank, EMI or wallet, walletCheckBox, amountText and
 * payableAmount. Most branches pass the parsed amountText and a value from ia to
 * updatePayableAmount when something is selected. Otherwise they fall back to resetPayableAmount,
 * set payableAmount from amountText and call applyAmount. The auto-pay block after the branches
 * then picks owner.finishSection, owner.applyRemainingAmount, or neither.
 */
package app.checkout.ui;

import android.text.TextUtils;

import com.payumoney.core.b_2;
import com.payumoney.core.g.ia;
import com.payumoney.sdkui.ui.utils.k;

import app.R;

class PaymentSectionUpdateTask implements Runnable {
    final PaymentFragment.SectionUpdate owner;

    PaymentSectionUpdateTask(PaymentFragment.SectionUpdate owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A null sectionName skips everything, including the closing calls to finishSection and
        // applyRemainingAmount.
        if (owner.sectionName != null) {
            if (owner.sectionName.equalsIgnoreCase("saved_Cards")) {
                owner.fragment.refreshSavedSection();
                owner.fragment.resetAmountState();

                // Falls back to the first saved card only when all of these hold: no card is
                // selected, the list is non-null and non-empty, and cardsPending is false. With
                // two saved cards and no selection, index 0 becomes selectedCard.
                if (owner.fragment.selectedCard == null
                        && owner.fragment.savedCards != null
                        && owner.fragment.savedCards.size() > 0
                        && !owner.fragment.cardsPending) {
                    owner.fragment.selectedCard = owner.fragment.savedCards.get(0);
                }

                double newAmount;
                if (owner.fragment.selectedCard != null) {
                    String token = PaymentFragment.getCardToken(owner.fragment, owner.fragment.selectedCard);
                    String cardType = PaymentFragment.getCardType(owner.fragment, owner.fragment.selectedCard);
                    // A card whose getCardType value matches "dc" in any case goes to ia.b, and
                    // any other type goes to ia.a. Each call gets the request's b(), the card
                    // token, the wallet box state and a null last argument. getCardType must not
                    // return null here, since equalsIgnoreCase is called on its result.
                    if (cardType.equalsIgnoreCase("dc")) {
                        newAmount = ia.b(
                                owner.fragment.paymentRequest.b(),
                                token,
                                owner.fragment.walletCheckBox.isChecked(),
                                null);
                    } else {
                        newAmount = ia.a(
                                owner.fragment.paymentRequest.b(),
                                token,
                                owner.fragment.walletCheckBox.isChecked(),
                                null);
                    }
                    // Double.parseDouble throws on a null or non-numeric amountText. amountText
                    // must therefore hold a plain number such as "499.00" whenever this task runs,
                    // in every branch.
                    owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                    owner.fragment.updateAmountDisplay();
                } else if (owner.fragment.walletCheckBox.isChecked()) {
                    newAmount = ia.a(owner.fragment.paymentRequest.b());
                    owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                } else {
                    // With neither a card nor the wallet, payableAmount falls back to the parsed
                    // amountText, so "250" gives 250.0, which then goes to applyAmount.
                    owner.fragment.resetPayableAmount();
                    owner.fragment.payableAmount = Double.parseDouble(owner.fragment.amountText);
                    owner.fragment.applyAmount(owner.fragment.payableAmount);
                }
            } else if (owner.sectionName.equalsIgnoreCase("saved_banks")) {
                owner.fragment.refreshSavedSection();
                owner.fragment.hidePaymentDetails();

                double newAmount;
                // The detail panel is already hidden at this point. With a bank selected, ia.b
                // gets the request's b(), the bank's b() and the wallet box state.
                if (owner.fragment.selectedBank != null) {
                    owner.fragment.resetAmountState();
                    newAmount = ia.b(
                            owner.fragment.paymentRequest.b(),
                            owner.fragment.selectedBank.b(),
                            owner.fragment.walletCheckBox.isChecked());
                    owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                    owner.fragment.updateAmountDisplay();
                } else {
                    if (owner.fragment.walletCheckBox.isChecked()) {
                        newAmount = ia.a(owner.fragment.paymentRequest.b());
                        owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                    } else {
                        owner.fragment.resetPayableAmount();
                        owner.fragment.payableAmount = Double.parseDouble(owner.fragment.amountText);
                        owner.fragment.applyAmount(owner.fragment.payableAmount);
                    }
                    // clearSectionState runs only when no bank is selected, and only after the
                    // amount has been set.
                    owner.fragment.clearSectionState();
                }
            } else if (owner.sectionName.equalsIgnoreCase("emi_section")) {
                double newAmount;
                // Unchecking the wallet box here fires the box's checked-change listener, if one
                // is set, before this branch computes its own amount.
                if (owner.fragment.walletCheckBox.isChecked()) {
                    owner.fragment.walletCheckBox.setChecked(false);
                }
                owner.fragment.resetSectionViews();
                owner.fragment.hidePaymentDetails();
                if (owner.fragment.selectedEmi != null) {
                    owner.fragment.resetAmountState();
                    newAmount = ia.a(owner.fragment.paymentRequest.b(), owner.fragment.selectedEmi.b());
                    owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                    owner.fragment.updateAmountDisplay();
                } else {
                    owner.fragment.resetPayableAmount();
                    owner.fragment.payableAmount = Double.parseDouble(owner.fragment.amountText);
                    owner.fragment.applyAmount(owner.fragment.payableAmount);
                    owner.fragment.clearSectionState();
                }
                // The label is set after both paths, using payableAmount as it stands at that
                // point, passed through k.a into R.string.label_emi_rs.
                owner.fragment.emiLabel.setText(owner.fragment.getString(R.string.label_emi_rs, k.a(owner.fragment.payableAmount)));
            } else if (owner.sectionName.equalsIgnoreCase("upi_section")) {
                double newAmount;
                if (owner.fragment.walletCheckBox.isChecked()) {
                    owner.fragment.walletCheckBox.setChecked(false);
                }
                // A missing or whitespace-only UPI id clears the section state, and a filled one
                // resets the amount state instead. Either way, the amount is then computed by ia.c
                // with b_2.k.
                if (owner.fragment.upiIdInput == null || TextUtils.isEmpty(owner.fragment.upiIdInput.getText().toString().trim())) {
                    owner.fragment.clearSectionState();
                } else {
                    owner.fragment.resetAmountState();
                }
                owner.fragment.resetSectionViews();
                newAmount = ia.c(owner.fragment.paymentRequest.b(), b_2.k);
                owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                owner.fragment.updateAmountDisplay();
                owner.fragment.upiLabel.setText(owner.fragment.getString(R.string.label_upi_rs, k.a(owner.fragment.payableAmount)));
            } else if (owner.sectionName.equalsIgnoreCase("third_party_wallets_section")) {
                double newAmount;
                // Unlike EMI, this branch hides the details and refreshes the saved section before
                // unchecking the wallet box. Its amount comes from ia.b with the selected wallet's
                // b().
                owner.fragment.hidePaymentDetails();
                owner.fragment.refreshSavedSection();
                if (owner.fragment.walletCheckBox.isChecked()) {
                    owner.fragment.walletCheckBox.setChecked(false);
                }
                if (owner.fragment.selectedWallet != null) {
                    owner.fragment.resetAmountState();
                    newAmount = ia.b(owner.fragment.paymentRequest.b(), owner.fragment.selectedWallet.b());
                    owner.fragment.updatePayableAmount(Double.parseDouble(owner.fragment.amountText), newAmount);
                    owner.fragment.updateAmountDisplay();
                } else {
                    owner.fragment.resetPayableAmount();
                    owner.fragment.payableAmount = Double.parseDouble(owner.fragment.amountText);
                    owner.fragment.applyAmount(owner.fragment.payableAmount);
                    owner.fragment.clearSectionState();
                }
            }

            // With auto-pay, a checked wallet either gets unchecked for the selected section or covers part of the amount
            if (owner.fragment.autoPayEnabled) {
                // When the wallet box is checked and enabled, the box is unchecked after
                // sectionState.a() only for the five named sections. Any other name leaves it
                // checked, and both cases finish and return here.
                if (owner.fragment.walletCheckBox.isChecked() && owner.fragment.isWalletEnabled()) {
                    if (owner.sectionName.equalsIgnoreCase("saved_Cards")
                            || owner.sectionName.equalsIgnoreCase("saved_banks")
                            || owner.sectionName.equalsIgnoreCase("third_party_wallets_section")
                            || owner.sectionName.equalsIgnoreCase("emi_section")
                            || owner.sectionName.equalsIgnoreCase("upi_section")) {
                        owner.fragment.sectionState.a();
                        owner.fragment.walletCheckBox.setChecked(false);
                    }
                    owner.finishSection();
                    return;
                }
                if (owner.fragment.walletCheckBox.isChecked()) {
                    // A remainingAmount of zero or less leads to neither finishSection nor
                    // applyRemainingAmount.
                    if (Double.compare(owner.fragment.remainingAmount, 0.0) > 0) {
                        // A non-zero balance is subtracted from payableAmount. For example,
                        // payableAmount 800.0 with a balance of 300.0 sets remainingAmount to
                        // 500.0 before applyRemainingAmount, while a zero balance finishes
                        // instead.
                        if (owner.fragment.walletBalance.a() != 0.0) {
                            owner.fragment.remainingAmount = owner.fragment.payableAmount - owner.fragment.walletBalance.a();
                            owner.applyRemainingAmount();
                        } else {
                            owner.finishSection();
                        }
                    }
                } else {
                    owner.finishSection();
                }
            } else {
                // Without auto-pay, finishSection follows whichever branch ran, even when no
                // branch matched the name.
                owner.finishSection();
            }
        }
    }
}
