/*
 * Abstract binding for the delivery sheet layout. It exposes the layout's bound views as final
 * public fields and holds two bindable variables, a DeliveryViewModel and a DeliveryState. The
 * static inflate methods build an instance from R.layout.fragment_delivery_sheet through
 * ViewDataBinding. FragmentDeliverySheetBindingImpl supplies the binding logic and reads these
 * variables when it rebinds and when clicks fire.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.team.R;
import com.veltavik.ui.delivery.DeliveryState;
import com.veltavik.ui.delivery.DeliveryViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentDeliverySheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final LoadingMaterialButton loadingButton;

  /**
   * Read only by the subclass's click handlers, at the moment a click fires; no view is bound from
   * it.
   */
  @Bindable
  protected DeliveryViewModel mViewModel;

  /**
   * Every state-driven view value in the subclass comes from this. It is null until
   * setDeliveryDetails runs, and while it is null those views receive false, 0 or null.
   */
  @Bindable
  protected DeliveryState mDeliveryDetails;

  /**
   * Receives the views in the slot order the subclass resolves them. _localFieldCount goes to
   * ViewDataBinding; the subclass passes 0, which matches an onFieldChange that never reports a
   * change.
   */
  protected FragmentDeliverySheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialButton saveButton, LinearLayout container,
      EditText addressInput, ImageView iconView, EditText nameInput, EditText notesInput,
      EpoxyRecyclerView recyclerView, MaterialButton cancelButton, NestedScrollView scrollView,
      ImageView photoView, LoadingMaterialButton loadingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.addressInput = addressInput;
    this.iconView = iconView;
    this.nameInput = nameInput;
    this.notesInput = notesInput;
    this.recyclerView = recyclerView;
    this.cancelButton = cancelButton;
    this.scrollView = scrollView;
    this.photoView = photoView;
    this.loadingButton = loadingButton;
  }

  /**
   * The subclass stores the value, marks dirty bit 0x1 and requests a rebind, so views update on
   * the next binding pass rather than at once.
   */
  public abstract void setDeliveryDetails(@Nullable DeliveryState deliveryDetails);

  @NonNull
  public static FragmentDeliverySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliverySheetBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given and attachToParent is false, so the returned binding's root is detached
    // and the caller must place it in a hierarchy.
    return (FragmentDeliverySheetBinding)ViewDataBinding.<FragmentDeliverySheetBinding>inflateInternal(inflater, R.layout.fragment_delivery_sheet, null, false, bindingComponent);
  }
}
