/*
 * Holds the state of the OTP-based sign-up and password-reset screen. resetPassword and signUp
 * check their required arguments, set loading to true and pass the request to
 * RegisterRepositoryImpl together with a callback built around this ViewModel. The screen observes
 * the loading, message and status-code LiveData, while the static accessors give those callbacks
 * write access to the same objects and a way to store the resulting user. getUser works only after
 * a user has been stored, and getReferral asks the repository directly.
 */
package com.torteria.examhelper.ui.landing.otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torteria.examhelper.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpViewModel extends ViewModel
        implements SignUpContract {
    /**
     * Used for both network operations and for the stored referral; it is set once in the
     * constructor.
     */
    private final RegisterRepositoryImpl repository;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<String> message;
    private MutableLiveData<Integer> statusCode;
    /**
     * Null until setUser or access$setUser$p stores a profile, so getUser must be called only
     * after that.
     */
    private UserProfile user;

    /**
     * The getters return the same MutableLiveData objects typed as LiveData, so observers can read
     * them but not set them, while the callbacks write through the static accessors.
     */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Integer> getStatusCode() {
        return statusCode;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public void resetPassword(String otp, String phone, String pass) {
        // Each check throws at once on a null argument, before loading is raised, so a rejected
        // call leaves no progress state behind.
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(pass, "password");
        // Raised before the request so the UI can show progress; LiveData.setValue requires the
        // main thread, so both request methods must be called from it.
        loading.setValue(true);
        repository.resetPassword(otp, phone, pass, new ResetPasswordCallback(this));
    }

    public void signUp(String otp, String phone, String name, String email, String password, String referral, String deviceId) {
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        loading.setValue(true);
        // The repository takes phone before name, with referral and deviceId last. Unlike the other
        // arguments, these two never pass through Intrinsics.checkParameterIsNotNull.
        repository.register(otp, phone, name, email, password, new RegisterCallback(this), referral, deviceId);
    }

    /**
     * Never returns null. While user is unset, control reaches throw null, giving a
     * NullPointerException, unless Intrinsics.throwNpe() throws first.
     */
    public UserProfile getUser() {
        UserProfile u = user;
        if (u != null)
            return u;
        else
            Intrinsics.throwNpe();

        throw null;
    }

    /**
     * Read from the repository on each call; the ViewModel keeps no copy.
     */
    public String getReferral() {
        return repository.getReferral();
    }

    /**
     * Returns the mutable object itself, so the caller can change what observers of the public
     * getters receive.
     */
    public static final MutableLiveData access$getMessage$p(SignUpViewModel viewModel) {
        return viewModel.message;
    }

    public static final MutableLiveData access$getStatusCode$p(SignUpViewModel viewModel) {
        return viewModel.statusCode;
    }

    public static final MutableLiveData access$getLoading$p(SignUpViewModel viewModel) {
        return viewModel.loading;
    }

    public static final void access$setUser$p(SignUpViewModel viewModel, UserProfile userProfile) {
        viewModel.user = userProfile;
    }

    /**
     * The names the callbacks use for the access$ methods above.
     */
    public static final MutableLiveData getMessageLiveData(SignUpViewModel viewModel) {
        return access$getMessage$p(viewModel);
    }

    public static final MutableLiveData getStatusCodeLiveData(SignUpViewModel viewModel) {
        return access$getStatusCode$p(viewModel);
    }

    public static final MutableLiveData getLoadingLiveData(SignUpViewModel viewModel) {
        return access$getLoading$p(viewModel);
    }

    public static final void setUser(SignUpViewModel viewModel, UserProfile userProfile) {
        access$setUser$p(viewModel, userProfile);
    }

    public SignUpViewModel(RegisterRepositoryImpl repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;

        // All three LiveData objects are created here, so the getters never return null; each
        // holds no value until it is first set.
        loading = new MutableLiveData<>();
        message = new MutableLiveData<>();
        statusCode = new MutableLiveData<>();
    }

}
