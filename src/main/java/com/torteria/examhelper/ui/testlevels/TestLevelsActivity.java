/*
 * Shows the sets of one subject, read from the "subject" parcelable in the launching intent. With
 * no sub tests, the sets appear as a two-column grid grouped into levels, and the pager and tabs
 * are hidden. Otherwise the grid is hidden and each sub-test section gets its own tab. The
 * activity registers itself as the grid adapter's set listener, so tapping a set calls
 * onIndexSelected, which opens TestActivity for that set. View lookups go through a lazily created
 * cache.
 */
package com.torteria.examhelper.ui.testlevels;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.LevelSetAdapter;
import com.torteria.examhelper.adapter.TitledFragmentPagerAdapter;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.ExamSection;
import com.torteria.examhelper.model.ExamTest;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.test.TestActivity;
import com.torteria.examhelper.ui.testlevels.sublevels.SubTestFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class TestLevelsActivity extends InjectableBaseActivity implements OnIndexSelectedListener {
    public static final TestLevelsActivity.Companion Companion = new TestLevelsActivity.Companion(null);
    /**
     * The subject is set in onCreate; every later use depends on it.
     */
    private ExamTest subject;
    private java.util.HashMap viewCache;
    private Integer[] levelPattern;
    /**
     * Holds header strings and set-number integers in the same order as the span list, so both are
     * indexed by adapter position.
     */
    private final java.util.ArrayList<Object> levelLabels;

    /**
     * Example with count 7: level 1 takes 2 sets (1, 2), level 2 takes 3 (3 full row, then 4, 5),
     * and level 3 is capped at the 2 sets left (6, 7). Spans come out as [2,1,1,2,2,1,1,2,1,1]. A
     * count of 0 or less gives empty lists.
     */
    private final void setupLevels(int count) {
        ArrayList spans = new ArrayList();
        // The label list is cleared and refilled in place, because the adapter is built from this
        // same list instance.
        levelLabels.clear();

        int number = 1;
        int level = 0;
        while (number <= count) {
            // The level header fills the whole row
            spans.add(2);
            levelLabels.add("Level " + (level + 1));
            // The modulo makes the pattern wrap after its 19 entries, so level 20 takes pattern[0]
            // again.
            int countInLevel = this.levelPattern[level % this.levelPattern.length];
            int rem = (count - number + 1);
            // The last level is capped at the sets that remain, so numbering stops exactly at
            // count.
            if (rem < countInLevel) countInLevel = rem;
            if (countInLevel % 2 == 0) {
                for (int i = 0; i < countInLevel; i++) {
                    spans.add(1);
                    levelLabels.add(number++);
                }
            } else {
                // An odd count starts with one full-row set so the rest pair up
                spans.add(2);
                levelLabels.add(number++);
                for (int i = 1; i < countInLevel; i++) {
                    spans.add(1);
                    levelLabels.add(number++);
                }
            }
            level++;
        }

        // With two columns, span 2 fills a row and span 1 takes half of it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new LevelSpanSizeLookup(spans));
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(layoutManager);

        LevelSetAdapter adapter = new LevelSetAdapter(this, levelLabels);
        adapter.setSetListener(this);

        RecyclerView recyclerView2 = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onIndexSelected(int index) {
        Intent intent = new Intent(this, TestActivity.class);
        // Fields taken from the subject become null when the subject is missing, instead of
        // throwing.
        CourseItem item = new CourseItem(String.valueOf(index), "Set " + index, (this.subject != null ? this.subject.getCount() : null), this.subject != null ? this.subject.getSubject() : null, this.subject != null ? this.subject.getPath() : null);
        android.os.Bundle bundle = new Bundle();
        bundle.putString("res_path", this.subject != null ? this.subject.getResPath() : null);
        bundle.putParcelable("set", item);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_test_list);
        this.setSupportActionBar((Toolbar) this.findCachedViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        // The up arrow enabled below needs an action bar, so a missing one throws a
        // NullPointerException.
        if (actionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // The activity cannot run without launch extras; the subject comes from them.
        if (extras == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.subject = extras.getParcelable("subject");
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(supportActionBar, "supportActionBar!!");
        // A missing "subject" parcelable throws here, before any layout is built.
        if (this.subject == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        supportActionBar.setTitle(this.subject.getSubject());
        // Without sub tests the sets are listed directly, otherwise one tab per sub test
        if (this.subject != null
                && (this.subject.getSubTests() == null
                || this.subject.getSubTests().length == 0)) {
            if (this.subject == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            this.setupLevels(this.subject.getCount());
            ViewPager viewPager = (ViewPager) this.findCachedViewById(R.id.viewPager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
            // GONE rather than INVISIBLE, so the unused pager and tabs take no space.
            viewPager.setVisibility(View.GONE);
            TabLayout tabLayout = (TabLayout) this.findCachedViewById(R.id.tabLayout);
            Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabLayout");
            tabLayout.setVisibility(View.GONE);
        } else {
            RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            recyclerView.setVisibility(View.GONE);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(fragmentManager);
            if (this.subject == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ExamSection[] subTests = this.subject.getSubTests();

            // Each section gets a fragment built from the whole subject plus that section, and the
            // section title labels its tab.
            for (ExamSection subTest : subTests) {
                SubTestFragment.Companion fragmentFactory = SubTestFragment.Companion;
                if (this.subject == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                adapter.addFragment(fragmentFactory.newInstance(this.subject, subTest), subTest.getTitle());
            }

            ViewPager pageContainer = (ViewPager) this.findCachedViewById(R.id.viewPager);
            Intrinsics.checkExpressionValueIsNotNull(pageContainer, "viewPager");
            // The adapter is attached before the tabs are linked, so TabLayout can read the page
            // titles from it.
            pageContainer.setAdapter(adapter);
            ((TabLayout) this.findCachedViewById(R.id.tabLayout)).setupWithViewPager((ViewPager) this.findCachedViewById(R.id.viewPager));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        boolean handled;
        switch (item.getItemId()) {
            // The home item is the up arrow enabled in onCreate; it closes this screen.
            case android.R.id.home:
                this.finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * A miss calls findViewById and caches the result, including null. Because get also returns
     * null for that entry, a missing view is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public TestLevelsActivity() {
        // Number of sets per level, repeated when there are more levels
        Integer[] integers = {2, 3, 5, 4, 3, 2, 4, 3, 5, 3, 4, 3, 2, 3, 3, 4, 3, 4, 5};
        this.levelPattern = integers;
        // The list is created once and never replaced; setupLevels only clears and refills it.
        ArrayList<Object> levelLabels = new ArrayList();
        this.levelLabels = levelLabels;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
