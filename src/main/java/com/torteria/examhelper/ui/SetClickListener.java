/*
 * Passes a practice row tap to the activity as a 1-based set index taken from the holder's adapter
 * position.
 */
package com.torteria.examhelper.ui;

import android.view.View;

final class SetClickListener implements View.OnClickListener {
  final PracticeSetAdapter.SetViewHolder holder;

  @Override
  public final void onClick(View view) {
    PracticeSetAdapter.SetViewHolder clicked = this.holder;
    // Example: the third row, position 2, selects 3. A holder not bound to the adapter reports
    // NO_POSITION (-1), which becomes 0.
    clicked.adapter.activity.onIndexSelected(clicked.getAdapterPosition() + 1);
  }

  SetClickListener(PracticeSetAdapter.SetViewHolder holder) {
    this.holder = holder;
  }
}
