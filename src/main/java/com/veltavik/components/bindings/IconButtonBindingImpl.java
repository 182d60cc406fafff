/*
 * Binds a frame that holds two MaterialButtons. Setters store the text, one of the two icon ids or
 * the listener, set a bit in mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears the bits and updates only the matching buttons. The same listener is attached to both
 * buttons, the text goes only to the primary button, and setExtra only stores its value.
 * invalidateAll sets bit 0x20, which every mask in executeBindings includes.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.components.BR;
import com.google.android.material.button.MaterialButton;

public class IconButtonBindingImpl extends IconButtonBinding {

  @Nullable
  private static final IncludedLayouts includes;

  /**
   * With no viewIds table, the three views are mapped only by the tags set in the layout.
   */
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = null;
  }

  // views
  @NonNull
  private final FrameLayout frame;

  @NonNull
  private final MaterialButton primaryButton;

  @NonNull
  private final MaterialButton secondaryButton;

  /* flag mapping
      flag 0 (0x1L): primaryIconRes
      flag 1 (0x2L): secondaryIconRes
      flag 2 (0x4L): clickListener
      flag 4 (0x10L): text
      flag 5 (0x20L): invalidateAll
  flag mapping end*/
  private long mDirtyFlags = -1;

  public IconButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the frame at 0, and the primary and secondary buttons at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private IconButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable value is watched, which is why
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.primaryButton = (MaterialButton) bindings[1];
    this.primaryButton.setTag(null);
    this.secondaryButton = (MaterialButton) bindings[2];
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so the first pass writes all four values to the buttons, including
    // null text and icon id 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    if (BR.icon == variableId) {
      setPrimaryIconRes((Integer) variable);
    }
    else if (BR.accessoryIcon == variableId) {
      setSecondaryIconRes((Integer) variable);
    }
    else if (BR.listener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.payload == variableId) {
      setExtra((Object) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bits are 0x1 for the primary icon, 0x2 for the secondary icon, 0x4 for the listener and 0x10
   * for the text; bit 0x8 is unassigned. Each setter ORs its bit under the lock, then notifies
   * with its BR id.
   */
  public void setPrimaryIconRes(@Nullable Integer PrimaryIconRes) {
    this.primaryIconRes = PrimaryIconRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }
  public void setSecondaryIconRes(@Nullable Integer SecondaryIconRes) {
    this.secondaryIconRes = SecondaryIconRes;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.accessoryIcon);
    super.requestRebind();
  }
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  /**
   * Stores the value only. No bit is set, no rebind is requested, and executeBindings never reads
   * extra.
   */
  public void setExtra(@Nullable Object Extra) {
    this.extra = Extra;
  }
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset use the same lock as the setters, so a value set during the pass lands in
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer primaryIconResCommand = primaryIconRes;
    java.lang.Integer secondaryIconResCommand = secondaryIconRes;
    android.view.View.OnClickListener clickListenerCommand = clickListener;
    java.lang.String textCommand = text;
    int primaryIconResCheckedTKunboxPrimaryIconRes2 = 0;
    int secondaryIconResCheckedTKunboxSecondaryIconRes2 = 0;
    // A null icon id unboxes to 0 before it reaches setIconResource.
    if ((dirtyFlags & 0x21L) != 0) {
      primaryIconResCheckedTKunboxPrimaryIconRes2 = androidx.databinding.ViewDataBinding.safeUnbox(primaryIconResCommand);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      secondaryIconResCheckedTKunboxSecondaryIconRes2 = androidx.databinding.ViewDataBinding.safeUnbox(secondaryIconResCommand);
    }
    // One listener serves both buttons, so it can tell them apart only through its View argument.
    if ((dirtyFlags & 0x24L) != 0) {
      this.primaryButton.setOnClickListener(clickListenerCommand);
      this.secondaryButton.setOnClickListener(clickListenerCommand);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.primaryButton.setIconResource(primaryIconResCheckedTKunboxPrimaryIconRes2);
    }
    // Example: setText alone leaves 0x10, and only mask 0x30 matches, so the primary button's text
    // changes while both icons and listeners stay as they were.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.primaryButton, textCommand);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.secondaryButton.setIconResource(secondaryIconResCheckedTKunboxSecondaryIconRes2);
    }
  }
}
