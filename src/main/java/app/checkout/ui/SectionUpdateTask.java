/*
 * Resets the payment-fragment section named by the holder's tag. Each of the four tags clears its
 * own selections and restores its header text. A null or unknown tag does nothing. The saved-cards
 * and EMI branches also re-decide the pay button: with no selection left, an unchecked wallet box
 * disables payment and resets wallet usage. A checked box recomputes the amounts from the order
 * amount and wallet balance, refreshes the views, and enables payment only if the wallet can cover
 * it.
 */
package app.checkout.ui;

import android.view.View;

import app.R;

class SectionUpdateTask implements Runnable {

    final PaymentFragment.SectionHolder holder;

    SectionUpdateTask(PaymentFragment.SectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.sectionTag != null) {
            // Tags are compared case-sensitively, so "saved_Cards" must match exactly.
            if (holder.sectionTag.equals("saved_Cards")) {

                holder.owner.refreshSavedCards();
                // The pay button is re-evaluated only when no saved card is selected; an existing
                // selection leaves it untouched.
                if (!holder.owner.hasSavedCardSelection()) {
                    if (!holder.owner.useWalletCheckBox.isChecked()) {
                        holder.owner.disablePayButton();
                        holder.owner.resetWalletUsage();
                    } else {
                        // amount must parse as a double, or parseDouble throws
                        // NumberFormatException and the rest of this branch is skipped.
                        holder.owner.updateAmounts(Double.parseDouble(holder.owner.amount), com.payumoney.core.g.ia.a(holder.owner.walletInfo.getBalance()));
                        holder.owner.refreshPaymentViews();
                        if (holder.owner.canPayWithWallet()) {
                            holder.owner.enablePayButton();
                        } else {
                            holder.owner.disablePayButton();
                        }
                    }
                }

            } else if (holder.sectionTag.equals("saved_banks")) {
                // Position -1 clears the adapter's selection. The list is hidden only if it was
                // visible, but the bank selection is reset in every case.
                if (holder.owner.bankListView.getVisibility() == View.VISIBLE) {
                    holder.owner.bankAdapter.setSelectedPosition(-1);
                    holder.owner.bankAdapter.notifySelectionChanged();
                    holder.owner.bankListView.setVisibility(View.GONE);
                }
                holder.owner.resetBankSelection();
                holder.owner.netBankingHeader.setText(holder.owner.getString(R.string.label_netBanking_header));

            } else if (holder.sectionTag.equals("third_party_wallets_section")) {
                holder.owner.resetBankSelection();
                holder.owner.walletsHeader.setText(holder.owner.getString(R.string.label_third_party_wallets_header));

            } else if (holder.sectionTag.equals("emi_section")) {
                // Resetting happens only when the EMI section is expanded. The header is restored
                // even when it is collapsed.
                if (!holder.owner.emiSection.isCollapsed()) {
                    holder.owner.resetEmiSection();
                    if (!holder.owner.hasEmiSelection()) {
                        if (!holder.owner.useWalletCheckBox.isChecked()) {
                            holder.owner.disablePayButton();
                            holder.owner.resetWalletUsage();
                        } else {
                            // Same recomputation as in the saved-cards branch; the same parse rule
                            // applies to amount.
                            holder.owner.updateAmounts(Double.parseDouble(holder.owner.amount), com.payumoney.core.g.ia.a(holder.owner.walletInfo.getBalance()));
                            holder.owner.refreshPaymentViews();
                            if (holder.owner.canPayWithWallet()) {
                                holder.owner.enablePayButton();
                            } else {
                                holder.owner.disablePayButton();
                            }
                        }
                    }
                }
                holder.owner.emiHeader.setText(holder.owner.getString(R.string.label_emi_header));

            } else if (holder.sectionTag.equals("upi_section")) {
                // Clears both the EMI and the bank selections before restoring the UPI header.
                holder.owner.resetEmiSection();
                holder.owner.resetBankSelection();
                holder.owner.upiHeader.setText(holder.owner.getString(R.string.label_upi_header));
            }
        }
    }
}
