/*
 * Concrete binding for fragment_search that turns view events into SearchViewModel calls. The
 * constructor maps 14 view slots, builds one listener per event source, each with its own numeric
 * id, and calls invalidateAll. That sets bit 0x4, so the first executeBindings attaches those
 * listeners to the buttons and the search field. From then on, each event passes through the
 * listener wrappers back into onItemClicked, onTextEdited or onItemFocusChanged. Each of these
 * reads the current view model at that moment and drops the event if the model is null.
 * setViewModel marks bit 0x2, which executeBindings does not act on.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.ui.binding.AfterTextChangedListener;
import com.veltavik.ui.binding.ClickListener;
import com.veltavik.ui.binding.FocusChangeListener;
import com.veltavik.team.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements ClickListener.Callback, AfterTextChangedListener.Callback, FocusChangeListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 hold the root and six bound views (cancel, search field, filter, editing,
        // clear and add); these ids fill slots 7 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.searchBarContainer, 8);
        sViewsWithIds.put(R.id.searchBarCard, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.editingScreen, 11);
        sViewsWithIds.put(R.id.hintView, 12);
        sViewsWithIds.put(R.id.cards, 13);
    }
    /**
     * The field suffixes do not match the ids given to the listener constructors, so trace events
     * by the id; for example, mCallback5 carries id 6.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback4;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final android.view.View.OnFocusChangeListener mCallback0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the six bound views and the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, so slot 8 (searchBarContainer)
        // becomes motionLayout, slot 11 (editingScreen) becomes scrollView and slot 13 (cards)
        // becomes cardsContainer.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.veltavik.components.AdvancingHintView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.filterButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.clearSearchButton.setTag(null);
        this.cancelButton.setTag(null);
        this.addButton.setTag(null);
        this.searchField.setTag(null);
        this.editingButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 5);
        mCallback2 = new AfterTextChangedListener(this, 3);
        mCallback0 = new FocusChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only bit 0x4, so setting it is what causes the listeners
                // to be attached.
                mDirtyFlags = 4;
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
        // Id 114 sets the view model, id 95 is accepted and passed to setFilter, and any other id
        // returns false.
        if (95 == variableId) {
            setFilter((com.veltavik.ui.home.search.SearchState) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.veltavik.ui.home.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable com.veltavik.ui.home.search.SearchState Filter) {
    }
    public void setViewModel(@Nullable com.veltavik.ui.home.search.SearchViewModel ViewModel) {
        this.searchViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 leads to no view update; the listeners pick up the new model because they
            // read the field whenever an event fires.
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
    public final void onItemFocusChanged(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // searchViewModel
        com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (searchViewModel) != (null);
        // Forwards the search field's new focus state, true when the field gained focus.
        if (viewModelJavaLangObjectNull) {



            searchViewModel.setSearchActive(callbackArg_1);
        }
    }
    @Override
    public final void onTextEdited(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // searchViewModel
        com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && callbackArg_0 != null
        boolean viewModelJavaLangObjectNullSJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (searchViewModel) != (null);
        viewModelJavaLangObjectNullSJavaLangObjectNull = (viewModelJavaLangObjectNull) && ((callbackArg_0) != (null));
        // Both the model and the Editable must be non-null; the text is passed on as a String copy
        // of the field's contents.
        if (viewModelJavaLangObjectNullSJavaLangObjectNull) {



            searchViewModel.onQueryChanged(((callbackArg_0 != null) ? callbackArg_0.toString() : null));
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Case 1 (cancel button) and case 4 (filter button) both call onCloseClicked; case 5 is
        // the editing button, case 6 the clear-search button and case 7 the add button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // searchViewModel
                com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    searchViewModel.onCloseClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // searchViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // searchViewModel
                com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;


                viewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    searchViewModel.onCloseClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // searchViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // searchViewModel
                com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;


                viewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    searchViewModel.dismissSearch();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // searchViewModel
                com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    searchViewModel.tappedDuplicateEditingStop();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // searchViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // searchViewModel
                com.veltavik.ui.home.search.SearchViewModel searchViewModel = this.searchViewModel;


                viewModelJavaLangObjectNull = (searchViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    searchViewModel.deleteEditingStop();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.filterButton.setOnClickListener(mCallback3);
            this.clearSearchButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback1);
            this.addButton.setOnClickListener(mCallback7);
            // The focus listener goes through the project's own binding adapter, while the text
            // listener uses the library TextWatcher adapter with only the after-text-changed hook
            // set.
            com.veltavik.kit.ui.binding.BindingAdapters.setFocusListener(this.searchField, mCallback0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.editingButton.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
