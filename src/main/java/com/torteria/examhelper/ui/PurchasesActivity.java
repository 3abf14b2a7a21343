/*
 * Fetches purchases through getMyPurchases and shows them in a vertical list. onCreate shows the
 * loader, empties the purchases list and enqueues the request with a PurchasesCallback bound to
 * this activity. The static getPurchases and refreshList give other classes access to the private
 * list and to setupList. setupList hides the loader and binds a PurchaseAdapter over that same
 * list.
 */
package com.torteria.examhelper.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.PurchaseAdapter;
import com.torteria.examhelper.model.Transaction;
import com.torteria.examhelper.util.ApiModule;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesActivity extends InjectableBaseActivity
    implements OnIndexSelectedListener
{

    private HashMap viewCache;
    /**
     * Created with the activity and never reassigned, so an adapter built over it sees any later
     * changes to its contents.
     */
    private final ArrayList<Transaction> purchases = new ArrayList<>();

    public static final ArrayList getPurchases(PurchasesActivity purchasesactivity)
    {
        return purchasesactivity.purchases;
    }

    public static final void refreshList(PurchasesActivity purchasesactivity)
    {
        purchasesactivity.setupList();
    }

    private final void loadPurchases()
    {
        // Asynchronous: onCreate returns with the loader still showing, and nothing here touches
        // the list.
        ApiModule.instance.provideApiService(this).getMyPurchases().enqueue(new PurchasesCallback(this));
    }

    private final void setupList()
    {
        ImageView imageview = (ImageView)findCachedView(R.id.loader);
        Intrinsics.checkExpressionValueIsNotNull(imageview, "loader");
        RecyclerView recyclerview = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerView");
        // hideLoader takes the same two views that showLoader received in onCreate.
        hideLoader(imageview, recyclerview);
        recyclerview = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerView");
        // Each call builds a fresh layout manager and adapter, so calling it again rebinds the
        // list from scratch.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        PurchaseAdapter purchaseAdapter = new PurchaseAdapter(this, purchases);
        RecyclerView recyclerview1 = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview1, "recyclerView");
        recyclerview1.setAdapter(purchaseAdapter);
        // Taps on purchases are reported to this activity's onIndexSelected.
        purchaseAdapter.setListener(this);
    }

    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_purchases);
        setSupportActionBar((Toolbar)findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        ImageView loader = (ImageView)findCachedView(R.id.loader);
        Intrinsics.checkExpressionValueIsNotNull(loader, "loader");
        RecyclerView recyclerview = (RecyclerView)findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerview, "recyclerView");
        // Keeps the loader visible while the request is pending.
        showLoader(loader, recyclerview);
        // Starts from an empty list before the request is sent.
        purchases.clear();
        loadPurchases();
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

    public void onIndexSelected(int i)
    {
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int i)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(i));
        // A lookup that finds nothing stores null and is retried on the next call.
        if (view == null)
        {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public PurchasesActivity()
    {
    }
}
