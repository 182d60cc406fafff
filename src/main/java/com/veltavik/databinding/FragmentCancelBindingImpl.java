/*
 * Concrete binding for fragment_cancel. It maps the inflated view tree into fields and routes
 * clicks through ClickListener ids: id 1 (close button) goes to the view model's tappedBack, and
 * id 2 (loading button) goes to tappedUnsubscribe. It keeps a bit set of pending work: setting
 * state marks 0x1, setting the view model marks 0x2, and invalidateAll marks 0x4. executeBindings
 * consumes these bits. It pushes state.isLoading into the loading button when 0x1 or 0x4 is set,
 * and it installs the listeners and the edge-to-edge and inset adapters only on 0x4.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.ui.binding.ClickListener;
import com.veltavik.team.R;

public class FragmentCancelBindingImpl extends FragmentCancelBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are the root, the close button and the loading button; the ids here fill
        // slots 3 to 8 for the guidelines, toolbar, hero image, title and description.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.hero, 6);
        sViewsWithIds.put(androidx.work.R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
    }
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltavik.kit.ui.buttons.LoadingMaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        this.loadingButton.setTag(null);
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // invalidateAll sets bit 0x4, so the first executeBindings installs the listeners and the
        // window-inset adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids other than 95 and 114 return false, which tells the caller that this binding has no
        // such variable.
        if (95 == variableId) {
            setState((com.veltavik.ui.billing.cancel.CancelSubscriptionViewState) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.veltavik.ui.billing.cancel.CancelSubscriptionViewState State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read isLoading; notifyPropertyChanged
            // informs observers, and requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2. A new model takes effect because the click
            // callbacks read the field at the moment a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap that arrives before a view model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.tappedBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.tappedUnsubscribe();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so setters can run during binding
            // and anything they mark is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateIsLoading = false;
        com.veltavik.ui.billing.cancel.CancelSubscriptionViewState state = this.state;

        if ((dirtyFlags & 0x5L) != 0) {





                // With a null state the button is set to not loading, because stateIsLoading keeps
                // its false default.
                if (state != null) {
                    // read state.isLoading
                    stateIsLoading = state.isLoading();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingButton.setLoading(stateIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.loadingButton.setOnClickListener(mCallback2);
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.setEdgeToEdgeFlags(this.rootLayout,  (boolean) true);
            // mLightStatusBar is read here before it is set to true below. The adapter therefore
            // receives the stored value (false on the first pass) followed by true.
            com.veltavik.kit.ui.binding.BindingAdapters.setLightStatusBar(this.rootLayout,  (boolean) mLightStatusBar, (boolean) true);
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.applyInsetsFromBooleans(this.rootLayout,  (boolean) false, (boolean) false,  (boolean) true,  (boolean) false,  (boolean) true,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false,  (boolean) false);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            mLightStatusBar = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // value last passed to the light status bar adapter
    private boolean mLightStatusBar;
}
