/*
 * Declares the binding for the component_circuit_dialog layout: five final views handed in by a
 * subclass constructor, fifteen @Bindable values whose setters are left abstract, and getters that
 * only read those values back. The static inflate methods inflate the layout through
 * ViewDataBinding and return the binding object it creates. A subclass such as
 * DialogChoicesBindingImpl fills the view fields from its mapped bindings array. It also decides,
 * in its setters and its binding pass, which view each value drives.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;

/**
 * The CircuitDialog layout: its buttons, input field and choices container, and the variables the dialog sets.
 */
public abstract class CircuitDialogBinding extends ViewDataBinding {
  /**
   * The five view fields are fixed once by the constructor and never reassigned. A subclass passes
   * them in from the views it located by id, so each must already exist in the inflated layout.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  @NonNull
  public final android.widget.LinearLayout choices;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  @NonNull
  public final android.widget.EditText inputField;

  @Bindable
  protected java.lang.String subtitle;

  @Bindable
  protected java.lang.String title;

  /**
   * The Boolean flags are boxed and may be null. The shown subclass unboxes a null flag as false
   * before using it.
   */
  @Bindable
  protected java.lang.Boolean showIcon;

  @Bindable
  protected android.graphics.drawable.Drawable leadingIcon;

  @Bindable
  protected java.lang.Boolean isDismissible;

  @Bindable
  protected android.graphics.drawable.Drawable trailingIcon;

  @Bindable
  protected java.lang.Boolean showConfirm;

  @Bindable
  protected java.lang.Boolean showCancel;

  @Bindable
  protected java.lang.String message;

  @Bindable
  protected java.lang.Boolean isDestructive;

  @Bindable
  protected java.lang.String confirmText;

  @Bindable
  protected java.lang.Boolean showSecondaryButton;

  @Bindable
  protected java.lang.Boolean isLoading;

  @Bindable
  protected java.lang.String cancelText;

  @Bindable
  protected java.lang.Boolean isExpanded;

  /**
   * _localFieldCount is the number of observable objects the base class tracks for this binding.
   * The shown subclass passes 0 because none of its variables are observable.
   */
  protected CircuitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton cancelButton, android.widget.LinearLayout choices, com.google.android.material.button.MaterialButton closeButton, com.google.android.material.button.MaterialButton confirmButton, android.widget.EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.choices = choices;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
  }

  /**
   * Each setter is abstract so the subclass decides which view the value updates and how the
   * change is scheduled.
   */
  public abstract void setSubtitle(@Nullable java.lang.String subtitle);

  @Nullable
  public java.lang.String getSubtitle() {
    // Returns the last value given to setSubtitle, or null if none was given. Reading it never
    // triggers a rebind, and the other getters below work the same way.
    return subtitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return title;
  }

  public abstract void setShowIcon(@Nullable java.lang.Boolean showIcon);

  @Nullable
  public java.lang.Boolean getShowIcon() {
    return showIcon;
  }

  public abstract void setLeadingIcon(@Nullable android.graphics.drawable.Drawable leadingIcon);

  @Nullable
  public android.graphics.drawable.Drawable getLeadingIcon() {
    return leadingIcon;
  }

  public abstract void setIsDismissible(@Nullable java.lang.Boolean isDismissible);

  @Nullable
  public java.lang.Boolean getIsDismissible() {
    return isDismissible;
  }

  public abstract void setTrailingIcon(@Nullable android.graphics.drawable.Drawable trailingIcon);

  @Nullable
  public android.graphics.drawable.Drawable getTrailingIcon() {
    return trailingIcon;
  }

  public abstract void setShowConfirm(@Nullable java.lang.Boolean showConfirm);

  @Nullable
  public java.lang.Boolean getShowConfirm() {
    return showConfirm;
  }

  public abstract void setShowCancel(@Nullable java.lang.Boolean showCancel);

  @Nullable
  public java.lang.Boolean getShowCancel() {
    return showCancel;
  }

  public abstract void setMessage(@Nullable java.lang.String message);

  @Nullable
  public java.lang.String getMessage() {
    return message;
  }

  public abstract void setIsDestructive(@Nullable java.lang.Boolean isDestructive);

  @Nullable
  public java.lang.Boolean getIsDestructive() {
    return isDestructive;
  }

  public abstract void setConfirmText(@Nullable java.lang.String confirmText);

  @Nullable
  public java.lang.String getConfirmText() {
    return confirmText;
  }

  public abstract void setShowSecondaryButton(@Nullable java.lang.Boolean showSecondaryButton);

  @Nullable
  public java.lang.Boolean getShowSecondaryButton() {
    return showSecondaryButton;
  }

  public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

  @Nullable
  public java.lang.Boolean getIsLoading() {
    return isLoading;
  }

  public abstract void setCancelText(@Nullable java.lang.String cancelText);

  @Nullable
  public java.lang.String getCancelText() {
    return cancelText;
  }

  public abstract void setIsExpanded(@Nullable java.lang.Boolean isExpanded);

  @Nullable
  public java.lang.Boolean getIsExpanded() {
    return isExpanded;
  }

  @NonNull
  public static CircuitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root element's layout_ attributes
    // against. Callers that need those attributes should use the three-argument form with a real
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircuitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.component_circuit_dialog and returns the binding made for
    // it, cast to this type. The default DataBindingComponent is passed for any binding adapters
    // that need an instance.
    return ViewDataBinding.<CircuitDialogBinding>inflateInternal(inflater, R.layout.component_circuit_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
