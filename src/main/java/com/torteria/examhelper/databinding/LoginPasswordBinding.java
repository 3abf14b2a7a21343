/*
 * Binds the password login layout: the library collects the root and six views found by id into a
 * 7-slot array, and the private constructor passes every slot, the root included, to the base
 * class in its parameter order. No expressions are bound, so only a dirty flag is kept, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;

@SuppressWarnings("unchecked")
public class LoginPasswordBinding extends LoginPasswordBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 6 after the root in slot 0, so the size passed to mapBindings is 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loginLayout, 1);
    sViewsWithIds.put(R.id.txtPhone, 2);
    sViewsWithIds.put(R.id.tilPassword, 3);
    sViewsWithIds.put(R.id.etPassword, 4);
    sViewsWithIds.put(R.id.loginBtn, 5);
    sViewsWithIds.put(R.id.btn_reset, 6);
  }

  public LoginPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base parameters: btnReset from slot 6 first, loginBtn from slot 5 third,
    // the root from slot 0 fifth.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (TextInputEditText) bindings[4]
        , (Button) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextInputLayout) bindings[3]
        , (TextView) bindings[2]
        );
    // rootLayout is the base field from slot 0; its tag is cleared and the binding is then stored
    // on it by setRootTag.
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
