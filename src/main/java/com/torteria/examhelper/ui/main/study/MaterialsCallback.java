/*
 * Loads the study materials list from the server into a StudyFragment. It takes the Retrofit
 * result of the materials request and, on success, replaces the contents of the fragment's shared
 * materials list with entries parsed from the "materials" JSON array. It then tells the adapter to
 * redraw and hides the loader. Any network failure or parsing exception instead shows a toast and
 * reveals the fragment's retry layout, so the user can start the request again.
 */
package com.torteria.examhelper.ui.main.study;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.StudyMaterial;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Iterator;

public final class MaterialsCallback implements  Callback<JsonObject>{

    /**
     * Fragment whose list, adapter and views this callback updates; it reaches the private members
     * through StudyFragment's static accessors.
     */
    final StudyFragment fragment;

    MaterialsCallback(StudyFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public  void onFailure(Call<JsonObject> call, Throwable t) {
        t.printStackTrace();
        fragment.showToastRes(R.string.network_error);
        StudyFragment.showError(fragment);
    }

    @Override
    public  void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            JsonObject body = response.body();
            // A true "error" flag keeps the current list untouched but still falls through to hide
            // the loader below.
            if (body.get("error").getAsBoolean()) {
                fragment.showToastRes(R.string.something_went_wrong);
            }else {

                // Clearing first keeps a reload from appending the same materials twice.
                StudyFragment.getMaterials(fragment).clear();
                JsonElement arr = body.get("materials");
                Iterator iterator = arr.getAsJsonArray().iterator();
                while (iterator.hasNext()) {
                    JsonElement item= (JsonElement)(iterator.next() );
                    JsonObject materialJson=item.getAsJsonObject();
                    StudyMaterial material = new Gson().fromJson(materialJson, StudyMaterial.class);
                   StudyFragment.getMaterials(fragment).add(material);
                }

                StudyFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // Runs after both the error-flag and success branches, so the spinner never stays up
            // once a parsable body arrives.
            fragment.hideLoader((ImageView)fragment.getRootView().findViewById(R.id.loader), (RecyclerView)fragment.getRootView().findViewById(R.id.recyclerView));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showToastRes(R.string.something_went_wrong);
            StudyFragment.showError(fragment);
        }
    }
}
