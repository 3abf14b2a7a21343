/*
 * View binding for a layout whose root is a RelativeLayout holding a loader, a recycler view, a
 * network layout and a retry button, with no bound variables. The public constructor gathers the
 * views with mapBindings. The private one hands them to BaseRecyclerBinding, tags the root and
 * schedules a first rebind, after which executeBindings only clears the dirty flags.
 */
package com.torteria.examhelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;

public class RecyclerScreenBinding extends BaseRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so the array needs 5 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.loader, 1);
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.network_layout, 3);
        viewIdMap.put(R.id.retry, 4);
    }
    private final RelativeLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings() true until executeBindings() first clears the flags.
     */
    private long dirtyFlags = -1L;
    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order: loader is slot 1, networkLayout slot 3,
        // recyclerView slot 2 and retryButton slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (Button) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding on the root view lets it be looked up from that view later.
        setRootTag(root);
        markDirtyAndRebind();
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

    public void markDirtyAndRebind() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }
    // Clears the dirty flags; this layout has no bound variables to apply.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
