/*
 * Login screen for a user whose phone number is already known, who enters a password or asks for a
 * password reset. onCreateView inflates the data binding, injects the view model factory and
 * obtains LoginViewModel. It then registers the loading, error and result observers and the click
 * listeners. The listener and observer classes in this package reach back into the fragment
 * through its static accessors to read the binding, phone, progress dialog and progress message
 * id. setPhone must be called before the view is created for the number to appear, and the reset
 * flow needs it to be non-null.
 */
package com.torteria.examhelper.ui.landing.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;
import com.torteria.examhelper.application.BindingMarker;
import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.databinding.LoginPasswordBaseBinding;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.ui.ExamBaseFragment;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class LoginFragment extends ExamBaseFragment implements BindingMarker {

	/**
	 * Filled by LoginFragmentMembersInjector during AndroidSupportInjection.inject; it is null
	 * before that.
	 */
	public ViewModelFactory viewModelFactory;

	/**
	 * Set in onCreateView through ViewModelProviders, so the instance is scoped to this fragment
	 * and survives configuration changes.
	 */
	public LoginViewModel loginViewModel;

	/**
	 * Assigned in onCreateView; every read before that throws
	 * UninitializedPropertyAccessException.
	 */
	private LoginPasswordBaseBinding binding;

	/**
	 * Created by LoadingObserver the first time loading turns true, and reused after that.
	 */
	private LoadingDialog progressDialog;

	/**
	 * Phone number shown on screen and sent with OTP requests; set through setPhone and may be
	 * null.
	 */
	private String phone;

	private HashMap viewCache;

	/**
	 * String resource shown in the progress dialog; each listener switches it to the matching text
	 * before it starts a request.
	 */
	private int progressMessageId = R.string.logging_in;

	/**
	 * Wires the login button and the forgot-password link, and copies phone into the phone text
	 * view. The login listener later reads the number back from that view, not from this field.
	 */
	private final void bindListeners() {
		LoginPasswordBaseBinding loginPasswordBaseBinding = this.binding;
		if (loginPasswordBaseBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		loginPasswordBaseBinding.btnLogin.setOnClickListener(new PasswordLoginClickListener(this));
		LoginPasswordBaseBinding loginPasswordBaseBinding2 = this.binding;
		if (loginPasswordBaseBinding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextView textView = loginPasswordBaseBinding2.txtPhone;
		Intrinsics.checkExpressionValueIsNotNull(textView, "binding.txtPhone");
		textView.setText(this.phone);
		LoginPasswordBaseBinding loginPasswordBaseBinding3 = this.binding;
		if (loginPasswordBaseBinding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		loginPasswordBaseBinding3.txtForgotPassword.setOnClickListener(new ForgotPasswordClickListener(this));
	}

	/**
	 * Observers use the view's lifecycle owner, so they are dropped once the view is destroyed.
	 */
	private final void observeViewModel() {
		LoginViewModel loginViewModel = this.loginViewModel;
		if (loginViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
			throw null;
		}
		loginViewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), new LoadingObserver(this));
		LoginViewModel loginViewModel2 = this.loginViewModel;
		if (loginViewModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
			throw null;
		}
		loginViewModel2.getErrorMessageLiveData().observe(getViewLifecycleOwner(), new ErrorMessageObserver(this));
		LoginViewModel loginViewModel3 = this.loginViewModel;
		if (loginViewModel3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
			throw null;
		}
		// The callbacks post result code 3 after a password login succeeds and 2 after an OTP is
		// sent.
		loginViewModel3.getResultCodeLiveData().observe(getViewLifecycleOwner(), new ResultObserver(this));
	}

	/**
	 * These static accessors let the package's listener and observer classes reach private state;
	 * getBinding throws if the view has not been created yet.
	 */
	public static final LoginPasswordBaseBinding getBinding(LoginFragment loginFragment) {
		LoginPasswordBaseBinding loginPasswordBaseBinding = loginFragment.binding;
		if (loginPasswordBaseBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		return loginPasswordBaseBinding;
	}

	public static final int getProgressMessageId(LoginFragment loginFragment) {
		return loginFragment.progressMessageId;
	}

	public static final LoadingDialog getProgressDialog(LoginFragment loginFragment) {
		return loginFragment.progressDialog;
	}

	public static final String getPhone(LoginFragment loginFragment) {
		return loginFragment.phone;
	}

	/**
	 * Throws instead of returning null when called before onCreateView.
	 */
	public final LoginViewModel getLoginViewModel() {
		LoginViewModel loginViewModel = this.loginViewModel;
		if (loginViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
			throw null;
		}
		return loginViewModel;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned root view to the
		// container itself.
		ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login, viewGroup, false);
		Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026        container, false)");
		this.binding = (LoginPasswordBaseBinding) inflated;
		// Injection must come before the factory is read below; otherwise viewModelFactory is
		// still null and the check throws.
		AndroidSupportInjection.inject(this);
		ViewModelFactory viewModelFactory = this.viewModelFactory;
		if (viewModelFactory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
			throw null;
		}
		ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
		Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ginViewModel::class.java)");
		this.loginViewModel = (LoginViewModel) viewModel;
		// Both calls depend on binding and loginViewModel already being assigned above.
		observeViewModel();
		bindListeners();
		// Only the password layout is passed to the inherited addClearErrorListeners.
		TextInputLayout[] layouts = new TextInputLayout[1];
		LoginPasswordBaseBinding loginPasswordBaseBinding = this.binding;
		if (loginPasswordBaseBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		TextInputLayout textInputLayout = loginPasswordBaseBinding.tilPassword;
		Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "binding.tilPassword");
		layouts[0] = textInputLayout;
		addClearErrorListeners(layouts);
		ViewDataBinding viewDataBinding = this.binding;
		if (viewDataBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		return viewDataBinding.getRoot();
	}

	public static final void setProgressMessageId(LoginFragment loginFragment, int progressMessageId) {
		loginFragment.progressMessageId = progressMessageId;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public static final void setProgressDialog(LoginFragment loginFragment, LoadingDialog loadingDialog) {
		loginFragment.progressDialog = loadingDialog;
	}

	/**
	 * Clears the cached view map if one exists; a null map leaves nothing to clear.
	 */
	@Override
	public void releaseViews() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops cached views together with the fragment's view so none outlive it.
		releaseViews();
	}
}
