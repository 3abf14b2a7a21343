/*
 * Binds the phone login layout: the library collects the root and five views found by id into a
 * 6-slot array, and the private constructor passes each slot to the base class in its parameter
 * order. No expressions are bound, so only a dirty flag is kept and cleared.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;

@SuppressWarnings("unchecked")
public class LoginPhoneBinding extends LoginPhoneBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 5 with the root in slot 0, hence the size 6 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loginLayout, 1);
    sViewsWithIds.put(R.id.tilPhone, 2);
    sViewsWithIds.put(R.id.etPhone, 3);
    sViewsWithIds.put(R.id.loginBtn, 4);
    sViewsWithIds.put(R.id.btn_skip, 5);
  }

  public LoginPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoginPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btnSkip comes from slot 5, loginBtn from slot 4 and the root from slot 0, matching the base
    // parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (TextInputEditText) bindings[3]
        , (Button) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextInputLayout) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after the field initializer, so the flag is left at 1 and one rebind is requested.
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
