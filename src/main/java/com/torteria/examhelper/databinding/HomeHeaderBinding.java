/*
 * Binds the home header layout: the library collects the root and four views found by id into a
 * 5-slot array, and the private constructor hands every slot, the root included, to the base
 * class. With no expressions bound, only a dirty flag is kept, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteria.examhelper.R;
import com.torteria.examhelper.views.CircleImageView;

@SuppressWarnings("unchecked")
public class HomeHeaderBinding extends com.torteria.examhelper.databinding.HomeHeaderBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 4 and slot 0 is the root, hence the size 5 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.exam, 2);
    sViewsWithIds.put(R.id.helper, 3);
    sViewsWithIds.put(R.id.fm_layout, 4);
  }

  public HomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 is passed last as rootLayout, after logo from slot 1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (CircleImageView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // rootLayout is the base field filled from slot 0; its tag is cleared and setRootTag stores
    // this binding on the root.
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
    // Snapshot and clear in one locked step so a concurrent invalidateAll is not lost.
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
