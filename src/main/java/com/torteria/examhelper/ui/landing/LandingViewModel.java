/*
 * Gives the landing activity and its link listener a view model that forwards every call unchanged
 * to LandingRepository and holds no state of its own. It is obtained through ViewModelProviders
 * with the injected factory, so the same instance outlives activity recreation on configuration
 * changes.
 */
package com.torteria.examhelper.ui.landing;

import androidx.lifecycle.ViewModel;

import com.torteria.examhelper.model.User;

public final class LandingViewModel extends ViewModel implements LandingViewModelContract {
    private final LandingRepository repository;

    public LandingViewModel(LandingRepository repository) {
        super();
        this.repository = repository;
    }

    public void saveUser(User user) {
        repository.saveUser(user);
    }

    public void saveReferral(String referralCode) {
        repository.saveReferral(referralCode);
    }

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    public void saveToken(String token) {
        repository.saveToken(token);
    }
}
