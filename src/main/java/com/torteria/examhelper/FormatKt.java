/*
 * Text helpers for results: a score shown with at most two decimals, and a millisecond span shown
 * as whole minutes and seconds.
 */
package com.torteria.examhelper;

import java.text.DecimalFormat;

public final class FormatKt {
    public static final String formatScore(float score) {
        // The pattern prints no trailing zeros and uses the default locale's separator, e.g. 7.5
        // gives Score: 7.5 and 7.0 gives Score: 7.
        DecimalFormat format = new DecimalFormat("##.##");
        return "Score: " + format.format(Float.valueOf(score));
    }

    public static final String formatDuration(long millis) {
        // Integer division drops leftover milliseconds, e.g. 125999 gives 125 s, which becomes 2
        // min. 5 sec.
        long duration = millis / 1000L;
        long mins = duration / 60L;
        long secs = duration % 60L;
        return mins + " min. " + secs + " sec.";
    }

    public static final String formatTimer(long millis) {
        long duration = millis / 1000L;
        long mins = duration / 60L;
        long secs = duration % 60L;
        return "Time: " + mins + " mins " + secs + " secs";
    }
}
