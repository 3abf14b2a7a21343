/*
 * Lists the practice sets of one ExamSet received in the "series" extra and decides, for each
 * tapped set, whether to open practice or ask for payment. onCreate reads the series, fills a
 * RecyclerView through PracticeSetAdapter with getSetCount() rows, and marks a zero-price series
 * free and unlocked. A priced series starts locked and, for a logged-in user, asks the API for its
 * purchase status. Taps arrive through onIndexSelected, and locked sets go to startPayment, which
 * opens PaymentDetailsActivity with request code 2. A RESULT_OK return fetches the status again,
 * and the aid, mKey, salt and mid fields are only read when building the payment bundle.
 */
package com.torteria.examhelper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.ui.payment.PaymentDetailsActivity;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;

public final class SeriesSetActivity extends InjectableBaseActivity implements OnIndexSelectedListener {
    public static final Companion companion = new Companion(null);
    /**
     * Only onCreate writes isUnlocked in this class; isFree can also be changed from outside
     * through setFree.
     */
    private boolean isFree;
    private boolean isUnlocked;
    private HashMap viewCache;
    /**
     * Payment parameters start as empty strings, so startPayment forwards "" for any that no
     * setter has filled yet.
     */
    private String aid = "";
    private String mKey = "";
    private String salt = "";
    private String mid = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private ExamSet series;

    /**
     * These static helpers read and write the private fields of a given instance; the setters are
     * the only way code outside this class can fill the payment fields.
     */
    public static final ExamSet getSeries(SeriesSetActivity activity) {
        return activity.series;
    }

    public static final boolean isFreeOf(SeriesSetActivity activity) {
        return activity.isFree;
    }

    public static final boolean isUnlockedOf(SeriesSetActivity activity) {
        return activity.isUnlocked;
    }

    public static final void setAid(SeriesSetActivity activity, String aid) {
        activity.aid = aid;
    }

    public static final void setFree(SeriesSetActivity activity, boolean isFree) {
        activity.isFree = isFree;
    }

    public static final void setMKey(SeriesSetActivity activity, String mKey) {
        activity.mKey = mKey;
    }

    public static final void setMid(SeriesSetActivity activity, String mid) {
        activity.mid = mid;
    }

    public static final void setSalt(SeriesSetActivity activity, String salt) {
        activity.salt = salt;
    }

    /**
     * Shows a non-cancelable loading dialog, then queues the purchase-status request for the
     * series' pid.
     */
    private final void fetchProductInfo() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        String string = getString(R.string.getting_product_info);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.getting_product_info)");
        progressDialog.setMessage(string);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ExamApi examApi = ApiModule.instance.provideApiService(this);
        // The pid is boxed and turned into text, so a pid of 42 is sent as "42".
        String pid = String.valueOf(this.series != null ? Integer.valueOf(this.series.getPid()) : null);
        // enqueue returns at once; the activity and the still-showing dialog go to
        // SeriesSetCallback, and nothing in this method closes the dialog.
        examApi.getPurchaseStatus(pid).enqueue(new SeriesSetCallback(this, progressDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 2 matches startActivityForResult in startPayment; only a successful return triggers
        // a new status request, so a cancelled payment leaves the sets locked.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                fetchProductInfo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test_list);
        setSupportActionBar((Toolbar) __$_findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // Launching without extras, or without a "series" parcelable, ends in a
        // NullPointerException from these Kotlin Intrinsics checks.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Intrinsics.throwNpe();
        }
        this.series = (ExamSet)extras.getParcelable("series");
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(supportActionBar2, "supportActionBar!!");
        if (this.series == null) {
            Intrinsics.throwNpe();
        }
        supportActionBar2.setTitle(this.series.getName());
        if (this.series == null) {
            Intrinsics.throwNpe();
        }
        // One list row is created per set, for example 5 rows for a getSetCount() of 5.
        setupRecyclerView(this, this.series.getSetCount());
        ViewPager viewPager = (ViewPager) __$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // The shared layout's pager and tabs are hidden, so only the RecyclerView list is visible
        // here.
        viewPager.setVisibility(View.GONE);
        TabLayout tabLayout = (TabLayout) __$_findCachedViewById(R.id.tabLayout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabLayout");
        tabLayout.setVisibility(View.GONE);
        // Only an exact price of 0.0f counts as free; the early return skips the network request
        // entirely.
        if (this.series != null ? this.series.getPrice() == 0.0f : false) {
            this.isFree = true;
            this.isUnlocked = true;
            return;
        }
        this.isFree = false;
        this.isUnlocked = false;
        // Logged-out users stay locked and send no request; if they tap a locked set, startPayment
        // shows the login prompt.
        if (SessionManager.instance.getLoggedInUser(this) != null) {
            fetchProductInfo();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.throwNpe();
        }
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void startPayment() {
        Context context = this;
        // Without a logged-in user, a prompt is shown and no payment screen opens.
        if (SessionManager.instance.getLoggedInUser(context) == null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The string resource is formatted with "'Buy Content'" as its argument; the outer
            // String.format receives an empty argument array.
            String format = String.format(getString(R.string.login_required_to_s, new Object[]{"'Buy Content'"}), Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            createDialogWithMessage(format).show();
            return;
        }
        Intent intent = new Intent(context, PaymentDetailsActivity.class);
        Bundle bundle = new Bundle();
        // These bundle keys are the whole payment input, and the series must be non-null by this
        // point.
        bundle.putString("aid", this.aid);
        if (this.series == null) {
            Intrinsics.throwNpe();
        }
        bundle.putString("pid", String.valueOf(this.series.getPid()));
        if (this.series == null) {
            Intrinsics.throwNpe();
        }
        bundle.putString("name", this.series.getName());
        if (this.series == null) {
            Intrinsics.throwNpe();
        }
        bundle.putFloat("price", this.series.getPrice());
        bundle.putString("m_key", this.mKey);
        bundle.putString("salt", this.salt);
        bundle.putString("mid", this.mid);
        intent.putExtras(bundle);
        // Request code 2 ties the result back to onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onIndexSelected(int n) {
        // For a locked, paid series, set 1 always opens; for example n=1 starts PracticeActivity,
        // while n=3 calls startPayment and returns.
        if (!this.isUnlocked && n != 1) {
            if (!this.isFree) {
                startPayment();
                return;
            }
        }
        Intent intent = new Intent(this, PracticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("series", this.series);
        bundle.putInt("set", n);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private final void setupRecyclerView(Context context, int n) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) __$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) __$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        // The adapter receives the activity both as its listener and as the context passed in.
        recyclerView2.setAdapter(new PracticeSetAdapter(this, context, n));
    }

    public View findCachedView(int n) {
        return __$_findCachedViewById(n);
    }

    /**
     * Looks up each view id once and stores it in a lazily created map; a null lookup is stored
     * too, but it is looked up again on the next call because get returns null.
     */
    public View __$_findCachedViewById(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(n);
        if (view == null) {
            view = findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }
}
