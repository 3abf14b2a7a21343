/*
 * Holds the phone screen's three live data streams, loading, error text and navigation code, and
 * starts the phone check through the repository. requestOtp raises loading and passes a
 * LoginCallback, which later writes results into these same fields. The fragment observes only the
 * read-only LiveData views.
 */
package com.torteria.examhelper.ui.landing.phone;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel implements LoginContract {

    private MutableLiveData<Boolean> loadingState;
    private MutableLiveData<String> errorMessage;
    private MutableLiveData<Integer> navigationEvent;

    private final PhoneRepositoryImpl repository;

    /**
     * These static accessors let LoginCallback, a separate class, reach the mutable fields that
     * the public getters expose only as LiveData.
     */
    public static final MutableLiveData<String> errorOf(LoginViewModel loginViewModel) {
        return loginViewModel.errorMessage;
    }

    public static final MutableLiveData<Integer> navigationOf(LoginViewModel loginViewModel) {
        return loginViewModel.navigationEvent;
    }

    public static final MutableLiveData<Boolean> loadingOf(LoginViewModel loginViewModel) {
        return loginViewModel.loadingState;
    }

    public LoginViewModel(PhoneRepositoryImpl repositoryImpl) {
        Intrinsics.checkParameterIsNotNull(repositoryImpl, "repository");
        this.repository = repositoryImpl;

        this.loadingState = new MutableLiveData<Boolean>();
        this.errorMessage = new MutableLiveData<String>();
        this.navigationEvent = new MutableLiveData<Integer>();
    }

    public LiveData<Boolean> loadingLiveData() {
        return this.loadingState;
    }

    public LiveData<String> errorLiveData() {
        return this.errorMessage;
    }

    public LiveData<Integer> navigationLiveData() {
        return this.navigationEvent;
    }

    public void requestOtp(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // setValue must run on the main thread, and this is called from a click handler, which
        // runs there.
        loadingState.setValue(true);
        // A new callback is made per request, so two quick taps send two calls and each will clear
        // loading when it finishes.
        repository.sendOtp(phone, new LoginCallback(this));
    }

}
