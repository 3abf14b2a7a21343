/*
 * Shows one test section as a two-column grid of numbered questions grouped under "Level" headers,
 * and opens TestActivity for the one chosen. Companion.newInstance stores the test and section as
 * arguments, onCreate reads them back, and onCreateView builds the grid from the section's start
 * and end numbers. The items list and the span list built with it must stay index-aligned, since
 * the adapter shows one and LevelSpanSizeLookup reads the other at the same position.
 */
package com.torteria.examhelper.ui.testlevels.sublevels;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.adapter.LevelSetAdapter;
import com.torteria.examhelper.model.ExamSection;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.ExamTest;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.ui.test.TestActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class SubTestFragment extends ExamBaseFragment implements OnIndexSelectedListener {

    public static final Companion Companion = new Companion();

    /**
     * Question counts for successive levels; once every entry is used, the modulo in buildLevels
     * starts again from the first.
     */
    @NonNull
    private final Integer[] spanPattern = new Integer[]{2, 3, 5, 4, 3, 2, 4, 3, 5, 3, 4, 3, 2, 3, 3, 4, 3, 4, 5};
    /**
     * Mixed list handed to the adapter: String level headers and Integer question numbers.
     */
    @NonNull
    private final ArrayList<Object> items;

    private ExamTest subject;
    private ExamSection subTest;
    private View rootView;
    private HashMap viewCache;

    public SubTestFragment() {
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields stay null, and onCreateView then fails on
        // requireNonNull(subTest).
        subject = args != null ? args.getParcelable("subject") : null;
        subTest = args != null ? args.getParcelable("subtest") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_test, container, false);
        // Start and end are both inclusive, so a section from 11 to 20 gives 10 questions numbered
        // from 11.
        buildLevels(Objects.requireNonNull(subTest).getEnd() - subTest.getStart() + 1, subTest.getStart());
        return rootView;
    }

    /**
     * q counts questions placed from 1, i is the number shown and l numbers the levels; each
     * header takes span 2, a full row. With start 1 and count 6, level 1 holds questions 1 and 2
     * side by side, level 2 puts 3 alone and then 4 and 5, and level 3 gets the pattern's 5 cut to
     * 1 (question 6 alone). A count of zero or less adds nothing.
     */
    private void buildLevels(int count, int start) {
        int index = 0; // index into spanPattern
        ArrayList<Integer> spanLookup = new ArrayList<>();
        // Cleared first because onCreateView can run again for the same fragment, while items
        // lives as long as the fragment.
        items.clear();
        for (int q = 1, l = 1, i = start; q <= count; ++index) {
            spanLookup.add(2);
            items.add("Level " + l++);
            // the last level only gets the questions that are left
            int span = spanPattern[index % spanPattern.length];
            if (count - q + 1 < span)
                span = count - q + 1;
            // An even count fills rows of two exactly.
            if (span % 2 == 0) {
                for (int m = 0; m < span; ++m) {
                    spanLookup.add(1);
                    items.add(i);
                    ++q;
                    ++i;
                }
            } else {
                // an odd count puts its first question on a full row
                spanLookup.add(2);
                items.add(i);
                ++q;
                ++i;
                for (int m = 1; m < span; ++m) {
                    spanLookup.add(1);
                    items.add(i);
                    ++q;
                    ++i;
                }
            }
        }
        // Two columns, so span 2 is a full row and span 1 is half of one.
        GridLayoutManager manager = new GridLayoutManager(Objects.requireNonNull(getActivity()), 2);
        manager.setSpanSizeLookup(new LevelSpanSizeLookup(spanLookup));
        ((RecyclerView) rootView.findViewById(R.id.recyclerView)).setLayoutManager(manager);
        LevelSetAdapter adapter = new LevelSetAdapter(Objects.requireNonNull(getActivity()), items);
        adapter.setSetListener(this);
        ((RecyclerView) rootView.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    public void onIndexSelected(int index) {
        Intent intent = new Intent(getActivity(), TestActivity.class);
        // The selected index becomes both the set's id and its title.
        CourseItem set = new CourseItem(String.valueOf(index),
                "Set " + index,
                Objects.requireNonNull(subject).getCount(),
                subject.getSubject(),
                subject.getPath());
        Bundle extras = new Bundle();
        extras.putString("res_path", subject.getResPath());
        extras.putParcelable("set", set);
        // The header extra is left out, not stored as null, when the section has none.
        if (Objects.requireNonNull(subTest).getHeader() != null) {
            extras.putString("header", subTest.getHeader());
        }
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void releaseViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * These keys must match the ones onCreate reads.
         */
        public final SubTestFragment newInstance(@NonNull ExamTest subject, @NonNull ExamSection subTest) {
            SubTestFragment fragment = new SubTestFragment();
            Bundle args = new Bundle();
            args.putParcelable("subject", subject);
            args.putParcelable("subtest", subTest);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
