/*
 * Abstract binding base that holds the four views of a list screen (a loader image, a network
 * layout with a retry button, and a recycler view) as public final fields, each set once by the
 * subclass constructor.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
  protected BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView loader, LinearLayout networkLayout, RecyclerView recyclerView, Button retry) {
    super(bindingComponent, root, localFieldCount);
    this.loader = loader;
    this.networkLayout = networkLayout;
    this.recyclerView = recyclerView;
    this.retryButton = retry;
  }

  public final ImageView loader;

  public final LinearLayout networkLayout;

  public final RecyclerView recyclerView;

  public final Button retryButton;
}
