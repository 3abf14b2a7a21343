/*
 * Holds the referral screen state as four LiveData streams and runs two asynchronous jobs.
 * loadReferral fetches referral details through the repository, and shareReferral builds a
 * Firebase short dynamic link from the loaded referral code. Callbacks and listeners in this
 * package write results back through the static accessors, while the activity observes the
 * read-only getters. shareReferral does nothing until loadReferral has delivered a referral.
 */
package com.torteria.examhelper.ui.referral;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.torteria.examhelper.model.ReferralResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralViewModel extends ViewModel implements ReferralViewModelContract {
    /**
     * Set to true when a request starts and back to false by the success and failure handlers;
     * ProgressObserver shows or dismisses the dialog from it.
     */
    private final MutableLiveData<Boolean> loadingData;
    private final MutableLiveData<String> messageData;
    private final MutableLiveData<ReferralResponse> referralData;
    private final ReferralRepositoryImpl referralRepository;
    private final MutableLiveData<Uri> shareUriData;

    /**
     * The getters expose read-only LiveData views of these same objects; writes go through the
     * static accessors further down.
     */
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
        // Loading is raised before the request, and ReferralDetailsCallback lowers it on every
        // outcome.
        this.loadingData.setValue(true);
        this.referralRepository.fetchReferral(new ReferralDetailsCallback(this));
    }

    /**
     * Builds the deep link as the fixed base URL with the referral code appended after its
     * trailing slash, so code ABC12 becomes the last path segment. It sets the domain prefix and
     * default Android parameters, then asks Firebase for a short link.
     */
    public void shareReferral() {
        // Like copying the code, sharing waits for the referral details to load.
        if (getReferral().getValue() == null) return;
        this.loadingData.setValue(true);
        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        StringBuilder sb = new StringBuilder();
        sb.append("https://referral.example/");
        ReferralResponse value = getReferral().getValue();
        sb.append(value != null ? value.getReferralCode() : null);
        dynamicLinkBuilder.setLink(Uri.parse(sb.toString()));
        dynamicLinkBuilder.setDomainUriPrefix("https://links.example");
        dynamicLinkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        // Task listeners registered without an executor run on the main thread, so the two
        // listeners can call setValue on the LiveData.
        dynamicLinkBuilder.buildShortDynamicLink().addOnSuccessListener(new DynamicLinkSuccessListener(this)).addOnFailureListener(new DynamicLinkFailureListener(this));
    }

    /**
     * All four LiveData start without a value, so getReferral().getValue() is null and
     * shareReferral returns early until a referral has loaded.
     */
    public ReferralViewModel(ReferralRepositoryImpl referralRepository) {
        Intrinsics.checkParameterIsNotNull(referralRepository, "referralRepository");
        this.referralRepository = referralRepository;
        this.loadingData = new MutableLiveData<>();
        this.messageData = new MutableLiveData<>();
        this.referralData = new MutableLiveData<>();
        this.shareUriData = new MutableLiveData<>();
    }

    /**
     * Public static accessors through which the package's listeners and callbacks write the
     * private mutable LiveData.
     */
    public static final MutableLiveData getMessageData(ReferralViewModel referralViewModel) {
        return referralViewModel.messageData;
    }

    public static final MutableLiveData getReferralData(ReferralViewModel referralViewModel) {
        return referralViewModel.referralData;
    }

    public static final MutableLiveData getShareUriData(ReferralViewModel referralViewModel) {
        return referralViewModel.shareUriData;
    }

    public static final MutableLiveData getLoadingData(ReferralViewModel referralViewModel) {
        return referralViewModel.loadingData;
    }
}
