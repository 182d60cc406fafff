/*
 * Abstract data-binding base for the action card layout. It holds five non-null view references,
 * which the subclass constructor passes in. It also declares nine @Bindable fields that the
 * subclass setters write and its binding pass reads.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * These are protected rather than private so that the implementation subclass can assign them
   * directly in its setters.
   */
  @Bindable
  protected Integer iconColor;

  @Bindable
  protected Integer tintColor;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  @Bindable
  protected Integer iconResource;

  @Bindable
  protected Boolean dividerVisible;

  @Bindable
  protected View.OnClickListener cardClickListener;

  @Bindable
  protected View.OnClickListener buttonClickListener;

  @Bindable
  protected Object data;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding together with the root view and the
   * binding component.
   */
  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView icon, View divider, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
