/*
 * Concrete binding for the edit-stop sheet, which only locates and caches views because the layout
 * has no binding expressions. Each rebind just clears the dirty flag. hasPendingBindings is
 * therefore true until the first pass and again only after invalidateAll.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;

public class FragmentEditStopSheetBindingImpl extends FragmentEditStopSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root scroll view; slots 1–5 come from these ids, and the fragment id fills the
    // fragmentContainer field.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.sheetContent, 2);
    sViewsWithIds.put(R.id.help, 3);
    sViewsWithIds.put(R.id.done, 4);
    sViewsWithIds.put(R.id.fragment, 5);
  }

  /**
   * Root of the layout (slot 0); held here because the base class declares no field for it.
   */
  @NonNull
  private final NestedScrollView scrollView;

  /**
   * Every bit is set until invalidateAll in the constructor replaces the word with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentEditStopSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentEditStopSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // There are no variables, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
