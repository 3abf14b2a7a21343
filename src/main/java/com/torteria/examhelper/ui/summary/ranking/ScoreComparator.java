package com.torteria.examhelper.ui.summary.ranking;

import com.torteria.examhelper.model.UserInfo;

import java.util.Comparator;

// Higher score first; on equal scores the earlier timestamp comes first.
final class ScoreComparator implements Comparator<UserInfo> {
   public static final ScoreComparator INSTANCE = new ScoreComparator();

   @Override
   public final int compare(UserInfo first, UserInfo second) {
      // Equal scores with equal timestamps give 0. For example, scores 8 and 7 give -1; with equal
      // scores, timestamps 5 and 9 also give -1.
      return first.getScore() == second.getScore() && first.getTimestamp() == second.getTimestamp() ? 0 : !(first.getScore() > second.getScore()) && (first.getScore() != second.getScore() || first.getTimestamp() >= second.getTimestamp()) ? 1 : -1;
   }
}
