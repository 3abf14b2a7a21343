package com.torteria.examhelper.ui.main.subjects;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torteria.examhelper.model.ExamTest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used by Retrofit to either handle a successful network request or a failed one.
 * Sets up or updates the RecyclerView from the data received by the server,
 * or displays a network error message.
 */
public final class SubjectsCallback implements Callback<JsonObject> {
    /**
     * Holds the fragment whose list and views each response updates. The callback reaches them
     * through the fragment's static accessors.
     */
    final SubjectsFragment fragment;

    SubjectsCallback(SubjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Reached when no response arrives at all. It shows the same error layout as an unusable
        // body.
        SubjectsFragment.notifyNetworkError(fragment);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // A null body, a missing "subjects" key or a non-array value throws below and ends in
            // the catch, which shows the network error instead of the list.
            JsonObject body = response.body();
            // Get the JSON array given by the server
            JsonElement subjects = body.get("subjects");
            JsonArray array = subjects.getAsJsonArray();
            Gson gson = new Gson();
            // Clear and refill the list of subjects
            SubjectsFragment.getSubjects(fragment).clear();
            // Clearing before the loop keeps a retry or a re-created view from adding the same
            // subjects twice.
            for (JsonElement element : array) {
                // Parse the elements of the array using Gson
                ExamTest subject = gson.fromJson(element, ExamTest.class);
                SubjectsFragment.getSubjects(fragment).add(subject);
            }
            // The adapter is attached before the loader is hidden, so the list shown already holds
            // the new subjects.
            fragment.setupRecyclerView(); // Populate the RecyclerView
            ImageView loader = SubjectsFragment.getBinding(fragment).loader;
            RecyclerView recyclerView = SubjectsFragment.getBinding(fragment).recyclerView;
            // Hide the loading animation and display the updated list of subjects
            fragment.hideLoader(loader, recyclerView);
        } catch (Exception e) {
            // Display an error message in networkLayout
            e.printStackTrace();
            SubjectsFragment.notifyNetworkError(fragment);
        }
    }
}
