/*
 * Holds the login screen's state as three LiveData streams (loading flag, error text and result
 * code) and starts requests through LoginRepositoryImpl. login and sendOtp raise the loading flag;
 * PasswordLoginCallback or LoginOtpCallback then clears it and posts an error or a result code. A
 * successful password login also stores the returned UserProfile for getLoginResult. The static
 * accessors give those callbacks write access to the mutable fields, while the fragment sees only
 * read-only LiveData.
 */
package com.torteria.examhelper.ui.landing.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torteria.examhelper.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel implements LoginContract {

	/**
	 * Set only by PasswordLoginCallback after a successful login, and read by ResultObserver when
	 * the code is 3.
	 */
	private UserProfile loginResult;

	private final LoginRepositoryImpl repository;

	private MutableLiveData<Boolean> loadingState;

	private MutableLiveData<String> errorMessage;

	private MutableLiveData<Integer> resultCode;

	public LoginViewModel(LoginRepositoryImpl loginRepositoryImpl) {
		Intrinsics.checkParameterIsNotNull(loginRepositoryImpl, "repository");
		repository = loginRepositoryImpl;
		loadingState = new MutableLiveData<>();
		errorMessage = new MutableLiveData<>();
		resultCode = new MutableLiveData<>();
	}

	public static final MutableLiveData getErrorMessage(LoginViewModel loginViewModel) {
		return loginViewModel.errorMessage;
	}

	public static final MutableLiveData getResultCode(LoginViewModel loginViewModel) {
		return loginViewModel.resultCode;
	}

	public static final MutableLiveData getLoadingState(LoginViewModel loginViewModel) {
		return loginViewModel.loadingState;
	}

	/**
	 * Throws a NullPointerException until a successful login has stored a profile.
	 */
	public UserProfile getLoginResult() {
		UserProfile result = loginResult;
		if (result == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		return result;
	}

	public LiveData<Boolean> getLoadingStateLiveData() {
		return loadingState;
	}

	public LiveData<Integer> getResultCodeLiveData() {
		return resultCode;
	}

	public static final void setLoginResult(LoginViewModel loginViewModel, UserProfile userProfile) {
		loginViewModel.loginResult = userProfile;
	}

	public LiveData<String> getErrorMessageLiveData() {
		return errorMessage;
	}

	public void login(String phone, String password) {
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		Intrinsics.checkParameterIsNotNull(password, "password");
		// setValue must run on the main thread, so login and sendOtp must be called from it.
		loadingState.setValue(true);
		repository.login(phone, password, new PasswordLoginCallback(this));
	}

	public void sendOtp(String phone) {
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		loadingState.setValue(true);
		repository.sendOtp(phone, new LoginOtpCallback(this));
	}
}
