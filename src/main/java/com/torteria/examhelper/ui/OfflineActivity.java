/*
 * Lists study items stored on the device in a two-column grid and opens the tapped one for study.
 * onCreate builds an ExamDatabase, loads the items into a list that the adapter is given, and
 * registers the activity as the adapter's item listener. As a result, onIndexSelected receives
 * positions into that same list. For the chosen item it reads a secret by the item's id from the
 * same database and passes both to StudyActivity. When the list is empty, the hint text stays
 * visible.
 */
package com.torteria.examhelper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.StudyMaterialAdapter;
import com.torteria.examhelper.database.ExamDatabase;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.ui.study.StudyActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineActivity extends InjectableBaseActivity
    implements OnIndexSelectedListener
{

    /**
     * Filled in onCreate and given to the adapter; positions reported by the adapter index into
     * it.
     */
    private ArrayList<StudyMaterial> items;
    /**
     * Kept so onIndexSelected can read the secret from the same database onCreate loaded the items
     * from.
     */
    private ExamDatabase repository;
    private HashMap viewCache;

    public final void onIndexSelected(int index)
    {
        if (items == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        // An index outside the list throws IndexOutOfBoundsException; a repository not yet built
        // or an item with a null id throws a NullPointerException.
        Object obj = items.get(index);
        Intrinsics.checkExpressionValueIsNotNull(obj, "list[pos]");
        StudyMaterial studyMaterial = (StudyMaterial)obj;
        ExamDatabase examdatabase = repository;
        if (examdatabase == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        Long materialId = studyMaterial.getId();
        if (materialId == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        // The secret is looked up per item id and sent alongside the item itself, both under keys
        // defined by StudyActivity.
        String secret = examdatabase.getSecret(materialId.longValue());
        Intent intent = new Intent(this, StudyActivity.class);
        intent.putExtra(StudyActivity.getKEY_ITEM(), studyMaterial);
        intent.putExtra(StudyActivity.getKEY_SECRET(), secret);
        startActivity(intent);
    }

    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_offline);
        setSupportActionBar((Toolbar)findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        repository = new ExamDatabase(this);
        ExamDatabase examdatabase = repository;
        if (examdatabase == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        items = examdatabase.loadStudyItems();
        RecyclerView recyclerview = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerView");
        // Two columns, so the items fill the grid row by row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        if (items == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        StudyMaterialAdapter studymaterialadapter = new StudyMaterialAdapter(this, items);
        RecyclerView recyclerview1 = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview1, "recyclerView");
        recyclerview1.setAdapter(studymaterialadapter);
        // Routes taps back to onIndexSelected with the tapped position.
        studymaterialadapter.setOnItemClickListener(this);
        if (items == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        // Hide the "nothing saved offline" hint once there are items
        if (items.size() > 0)
        {
            TextView offlineView = (TextView)findCachedView(R.id.offline);
            Intrinsics.checkExpressionValueIsNotNull(offlineView, "offline");
            offlineView.setVisibility(View.GONE);
        }
    }

    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // A null item throws; home closes this screen and consumes the event, and anything else
        // goes to the default handling.
        if (menuitem == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        if (menuitem.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int i)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(i));
        // Each activity keeps its own map, so ids never mix across screens; a miss stores null and
        // is looked up again next time.
        if (view == null)
        {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public OfflineActivity()
    {
    }
}
