/*
 * Shows study materials in a two-column grid and opens a material's details screen when one is
 * tapped. Creating the view binds an adapter to the fragment's own materials list and starts a
 * request whose MaterialsCallback fills that same list in place. Failures reveal a network-error
 * layout whose retry button calls reload, which hides that layout, shows the loader and fetches
 * again. The static accessors let the callbacks in this package reach the private members.
 */
package com.torteria.examhelper.ui.main.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.StudyMaterialAdapter;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import com.torteria.examhelper.util.ApiModule;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;

public final class StudyFragment extends ExamBaseFragment implements OnIndexSelectedListener {
    private StudyMaterialAdapter adapter;
    public View rootView;
    /**
     * Cleared when the view is destroyed; nothing shown here fills it.
     */
    private HashMap cache;
    /**
     * The adapter is built over this same instance, so it must be changed in place, never
     * reassigned, for notifyDataSetChanged to show new items.
     */
    private final ArrayList<StudyMaterial> materials = new ArrayList<StudyMaterial>();

    private  void reload() {
        LinearLayout networkLayout = (LinearLayout)rootView.findViewById(R.id.network_layout);
        networkLayout.setVisibility(View.GONE);
        showLoader((ImageView)rootView.findViewById(R.id.loader), (RecyclerView)rootView.findViewById(R.id.recyclerView));
        fetchMaterials();
    }

    private void fetchMaterials() {
        ApiModule.ApiServiceFactory factory = ApiModule.instance;
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            // Thrown when the fragment is not attached to an activity, because the API service is
            // built from the activity.
            throw new NullPointerException();
        }

        ExamApi api = factory.provideApiService(activity);
        Call<JsonObject> call = api.getMaterials();

          // The request runs asynchronously; results land in MaterialsCallback, which updates the
          // list, adapter and loader.
          call.enqueue(new MaterialsCallback(this));
    }

    private  void showNetworkError() {
        LinearLayout networkLayout = (LinearLayout)rootView.findViewById(R.id.network_layout);
        networkLayout.setVisibility(View.VISIBLE);
    }

    // Accessors used by the callbacks in this package
    public static final StudyMaterialAdapter getAdapter(StudyFragment fragment) {
        return fragment.adapter;
    }

    public static final ArrayList<StudyMaterial> getMaterials(StudyFragment fragment) {
        return fragment.materials;
    }

    public static final void reloadFragment(StudyFragment fragment) {
        fragment.reload();
    }

    public static final void showError(StudyFragment fragment) {
        fragment.showNetworkError();
    }

    public final View getRootView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        rootView = view;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Lays items out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        this.adapter = new StudyMaterialAdapter(activity, this.materials);
        RecyclerView rv = rootView.findViewById(R.id.recyclerView);
        rv.setAdapter(this.adapter);
        this.adapter.setOnIndexSelectedListener(this);

        // The list is a field, so it can still hold items when the view is recreated; the loader
        // only appears when there is nothing to show yet.
        if(materials.size()==0) {
            showLoader((ImageView) rootView.findViewById(R.id.loader), rootView.findViewById(R.id.recyclerView));
        }
        // Fetches every time, even when items are already present; the callback clears and refills
        // the list.
        fetchMaterials();
                rootView.
        findViewById(R.id.retry).

                setOnClickListener(new RetryClickListener(this));

        return rootView;
    }

    private  void openBookDetails(StudyMaterial item) {

        FragmentActivity ctx = getActivity();
        if (ctx == null) {
            throw new NullPointerException();
        }

        Intent intent = new Intent(ctx,  BookDetailsActivity.class);
        Bundle b = new Bundle();

        // BookDetailsActivity receives the material under the "item" key, so StudyMaterial must be
        // Parcelable.
        b.putParcelable("item", item);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public  void onIndexSelected(int pos) {
        // The adapter reports pos as an index into materials, the same list it draws from.
        StudyMaterial item = materials.get(pos);


        openBookDetails(  item);
    }

    @Override
    public void releaseViews() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view.
        this.releaseViews();
    }

    }
