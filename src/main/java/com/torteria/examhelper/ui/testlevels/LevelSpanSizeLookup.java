/*
 * Returns each grid position's span width from a list built in advance, where entry i is the span
 * of adapter position i.
 */
package com.torteria.examhelper.ui.testlevels;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class LevelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ArrayList spans;

    @Override
    public int getSpanSize(int position) {
        return ((Number) spans.get(position)).intValue();
    }

    LevelSpanSizeLookup(ArrayList spans) {
        this.spans = spans;
    }
}
