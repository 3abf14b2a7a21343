/*
 * Collects the details for registering or resetting a password (six OTP digits, a password and its
 * confirmation) and validates them before submission. It also reflects the SignUpViewModel's
 * loading, message and status-code live data. onCreateView fixes the setup order: inject, obtain
 * the view model, attach observers, then wire views and start the SMS retriever. While the
 * fragment is started, String events from the default EventBus fill the six digit fields. The
 * listener and observer classes reach the private state through the static and instance accessors.
 */
package com.torteria.examhelper.ui.landing.otp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.AutoAdvanceTextWatcher;
import com.torteria.examhelper.R;
import com.torteria.examhelper.application.BindingMarker;
import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.auth.AuthSession.AuthMode;
import com.torteria.examhelper.databinding.RegisterBaseBinding;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.util.EmailPattern;

import java.util.HashMap;

/**
 * Fragment to enter personal details & register user
 */

public final class RegisterFragment extends ExamBaseFragment implements BindingMarker {


  /**
   * Null until assigned through setProgressDialog.
   */
  private LoadingDialog progressDialog;
  /**
   * Written by RegisterFragmentMembersInjector and needed by onCreateView before the view model is
   * requested.
   */
  public ViewModelFactory viewModelFactory;
  public SignUpViewModel viewModel;
  /**
   * Read once by bindViews to pick the layout, and on every validateForm call, so setMode must run
   * before onCreateView for a consistent screen.
   */
  private AuthMode mode = AuthMode.MODE_REGISTER;
  private String phone;
  private String otp;
  /**
   * Label resource kept for the progress dialog; it defaults to the registering text and is
   * changed through setStringRes.
   */
  private int stringRes = R.string.registering;
  private HashMap viewCache;
  private RegisterBaseBinding binding;

  /**
   * Chains the digit fields so otp1 feeds otp2 and so on up to otp5 feeding otp6; otp6 has no
   * watcher because it is the last.
   */
  private void bindViews() {
    binding.btnPasswordHint.setOnClickListener(new PasswordHintClickListener(this));
    binding.otp1.addTextChangedListener(new AutoAdvanceTextWatcher(binding.otp2));
    binding.otp2.addTextChangedListener(new AutoAdvanceTextWatcher(binding.otp3));
    binding.otp3.addTextChangedListener(new AutoAdvanceTextWatcher(binding.otp4));
    binding.otp4.addTextChangedListener(new AutoAdvanceTextWatcher(binding.otp5));
    binding.otp5.addTextChangedListener(new AutoAdvanceTextWatcher(binding.otp6));
    // Hiding name and email here matches validateForm, which checks those two fields only in
    // register mode.
    if (mode == AuthMode.MODE_FORGET_PASSWORD) {
      binding.tilEmail.setVisibility(View.GONE);
      binding.tilName.setVisibility(View.GONE);
      binding.btnSubmit.setText(R.string.reset);
    }

    binding.btnSubmit.setOnClickListener(new SubmitClickListener(this));
    // Prefills the session token field with the referral that the view model reads from the
    // repository.
    binding.etSessionToken.setText(viewModel.getReferral());
  }


