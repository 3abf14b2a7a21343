package com.torteria.examhelper.ui.main.subjects;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.TestSubjectAdapter;
import com.torteria.examhelper.databinding.BaseRecyclerBinding;
import com.torteria.examhelper.model.ExamTest;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.util.ApiModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;

/**
 * Screen that displays the available subjects.
 * A RecyclerView is used to display the subjects.
 * Subjects are loaded from the server and saved into an ArrayList.
 * The user can retry connecting to the network if there currently is a network error.
 */
public final class SubjectsFragment extends ExamBaseFragment {
    // The DataBinding component for fragment_test.xml
    private BaseRecyclerBinding binding;
    // Main view of the fragment
    private View rootView;
    private HashMap cachedViews;

    /**
     * Contains all of the loaded subjects.
     */
    private final ArrayList<ExamTest> subjects = new ArrayList<>();

    /**
     * Called when the user is attempting to retry the network request.
     * Hides networkLayout and shows a loading animation on the screen
     * until the network request has been completed.
     */

    private void showLoading() {
        // The error layout is hidden first so it does not stay on screen beside the loader while
        // the new request runs.
        binding.networkLayout.setVisibility(View.GONE);
        ImageView loader = binding.loader;
        RecyclerView recyclerView = binding.recyclerView;
        showLoader(loader, recyclerView);
        loadSubjects(); // Attempt to load the ArrayList of subjects
    }

    /**
     * Helper method that makes a request to the server to load the ArrayList of subjects.
     */

    private void loadSubjects() {
        ApiModule.ApiServiceFactory apiServiceFactory = ApiModule.instance;
        // requireNonNull throws NullPointerException when the fragment is not attached to an
        // activity. Each call sends a new request with its own callback.
        Call<JsonObject> request = apiServiceFactory.provideApiService(Objects.requireNonNull(getActivity()))
                .getTestNames();
        // Set up a listener in order to handle the response (or lack of response) from the server
        request.enqueue(new SubjectsCallback(this));
    }

    /**
     * Displays networkLayout with the network error message.
     * This gives the user the option to restart the network request.
     */
    private void showNetworkError() {
        binding.networkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * These static accessors let SubjectsCallback and SubjectsRetryListener reach the private
     * state of this fragment.
     */
    public static final BaseRecyclerBinding getBinding(SubjectsFragment fragment) {
        return fragment.binding;
    }

    public static final ArrayList<ExamTest> getSubjects(SubjectsFragment fragment) {
        return fragment.subjects;
    }

    public static final void retry(SubjectsFragment fragment) {
        fragment.showLoading();
    }

    public static final void notifyNetworkError(SubjectsFragment fragment) {
        fragment.showNetworkError();
    }

    /**
     * Sets up the grid layout and sets the adapter of the recyclerView.
     */

    public final void setupRecyclerView() {
        // Two columns per row. A new adapter over the subjects list is set on every call, so each
        // successful response rebinds the whole grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(Objects.requireNonNull(getActivity()), 2));
        binding.recyclerView.setAdapter(new TestSubjectAdapter(
                Objects.requireNonNull(getActivity()), subjects));
    }

    /**
     * Sets up the views that the fragment uses.
     * Initially, recyclerView displays the loader until
     * the server response has been received.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflate the layout for this fragment
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_test, container, false);
        binding = (BaseRecyclerBinding) dataBinding;
        rootView = binding.getRoot();
        // subjects belongs to the fragment, not to its view, so it survives onDestroyView. A
        // re-created view shows the previous list at once instead of the loader.
        if (subjects.size() == 0) {
            // Show loading animation if there are no subjects
            ImageView loader = binding.loader;
            RecyclerView recyclerView = binding.recyclerView;
            showLoader(loader, recyclerView);
        } else {
            // RecyclerView has subjects that are ready to be displayed
            setupRecyclerView();
        }
        binding.retryButton.setOnClickListener(new SubjectsRetryListener(this));
        // A request is sent on every view creation, even when stored subjects are already shown,
        // so the list is refreshed each time.
        loadSubjects(); // Request the subjects from the server
        return rootView;
    }

    @Override
    public void releaseViews() {
        HashMap m = cachedViews;
        if (m != null)
            m.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. It clears cachedViews only when the map exists.
        releaseViews();
    }
}
