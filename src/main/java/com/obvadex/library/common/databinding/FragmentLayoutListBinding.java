/*
 * Binding for a layout with no variables or observed fields, so its only state is a dirty flag
 * guarded by the binding's own monitor. The constructor tags the root and marks everything dirty.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.obvadex.library.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_layout_list, as the data binding compiler would write it; no variables. */
public class FragmentLayoutListBinding extends ViewDataBinding {
    private boolean dirty;

    public FragmentLayoutListBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0);
        // Tags the root so DataBindingUtil.getBinding can find this binding from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False reports that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
    }
}
