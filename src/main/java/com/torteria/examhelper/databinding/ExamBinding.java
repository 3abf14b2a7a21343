/*
 * Binds the exam screen layout: the public constructor has the library walk the view tree once,
 * filling an array with the root and twenty views found by id, and the private constructor casts
 * each slot into the base class fields. The layout binds no expressions, so after that the binding
 * keeps only a dirty flag, which invalidateAll sets, hasPendingBindings reports and
 * executeBindings clears.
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
public class ExamBinding extends ExamBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its array slot; slot 0 is kept for the root, so the ids take slots 1 to
   * 20 and the size passed to mapBindings must be 21, one more than the highest slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.switch_lang, 5);
    sViewsWithIds.put(R.id.timer, 6);
    sViewsWithIds.put(R.id.report, 7);
    sViewsWithIds.put(R.id.questionMap, 8);
    sViewsWithIds.put(R.id.submit, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.viewPager, 11);
    sViewsWithIds.put(R.id.buttons, 12);
    sViewsWithIds.put(R.id.previous, 13);
    sViewsWithIds.put(R.id.next, 14);
    sViewsWithIds.put(R.id.nextText, 15);
    sViewsWithIds.put(R.id.statusLabel, 16);
    sViewsWithIds.put(R.id.status, 17);
    sViewsWithIds.put(R.id.answer, 18);
    sViewsWithIds.put(R.id.user, 19);
    sViewsWithIds.put(R.id.mark, 20);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ExamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero means no observable local fields; the casts follow the base constructor's parameter
    // order, not slot order, so slot 18 (R.id.answer) comes first as answer and slot 1
    // (R.id.appbar) second as appBar.
    super(bindingComponent, root, 0
        , (TextView) bindings[18]
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[12]
        , (ImageView) bindings[3]
        , (ImageView) bindings[20]
        , (TextView) bindings[4]
        , (CardView) bindings[14]
        , (TextView) bindings[15]
        , (CardView) bindings[13]
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[10]
        , (ImageView) bindings[7]
        , (TextView) bindings[17]
        , (CardView) bindings[16]
        , (ImageView) bindings[9]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (Toolbar) bindings[2]
        , (ImageView) bindings[19]
        , (ViewPager) bindings[11]
        );
    // Slot 0 is the root itself, which the base class has no field for; its tag is cleared and
    // setRootTag stores this binding on the root so the library can map the view back to it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit, so the flag ends at 1 and the first
    // rebind is requested.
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
    // Copies and clears the flags in one locked step so an invalidateAll from another thread in
    // between is not lost.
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
