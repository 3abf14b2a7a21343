package com.torteria.examhelper.ui.main.tests;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used by Retrofit to either handle a successful network request or a failed one.
 * Sets up or updates the RecyclerView from the data received by the server,
 * or displays a network error message.
 */
public final class TestsCallback implements Callback<JsonObject> {
    /**
     * Holds the fragment whose test list and views each response updates. The callback reaches
     * them through the fragment's static accessors.
     */
    final TestsFragment fragment;

    TestsCallback(TestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Reached when no response arrives at all. It shows the same error layout as an unusable
        // body.
        TestsFragment.notifyNetworkError(fragment);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // A null body, a missing "tests" key or a non-array value throws below and ends in the
            // catch, which shows the network error.
            JsonObject body = response.body();
            // Get the JSON array given by the server
            JsonElement tests = body.get("tests");
            JsonArray array = tests.getAsJsonArray();
            Gson gson = new Gson();
            // Clear and refill the list of tests
            TestsFragment.getTests(fragment).clear();
            // The list was cleared just above, so a retry or a re-created view does not add the
            // same tests twice.
            for (JsonElement element : array) {
                // Parse the elements of the array using Gson
                ExamSet test = gson.fromJson(element, ExamSet.class);
                TestsFragment.getTests(fragment).add(test);
            }
            fragment.setupRecyclerView(); // Populate the RecyclerView
            // The loader and the list are looked up from rootView on each response, so they come
            // from the view that exists when the response arrives.
            fragment.hideLoader((ImageView) TestsFragment.getRootView(fragment).findViewById(R.id.loader),
                    (RecyclerView) TestsFragment.getRootView(fragment).findViewById(R.id.recyclerView));
            // Continue to display the list of tests
        } catch (Exception e) {
            // Display an error message in networkLayout
            e.printStackTrace();
            TestsFragment.notifyNetworkError(fragment);
        }
    }
}
