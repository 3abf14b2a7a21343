/*
 * Shows the saved bookmarked questions in a swipeable pager and keeps the navigation controls in
 * step with the current page. onCreate loads every bookmark from BookmarkDatabase into the
 * bookmarks list and hands that list, with the session language, to a ReviewFragmentPagerAdapter.
 * It then sets the empty-state views, the previous/next listeners and the page-0 navigation state,
 * in that order, before attaching the page-change, close and language-switch listeners.
 * updateNavigation runs again on each page change through the static onPageSelected hook.
 * showQuestionMap opens a full-screen grid of the same list for jumping to a question, and all
 * view access goes through binding, which is assigned only in onCreate.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleMapAdapter;
import com.torteria.examhelper.adapter.ReviewFragmentPagerAdapter;
import com.torteria.examhelper.database.BookmarkDatabase;
import com.torteria.examhelper.databinding.ExamPagerBaseBinding;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.review.ReviewActivity;
import com.torteria.examhelper.util.SessionManager;

import java.util.ArrayList;

public final class BookmarksActivity extends InjectableBaseActivity {

    /**
     * Throws instead of returning null when called before onCreate has assigned the binding.
     */
    public ExamPagerBaseBinding getBinding() {
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        return binding;
    }

    /**
     * Static hook that lets the page-change listener reach the private updateNavigation; position
     * is the newly selected pager index.
     */
    public static final void onPageSelected(BookmarksActivity activity, int position) {
        activity.updateNavigation(position);
    }

    /**
     * Filled in onCreate; the same list object is handed to the pager adapter and to the
     * question-map adapter, so its order is the page order in both.
     */
    private ArrayList<Question> bookmarks;

    /**
     * Assigned in onCreate; getPagerAdapter throws if it is read before then.
     */
    private ReviewFragmentPagerAdapter pagerAdapter;

    private final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(ReviewActivity.class.getSimpleName());

    /**
     * Public and not final; getBinding and every method here treat null as not yet set and throw.
     */
    public ExamPagerBaseBinding binding;

    /**
     * Opens the bookmark list as a full-screen grid; view is the tapped control and is only
     * checked for null. A new dialog is built on each call and shown last, after the adapter is
     * attached.
     */
    public final void showQuestionMap(View view) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setWindowAnimations(R.style.Question_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature has to run before setContentView, because Android throws if a window
        // feature is requested after content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_question_map);
        // MATCH_PARENT in both directions, so the map fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        // Four cells per row, so 10 bookmarks give rows of 4, 4 and 2.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rv, "rv");
        rv.setLayoutManager(layoutManager);
        CircleMapAdapter adapter = new CircleMapAdapter(this, this.bookmarks);
        // The selection listener is given this dialog as well as the activity, so it can reach
        // both when a cell is picked.
        adapter.setListener(new BookmarksPageSelectListener(this, dialog));
        rv.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Wires the previous and next buttons to listener objects that hold this activity. It reads
     * this.binding again before each use, so it must run after onCreate has set the binding.
     */
    private final void setupListeners() {
        ExamPagerBaseBinding binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.previous.setOnClickListener(new BookmarksPreviousListener(this));
        binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.next.setOnClickListener(new BookmarksNextListener(this));
        binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        FrameLayout frameLayout = binding.previous;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.previous");
        // Previous starts hidden because the pager opens on page 0.
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Switches between the empty state and the browsing controls using only whether bookmarks is
     * empty; the binding's recyclerView is hidden in both cases. With no bookmarks the next button
     * and language switch are hidden and the tip text shown; otherwise the reverse. It reads the
     * size once and is called only from onCreate, so it must run after the list is loaded.
     */
    private final void updateListVisibility() {
        ExamPagerBaseBinding binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        ViewGroup recyclerView = binding.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
        recyclerView.setVisibility(View.GONE);
        if (bookmarks.size() == 0) {
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            FrameLayout frameLayout = binding.next;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.next");
            frameLayout.setVisibility(View.GONE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            ImageView imageView = binding.switchLang;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.switchLang");
            imageView.setVisibility(View.GONE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            TextView textView = binding.txtTipBookmark;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "binding.txtTipBookmark");
            textView.setVisibility(View.VISIBLE);
        } else {
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            FrameLayout frameLayout = binding.next;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.next");
            frameLayout.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            ImageView imageView = binding.switchLang;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.switchLang");
            imageView.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            TextView textView = binding.txtTipBookmark;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "binding.txtTipBookmark");
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the previous button and the next label for a pager index. Position 0 is tested first,
     * so with one bookmark index 0 counts as the first page: previous hidden, next label shown.
     * With 5 bookmarks, index 4 shows previous and hides the next label, and indices 1 to 3 show
     * both. Only nextText changes here; the next button's own visibility is set by
     * updateListVisibility.
     */
    private final void updateNavigation(int position) {
        if (position == 0) {
            ExamPagerBaseBinding binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            FrameLayout frameLayout = binding.previous;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.previous");
            frameLayout.setVisibility(View.GONE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            TextView nextText = binding.nextText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextText, "binding.nextText");
            nextText.setVisibility(View.VISIBLE);
        } else if (position == bookmarks.size() - 1) {
            ExamPagerBaseBinding binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            FrameLayout frameLayout = binding.previous;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.previous");
            frameLayout.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            TextView nextText = binding.nextText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextText, "binding.nextText");
            nextText.setVisibility(View.GONE);
        } else {
            ExamPagerBaseBinding binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            FrameLayout frameLayout = binding.previous;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.previous");
            frameLayout.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null)
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            TextView nextText = binding.nextText;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nextText, "binding.nextText");
            nextText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates activity_bookmark and makes it the content view; the result is
        // cast to ExamPagerBaseBinding, so that layout has to produce that binding class or the
        // cast throws.
        ViewDataBinding viewBinding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_bookmark);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewBinding, "DataBindingUtil.setConte…layout.activity_bookmark)");
        binding = (ExamPagerBaseBinding) viewBinding;
        ExamPagerBaseBinding binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        setSupportActionBar(binding.toolbar);
        binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.name.setText(R.string.bookmarks);
        BookmarkDatabase bookmarkDatabase = new BookmarkDatabase(this);
        // Null when the launching intent carries no "res_path" extra; each bookmark then loads its
        // images from the path it was saved with.
        String resPath = this.getIntent().getStringExtra("res_path");
        {
            // Clearing first keeps the list free of repeated entries if it already holds items
            // when this runs.
            this.bookmarks.clear();
            this.bookmarks.addAll(bookmarkDatabase.loadAll());
        }
        androidx.fragment.app.FragmentManager fragmentManager = this.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        ArrayList<Question> bookmarkList = this.bookmarks;
        // Any language other than ENGLISH becomes HINDI; getLanguage itself only returns these
        // two.
        Language language = SessionManager.instance.getLanguage(this) == Language.ENGLISH ? Language.ENGLISH : Language.HINDI;
        pagerAdapter = new ReviewFragmentPagerAdapter(fragmentManager, bookmarkList, resPath, language, true);
        binding = this.binding;
        if (binding == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        ViewPager viewPager = binding.viewPager;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        if (pagerAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        }
        viewPager.setAdapter(pagerAdapter);
        // Order matters: updateListVisibility needs the loaded list, and updateNavigation(0) runs
        // after setupListeners so it has the final say on the previous button for page 0.
        updateListVisibility();
        setupListeners();
        updateNavigation(0);
        ExamPagerBaseBinding binding2 = this.binding;
        if (binding2 == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Attached after the initial updateNavigation(0), so the page-0 state is set directly
        // rather than through this listener.
        binding2.viewPager.addOnPageChangeListener(new BookmarksPageListener(this));
        ExamPagerBaseBinding binding3 = this.binding;
        if (binding3 == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding3.close.setOnClickListener(new BookmarksBackListener(this));
        ExamPagerBaseBinding binding4 = this.binding;
        if (binding4 == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding4.switchLang.setOnClickListener(new BookmarksMenuListener(this));
    }

    public BookmarksActivity() {
        super();
        // The list exists before onCreate, so getBookmarks never returns null.
        bookmarks = new ArrayList<Question>();
    }

    /**
     * Static accessors give the listener classes access to the private list and adapter;
     * getPagerAdapter throws if called before onCreate.
     */
    public static final ArrayList getBookmarks(BookmarksActivity activity) {
        return activity.bookmarks;
    }

    public static final ReviewFragmentPagerAdapter getPagerAdapter(BookmarksActivity activity) {
        ReviewFragmentPagerAdapter adapter = activity.pagerAdapter;
        if (adapter == null)
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        return adapter;
    }
}
