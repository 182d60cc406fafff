/*
 * Binds a card layout whose only bound value is a click listener, which is applied to the card's
 * button. setClickListener, whether called directly or through setVariable, sets bit 0x1 and
 * requests a rebind. executeBindings then sets the listener on the button when that bit or the
 * full-bind bit 0x2 is present. The icon, title and description views are found by id and passed
 * up to ClickableBinding.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.BR;
import com.veltavik.components.R;

public class DescriptionCardBinding extends ClickableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // These ids fill slots 2 to 4 of the five-slot bindings array; slot 0 is the card and
            // slot 1 is the button, both found by tag.
            sViewsWithIds.put(R.id.icon, 2);
            sViewsWithIds.put(R.id.title, 3);
            sViewsWithIds.put(R.id.description, 4);
        }
    
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final com.google.android.material.button.MaterialButton button;

    public DescriptionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DescriptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The card and button tags are cleared after mapping so the tag used to locate each view
        // does not remain on it.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit. The 0x3 mask in executeBindings covers it, so the
                // first bind sets the listener on the button even when the listener is still null.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // onClickListener is the only accepted id; any other id returns false and changes nothing.
        if (BR.onClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks only the listener as changed; observers are notified before the rebind
            // is requested.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the mask under the lock lets a listener set during this
            // pass schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 combines the listener bit (0x1) with the full-bind bit (0x2). A null listener is
        // passed to the button as it is.
        if ((dirtyFlags & 0x3l) != 0) {
            // Handler execution on com.google.android.material.button.MaterialButton
            this.button.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): clickListener
    flag mapping end*/
}
