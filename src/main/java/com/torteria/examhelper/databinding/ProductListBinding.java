/*
 * Binds the product list layout: the library collects the root and three views found by id into a
 * 4-slot array; the base class takes the three views and this class keeps the root
 * ConstraintLayout. No expressions are bound, so only a dirty flag is kept.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torteria.examhelper.R;

@SuppressWarnings("unchecked")
public class ProductListBinding extends ProductListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 hold the ids and slot 0 the root, so the size passed to mapBindings is 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rv_product_list, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base parameters: rvProductList is slot 3 but the second argument, toolbar
    // slot 2 but the third.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        );
    // The root in slot 0 is kept here; its tag is cleared and setRootTag stores this binding on
    // it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under one lock so a concurrent invalidateAll is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked.
    return false;
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
