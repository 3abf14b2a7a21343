/*
 * Holds final references to the product list views, the app bar, toolbar and list RecyclerView,
 * which a subclass finds and passes in.
 */
package com.torteria.examhelper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ProductListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the three views in the order given; the root view is kept by the subclass, not here.
   */
  protected ProductListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView rvProductList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rvProductList = rvProductList;
    this.toolbar = toolbar;
  }
}
