/*
 * Server reply that adds a referral code, an integer count from total_pending_count and a rules
 * string to the shared error flag and message. The count is zero when the key is absent.
 */
package com.torteria.examhelper.model;

import com.google.gson.annotations.SerializedName;

public final class ReferralResponse extends ApiResponse {

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("total_pending_count")
    private int totalPendingCount;

    @SerializedName("rules")
    private String rules;

    public final String getReferralCode() {
        return referralCode;
    }

    public final String getRules() {
        return rules;
    }

    public final int getTotalPendingCount() {
        return totalPendingCount;
    }
}
