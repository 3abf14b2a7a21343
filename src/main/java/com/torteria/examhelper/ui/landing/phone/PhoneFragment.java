/*
 * Phone entry screen. onCreateView inflates the data-binding layout, runs injection, gets the
 * LoginViewModel from ViewModelProviders and then wires the buttons and live data observers.
 * Injection must set viewModelFactory before the provider call, and the view model must exist
 * before bindListeners observes it. Static accessors give the package's listener and observer
 * classes the binding and the loading dialog field. An id-to-view cache serves findCachedView and
 * is cleared when the view is destroyed.
 */
package com.torteria.examhelper.ui.landing.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;
import com.torteria.examhelper.application.BindingMarker;
import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.databinding.LoginPhoneBaseBinding;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.ui.ExamBaseFragment;
import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PhoneFragment extends ExamBaseFragment implements BindingMarker {

    /**
     * Assigned in onCreateView; getBinding throws an uninitialized-property exception if it is
     * read earlier.
     */
    private LoginPhoneBaseBinding binding;

    /**
     * Set by PhoneFragmentInjector; it must be present before onCreateView asks ViewModelProviders
     * for the view model.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Created by LoadingObserver on the first true loading value and kept for reuse; null until
     * then.
     */
    private LoadingDialog loadingDialog;
    public LoginViewModel loginViewModel;

    /**
     * Binds listeners.
     */
    private void bindListeners() {
        //requesting handler
        binding.btnSendOtp.setOnClickListener(new LoginClickListener(this));
        // The register handler is a shared singleton with no state, so it needs no fragment
        // reference.
        binding.btnRegister.setOnClickListener(RegisterClickListener.instance);

        //bind view model
        loginViewModel.loadingLiveData().observe(getViewLifecycleOwner(), new LoadingObserver(this));
        // All three observers are tied to getViewLifecycleOwner, so they detach when the view is
        // destroyed, and a recreated view registers new ones without duplicates.
        loginViewModel.errorLiveData().observe(getViewLifecycleOwner(), new MessageObserver(this));
        loginViewModel.navigationLiveData().observe(getViewLifecycleOwner(), new NavigationObserver(this));
    }

    /**
     * Creates view from layout.
     *
     * @param inflater  inflater
     * @param container container
     * @return view of layout
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_phone, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…        container, false)");
        binding = (LoginPhoneBaseBinding) inflate;

        // Injection runs after inflation but before the view model lookup below, which reads
        // viewModelFactory.
        AndroidSupportInjection.inject(this);

        // ViewModelProviders scopes the instance to this fragment, so the same LoginViewModel and
        // its pending call survive a recreated view.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…oneViewModel::class.java)");
        loginViewModel = (LoginViewModel) viewModel;

        //bind listeners
        bindListeners();

        TextInputLayout textInputLayout = binding.tilPhone;
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "binding.tilPhone");
        addClearErrorListeners(textInputLayout);

        return binding.getRoot();
    }

    /**
     * Maps view ids to views found under getView; created on first use and cleared by
     * releaseViews.
     */
    private HashMap viewCache;

    /**
     * Throws instead of returning null, so a listener that fires before onCreateView fails at
     * once.
     */
    public static final LoginPhoneBaseBinding getBinding(PhoneFragment fragment) {
        LoginPhoneBaseBinding loginPhoneBaseBinding = fragment.binding;
        if (loginPhoneBaseBinding != null) {
            return loginPhoneBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * This getter and setLoadingDialog let LoadingObserver create the dialog once and reuse it.
     */
    public static final LoadingDialog getLoadingDialog(PhoneFragment fragment) {
        return fragment.loadingDialog;
    }

    public static final void setLoadingDialog(PhoneFragment fragment, LoadingDialog loadingDialog) {
        fragment.loadingDialog = loadingDialog;
    }

    /**
     * Throws rather than returning null when called before onCreateView assigns the view model.
     */
    public final LoginViewModel getLoginViewModel() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel != null) {
            return loginViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
        throw null;
    }

    @Override
    public void releaseViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing or null entry triggers a new search of the root, so a null stored for an id
        // absent from the layout is looked up again each time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no view yet, it returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView so later lookups search the recreated
        // view instead of returning views from the destroyed one.
        releaseViews();
    }
}
