/*
 * Declares no methods; ReferralViewModel holds ReferralRepositoryImpl directly to fetch referral
 * data.
 */
package com.torteria.examhelper.ui.referral;

public interface ReferralRepository {
}
