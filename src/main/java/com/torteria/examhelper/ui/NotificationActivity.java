/*
 * Shows stored notifications as a vertical list and opens one in NotificationFull with a
 * shared-element transition. onCreate fills a NotificationAdapter from NotificationDb. onResume
 * refills that same adapter's list when the user comes back, because NotificationFull marks the
 * opened entry as visited in the database. openNotification takes the tapped entry plus its title,
 * description and date views and makes those three views the transition's shared elements. Views
 * are reached through findCachedView, which keeps a per-activity map from id to view.
 */
package com.torteria.examhelper.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.database.NotificationDb;
import com.torteria.examhelper.model.ExamInfo;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationActivity extends AppCompatActivity
{

    /**
     * Map from view id to view, created on the first lookup and kept for the life of the activity.
     */
    private HashMap viewCache;

    public final void openNotification(ExamInfo notification, View titleView, View descView, View dateView)
    {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(titleView, "title");
        Intrinsics.checkParameterIsNotNull(descView, "desc");
        Intrinsics.checkParameterIsNotNull(dateView, "date");
        Intent intent = new Intent(this, NotificationFull.class);
        // The value from getCorrectCount travels as the "id" extra; NotificationFull reads it with
        // getIntExtra, defaulting to 0, and looks the entry up by it.
        intent.putExtra("id", notification.getCorrectCount());
        // Each string is the shared-element name for its view; the opened screen's views need the
        // same transition names for the animation to connect them.
        Pair titlePair = new Pair(titleView, "title");
        Pair descPair = new Pair(descView, "desc");
        Pair datePair = new Pair(dateView, "date");
        // Scene transitions exist only from Lollipop on, so older devices start the screen without
        // animation.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ActivityOptions activityoptions = ActivityOptions.makeSceneTransitionAnimation(this, new Pair[] {
                titlePair, descPair, datePair
            });
            startActivity(intent, activityoptions.toBundle());
            return;
        } else
        {
            startActivity(intent);
            return;
        }
    }

    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification);
        setSupportActionBar((Toolbar)findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // The toolbar was just set as the action bar, so null is not expected; it fails with a
        // NullPointerException instead of skipping the up button.
        if (actionBar == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        NotificationDb notificationdb = new NotificationDb(this);
        // Read here and again in onResume, so entries opened since show as visited.
        ArrayList notifications = notificationdb.getAll();
        RecyclerView recyclerview = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerView");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerview1 = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview1, "recyclerView");
        // onResume later edits the adapter's own notifications list in place instead of handing it
        // a new one.
        recyclerview1.setAdapter(new NotificationAdapter(this, notifications));
    }

    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // A null item throws a NullPointerException; the up arrow closes this screen and reports
        // the event as handled, and other items go to the default handling.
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

    /**
     * Reloads the list from NotificationDb, so an entry opened in NotificationFull shows as visited.
     */
    protected final void onResume()
    {
        super.onResume();
        RecyclerView recyclerview = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerView");
        RecyclerView.Adapter adapter = recyclerview.getAdapter();
        if (adapter != null)
        {
            ((NotificationAdapter) adapter).notifications.clear();
            ((NotificationAdapter) adapter).notifications.addAll(new NotificationDb(this).getAll());
            adapter.notifyDataSetChanged();
            return;
        } else
        {
            return;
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
        // A missing id gives null, which is stored but reads the same as no entry, so such ids are
        // searched again on every call.
        if (view == null)
        {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public NotificationActivity()
    {
    }
}
