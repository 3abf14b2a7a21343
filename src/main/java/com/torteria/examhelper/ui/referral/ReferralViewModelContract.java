/*
 * Declares no methods; ReferralViewModel implements it without adding anything to satisfy it.
 */
package com.torteria.examhelper.ui.referral;

public interface ReferralViewModelContract {
}
