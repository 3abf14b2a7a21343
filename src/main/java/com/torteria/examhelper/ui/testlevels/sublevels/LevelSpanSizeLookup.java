/*
 * Gives a GridLayoutManager the span width of each adapter position by reading the stored list, so
 * the list needs one Number entry for every position.
 */
package com.torteria.examhelper.ui.testlevels.sublevels;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class LevelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @NonNull
    final ArrayList spans;

    LevelSpanSizeLookup(@NonNull ArrayList spans) {
        super();
        this.spans = spans;
    }

    @Override
    public int getSpanSize(int position) {
        return ((Number) spans.get(position)).intValue();
    }

}
