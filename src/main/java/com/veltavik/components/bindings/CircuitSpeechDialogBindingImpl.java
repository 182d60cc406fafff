/*
 * Concrete binding for the speech dialog. It locates the root, title, volume view and button, and
 * resets the root's tag. It keeps a single dirty bit that only records whether a rebind is
 * pending. No values are bound, so executeBindings just resets that bit.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.veltavik.components.ListeningVolumeView;
import com.veltavik.components.R;
import com.google.android.material.button.MaterialButton;

public class CircuitSpeechDialogBindingImpl extends CircuitSpeechDialogBinding {

  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    // Maps the three view ids to slots 1 to 3 so mapBindings can find these views by id; slot 0 is
    // the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titleView, 1);
    viewIds.put(R.id.volumeView, 2);
    viewIds.put(R.id.button, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /* flag mapping
      flag 0 (0x1L): invalidateAll
  flag mapping end*/
  private long mDirtyFlags = -1;

  public CircuitSpeechDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private CircuitSpeechDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (ListeningVolumeView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables there is nothing to push, so the pass only clears the invalidate bit and
    // hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
