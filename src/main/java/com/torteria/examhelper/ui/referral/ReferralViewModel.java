package com.torteria.examhelper.ui.referral;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s;

import com.torteria.examhelper.model.ReferralResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the screen state: loading, message, referral and share URI. Mutable holders stay private
 * and are exposed only as LiveData through the getters.
 */
public final class ReferralViewModel extends ViewModel implements ReferralViewModelContract {
    private final s<Boolean> loadingData;
    private final s<String> messageData;
    private final s<ReferralResponse> referralData;
    private final ReferralRepositoryImpl referralRepository;
    private final s<Uri> shareUriData;

    public LiveData<String> getMessage() {
        return this.messageData;
    }

    public LiveData<ReferralResponse> getReferral() {
        return this.referralData;
    }

    public LiveData<Uri> getShareUri() {
        return this.shareUriData;
    }

    public LiveData<Boolean> getLoading() {
        return this.loadingData;
    }

    public void loadReferral() {
        // Loading is raised before the request, and ReferralLinkCallback lowers it on every
        // outcome.
        this.loadingData.a(true);
        this.referralRepository.fetchReferral(new ReferralLinkCallback(this));
    }

    public void shareReferral() {
        // Loading stays true until one of the two listeners attached below runs.
        this.loadingData.a(true);
        c.d.d.c.b_2 dynamicLinkBuilder = c.d.d.c.c_2.b().a();
        StringBuilder sb = new StringBuilder();
        sb.append("https://referral.example/");
        ReferralResponse value = getReferral().a();
        // The link path ends in the referral code currently held by the view model.
        sb.append(value != null ? value.getReferralCode() : null);
        dynamicLinkBuilder.a(Uri.parse(sb.toString()));
        dynamicLinkBuilder.a("https://links.example");
        dynamicLinkBuilder.a(new c.d.d.c.a_2.a_3().a());
        dynamicLinkBuilder.a().addOnSuccessListener(new DynamicLinkSuccessListener(this)).addOnFailureListener(new DynamicLinkFailureListener(this));
    }

    public ReferralViewModel(ReferralRepositoryImpl referralRepository) {
        Intrinsics.b(referralRepository, "referralRepository");
        this.referralRepository = referralRepository;
        this.loadingData = new s<>();
        this.messageData = new s<>();
        this.referralData = new s<>();
        this.shareUriData = new s<>();
    }

    /**
     * Static accessors let the callback and listener classes write to the private holders.
     */
    public static final s getMessageData(ReferralViewModel referralViewModel) {
        return referralViewModel.messageData;
    }

    public static final s getReferralData(ReferralViewModel referralViewModel) {
        return referralViewModel.referralData;
    }

    public static final s getShareUriData(ReferralViewModel referralViewModel) {
        return referralViewModel.shareUriData;
    }

    public static final s getLoadingData(ReferralViewModel referralViewModel) {
        return referralViewModel.loadingData;
    }
}
