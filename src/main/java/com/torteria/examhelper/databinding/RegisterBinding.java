/*
 * View binding for a registration layout rooted in a ScrollView: an otp label and a row of six otp
 * fields, referral, name, email, password and confirm inputs each inside a TextInputLayout, a
 * password hint image and a register button. The public constructor collects the 21 views by id.
 * The private one passes 20 of them to RegisterBaseBinding, keeps the root, tags it and schedules
 * a rebind. No variables are bound, so a rebind only clears the dirty flags.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteria.examhelper.R;

public class RegisterBinding extends RegisterBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array mapBindings returns; slot 0 is the root, so these 20 ids
        // need an array of 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_otp, 1);
        sViewsWithIds.put(R.id.otpLayout, 2);
        sViewsWithIds.put(R.id.otp1, 3);
        sViewsWithIds.put(R.id.otp2, 4);
        sViewsWithIds.put(R.id.otp3, 5);
        sViewsWithIds.put(R.id.otp4, 6);
        sViewsWithIds.put(R.id.otp5, 7);
        sViewsWithIds.put(R.id.otp6, 8);
        sViewsWithIds.put(R.id.til_referral, 9);
        sViewsWithIds.put(R.id.et_referral, 10);
        sViewsWithIds.put(R.id.til_name, 11);
        sViewsWithIds.put(R.id.et_name, 12);
        sViewsWithIds.put(R.id.til_email, 13);
        sViewsWithIds.put(R.id.et_email, 14);
        sViewsWithIds.put(R.id.til_password, 15);
        sViewsWithIds.put(R.id.et_password, 16);
        sViewsWithIds.put(R.id.password_hint, 17);
        sViewsWithIds.put(R.id.til_confirm, 18);
        sViewsWithIds.put(R.id.et_confirm, 19);
        sViewsWithIds.put(R.id.btnRegister, 20);
    }
    private final ScrollView scrollView;
    /**
     * Starting at -1, with every bit set, makes hasPendingBindings() report true until
     * executeBindings() first clears the flags.
     */
    private long dirtyFlags = -1L;
    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: the button from slot 20 comes first, et_name from slot
        // 12 precedes et_referral from slot 10, and the txt_otp TextView from slot 1 comes last. A
        // slot moved to a position of another view type would throw ClassCastException at its
        // cast.
        super(bindingComponent, root, 0
            , (Button) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        this.scrollView = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so
        // later lookups from that view find the binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that markDirtyAndRebind and executeBindings write under, so
        // flags set on another thread are seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // Only bit 0x1 is used; it stays set until executeBindings() swaps the flags back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // Clears the dirty flags; this layout has no bound variables to apply.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen together under the lock, so a concurrent markDirtyAndRebind
        // either lands before the reset or sets the flags again afterwards and requests another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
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
}
