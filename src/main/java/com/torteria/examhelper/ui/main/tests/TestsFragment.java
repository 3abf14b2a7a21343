package com.torteria.examhelper.ui.main.tests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.PracticeAdapter;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.util.ApiModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;

/**
 * Screen that displays the available tests.
 * A RecyclerView is used to display the various test sets.
 * Tests are loaded from the server and saved into an ArrayList.
 * The response of the server is loaded asynchronously using Retrofit.
 */
public final class TestsFragment extends ExamBaseFragment {
    // Main view of the fragment
    private View rootView;
    private HashMap cachedViews;

    /**
     * Contains all of the loaded tests.
     */
    private final ArrayList<ExamSet> tests = new ArrayList<>();

    /**
     * Called when the user is attempting to retry the network request.
     * Hides networkLayout and shows a loading animation on the screen
     * until the network request has been completed.
     */

    private void showLoading() {
        // The error layout is hidden first so it does not stay visible beside the loader while the
        // new request runs.
        rootView.findViewById(R.id.network_layout).setVisibility(View.GONE);
        ImageView loader = (ImageView) rootView.findViewById(R.id.loader);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        showLoader(loader, recyclerView);
        loadTests(); // Attempt to load the ArrayList of tests
    }

    /**
     * Helper method that makes a request to the server to load the ArrayList of tests.
     */

    private void loadTests() {
        ApiModule.ApiServiceFactory apiServiceFactory = ApiModule.instance;
        // requireNonNull throws NullPointerException when the fragment is not attached to an
        // activity. Each call sends a new request with its own callback.
        Call<JsonObject> request = apiServiceFactory.provideApiService(Objects.requireNonNull(getActivity()))
                .getSeriesNames("1.1.2");
        // Set up a listener in order to handle the response (or lack of response) from the server
        request.enqueue(new TestsCallback(this));
    }

    /**
     * Displays networkLayout with the network error message.
     * This gives the user the option to restart the network request.
     */
    private void showNetworkError() {
        rootView.findViewById(R.id.network_layout).setVisibility(View.VISIBLE);
    }

    /**
     * These static accessors let TestsCallback and TestsRetryListener reach the private state of
     * this fragment.
     */
    public static final ArrayList<ExamSet> getTests(TestsFragment fragment) {
        return fragment.tests;
    }

    public static final View getRootView(TestsFragment fragment) {
        return fragment.rootView;
    }

    public static final void retry(TestsFragment fragment) {
        fragment.showLoading();
    }

    public static final void notifyNetworkError(TestsFragment fragment) {
        fragment.showNetworkError();
    }

    /**
     * Sets up the linear layout and sets the adapter of the recyclerView.
     */

    public final void setupRecyclerView() {
        ((RecyclerView) rootView.findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getActivity())));
        ((RecyclerView) rootView.findViewById(R.id.recyclerView))
                .setAdapter(new PracticeAdapter(Objects.requireNonNull(getActivity()), tests));
    }

    /**
     * Sets up the views that the fragment uses.
     * Initially, recyclerView displays the loader until
     * the server response has been received.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_test, container, false);
        // tests belongs to the fragment, not to its view, so it survives onDestroyView. A
        // re-created view shows the previous tests at once instead of the loader.
        if (tests.size() != 0) {
            // RecyclerView has tests that are ready to be displayed
            setupRecyclerView();
        } else {
            // Show loading animation if there are no tests
            ImageView loader = (ImageView) rootView.findViewById(R.id.loader);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            showLoader(loader, recyclerView);
        }
        // A request is sent on every view creation, even when stored tests are already shown, so
        // the list is refreshed each time.
        loadTests(); // Request the tests from the server
        ((Button) rootView.findViewById(R.id.retry)).setOnClickListener(new TestsRetryListener(this));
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