  private void observeViewModel() {
    // Observers are bound to the view lifecycle, so LiveData stops delivering to them once the
    // view is destroyed.
    viewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));

    viewModel.getMessage().observe(getViewLifecycleOwner(), new MessageObserver(this));
    viewModel.getStatusCode().observe(getViewLifecycleOwner(), new StatusCodeObserver(this));
  }

  private void startSmsRetriever() {
    com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(getActivity()).startSmsRetriever();
    // Neither outcome of starting the retriever is acted on; both listeners are shared no-op
    // instances.
    task.addOnSuccessListener(NoOpSuccessListener.INSTANCE);
    task.addOnFailureListener(NoOpFailureListener.INSTANCE);
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so at most one problem is reported
   * per call. With password "abc12" and confirm "abc12", both are non-empty but the length is 5,
   * which is below 6. The hint dialog then shows and the match check is never reached. With
   * "abcdef" and "abcdeg", the length passes and the mismatch error lands on tilConfirm.
   */
  private boolean validateForm() {
    CharSequence name = binding.etName.getText();
    CharSequence email = binding.etEmail.getText();
    Editable password = binding.etPassword.getText();
    CharSequence confirm = binding.etConfirm.getText();

    if (mode == AuthMode.MODE_REGISTER) {
      if (name.length() == 0) {
        binding.tilName.setError(getString(R.string.enter_name));
        return false;
      }

      if (email.length() == 0) {
        binding.tilEmail.setError(getString(R.string.enter_email));
        return false;
      }

      if (!EmailPattern.Companion.getPattern().matcher(email.toString()).matches()) {
        binding.tilEmail.setError(getString(R.string.invalid_email_address));
        return false;
      }
    }

    if (password.length() == 0) {
      binding.tilPassword.setError(getString(R.string.enter_password));
      return false;
    }

    if (confirm.length() == 0) {
      binding.tilConfirm.setError(getString(R.string.confirm_passsword));
      return false;
    }

    // A short password opens a hint dialog instead of a field error, and only after both fields
    // are known to be non-empty.
    if (password.length() < 6) {
      Dialog dialog =
          super.createTitledDialog(R.string.password_hint, R.string.password_hint_text);
      dialog.show();
      return false;
    }

    if (!TextUtils.equals(password.toString(), confirm.toString())) {
      binding.tilConfirm.setError(getString(R.string.password_not_matched));
      return false;
    }

    return true;
  }

  /**
   * Static accessors expose private state to the helper classes; each simply reads or writes the
   * field.
   */
  public static RegisterBaseBinding getBinding(RegisterFragment fragment) {
    return fragment.binding;
  }

  public static LoadingDialog getProgressDialog(RegisterFragment fragment) {
    return fragment.progressDialog;
  }

  public static int getStringRes(RegisterFragment fragment) {
    return fragment.stringRes;
  }

  public static AuthMode getMode(RegisterFragment fragment) {
    return fragment.mode;
  }

  public static String getOtp(RegisterFragment fragment) {
    return fragment.otp;
  }

  public static String getPhone(RegisterFragment fragment) {
    return fragment.phone;
  }

  public static boolean isFormValid(RegisterFragment fragment) {
    return fragment.validateForm();
  }

  /**
   * Instance forms of the static accessors above, as the listeners and observers call them.
   */
  public final RegisterBaseBinding getBinding() {
    return getBinding(this);
  }

  public final LoadingDialog getProgressDialog() {
    return getProgressDialog(this);
  }

  public final int getStringRes() {
    return getStringRes(this);
  }

  public final AuthMode getMode() {
    return getMode(this);
  }

  public final String getOtp() {
    return getOtp(this);
  }

  public final String getPhone() {
    return getPhone(this);
  }

  public final boolean isFormValid() {
    return isFormValid(this);
  }

  public final void setProgressDialog(LoadingDialog progressDialog) {
    setProgressDialog(this, progressDialog);
  }

  public final void setStringRes(int stringRes) {
    setStringRes(this, stringRes);
  }

  public final void setOtp(String otp) {
    setOtp(this, otp);
  }

  public final SignUpViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public void releaseViews() {
    if (viewCache != null) viewCache.clear();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);

    // Injection has to come first, because viewModelFactory stays null until the injector sets it.
    dagger.android.support.AndroidSupportInjection.inject(this);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpViewModel.class);
    observeViewModel();
    bindViews();
    startSmsRetriever();
    // These four layouts are exactly the ones validateForm can mark with an error.
    addClearErrorListeners(
        new TextInputLayout[]{binding.tilName, binding.tilEmail, binding.tilConfirm, binding.tilPassword});

    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    releaseViews();
  }

  @Override
  public void onStart() {
    super.onStart();

    // The fragment is subscribed only between onStart and onStop, so onOTPEvent runs only while
    // the binding exists.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();

    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  public static void setProgressDialog(RegisterFragment fragment, LoadingDialog progressDialog) {
    fragment.progressDialog = progressDialog;
  }

  public final void setPhone(String phone) {
    this.phone = phone;
  }

  public static void setStringRes(RegisterFragment fragment, int stringRes) {
    fragment.stringRes = stringRes;
  }

  public static void setOtp(RegisterFragment fragment, String otp) {
    fragment.otp = otp;
  }

  public final void setMode(AuthMode mode) {
    this.mode = mode;
  }

  /**
   * Receives every String posted to the default bus and spreads its first six characters over the
   * digit fields. For "482915", otp1 gets "4" and otp6 gets "5". Any characters beyond six are
   * ignored, and a string shorter than six throws StringIndexOutOfBoundsException.
   */
  @org.greenrobot.eventbus.Subscribe
  public final void onOTPEvent(String otp) {
    binding.otp1.setText(otp.substring(0, 1));
    binding.otp2.setText(otp.substring(1, 2));
    binding.otp3.setText(otp.substring(2, 3));
    binding.otp4.setText(otp.substring(3, 4));
    binding.otp5.setText(otp.substring(4, 5));
    binding.otp6.setText(otp.substring(5, 6));
  }

}
