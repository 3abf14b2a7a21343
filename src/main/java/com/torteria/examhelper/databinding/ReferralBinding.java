/*
 * Binds the referral layout: the library collects the root and ten views found by id into an
 * 11-slot array; the base class takes the ten views and this class keeps the root
 * ConstraintLayout. With no expressions bound, the rest just sets, reports and clears a dirty
 * flag.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torteria.examhelper.R;

@SuppressWarnings("unchecked")
public class ReferralBinding extends ReferralBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 10 after the root in slot 0, so 11 is the size passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.icon_reward, 3);
    sViewsWithIds.put(R.id.txt_reward, 4);
    sViewsWithIds.put(R.id.txt_referral_code, 5);
    sViewsWithIds.put(R.id.btn_copy, 6);
    sViewsWithIds.put(R.id.txt_hint_refer, 7);
    sViewsWithIds.put(R.id.txt_rules, 8);
    sViewsWithIds.put(R.id.btn_redeem, 9);
    sViewsWithIds.put(R.id.btn_refer, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ReferralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order: btnCopy from slot 6, btnRedeem from slot 9, btnRefer
    // from slot 10, and the WebView from slot 8 last.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (Button) bindings[6]
        , (Button) bindings[9]
        , (Button) bindings[10]
        , (ImageView) bindings[3]
        , (Toolbar) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (WebView) bindings[8]
        );
    // The root in slot 0 has no base field; its tag is cleared and setRootTag stores this binding
    // on it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the flag ends at 1 and one rebind is requested.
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
    // Copies and clears the flags in one locked step so a concurrent invalidateAll is not lost.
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
