/*
 * Binds the exam pager layout: the library walks the view tree once into a 13-slot array, the root
 * plus twelve views found by id, and the private constructor casts the slots into the base fields.
 * No expressions are bound, so the other methods only set, read and clear one dirty flag.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.torteria.examhelper.R;

@SuppressWarnings("unchecked")
public class ExamPagerBinding extends com.torteria.examhelper.databinding.ExamPagerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 stays for the root, so ids take slots 1 to 12 and the size passed to mapBindings is 13;
   * a new view needs an id here, a larger size and a cast in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.switch_lang, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.txt_tip_bookmark, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
    sViewsWithIds.put(R.id.buttons, 9);
    sViewsWithIds.put(R.id.previous, 10);
    sViewsWithIds.put(R.id.next, 11);
    sViewsWithIds.put(R.id.nextText, 12);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ExamPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ExamPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order, not slot order: slot 9 (R.id.buttons) is the second
    // view argument and slot 11 (R.id.next) the fifth.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[9]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (CardView) bindings[11]
        , (TextView) bindings[12]
        , (CardView) bindings[10]
        , (RecyclerView) bindings[6]
        , (ImageView) bindings[5]
        , (Toolbar) bindings[2]
        , (TextView) bindings[7]
        , (ViewPager) bindings[8]
        );
    // The root at slot 0 has no base field; clearing its tag and calling setRootTag ties this
    // binding to the root view.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after the field initializer ran when super returned, so the flag is left at 1
    // and one rebind is requested.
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
    // Snapshot and clear happen under the lock shared with invalidateAll and hasPendingBindings,
    // so no concurrent invalidate is lost.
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
