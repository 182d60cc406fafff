/*
 * Abstract binding type for a card holding a chip group, an icon, a divider, four text views and a
 * button. It keeps the fourteen bindable values that a subclass turns into view state.
 * ChipGroupCardBindingImpl extends it, passes in the views it locates, and supplies the setters
 * that write these fields.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.chip.ChipDescription;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public abstract class ChipGroupCardBinding extends ViewDataBinding {
  /**
   * The fields are protected and bindable, and this class declares no setters for them, so only a
   * subclass can assign them.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected List<ChipDescription> chips;

  @Bindable
  protected Object extra;

  @Bindable
  protected Integer badgeCount;

  @Bindable
  protected Integer iconColor;

  @Bindable
  protected String label;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String caption;

  @Bindable
  protected Integer iconResId;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected View.OnClickListener cardClickListener;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView valueView;

  /**
   * Stores the eight view references a subclass located in the inflated layout. The superclass
   * receives the binding component, the root and the count of observed local fields.
   */
  protected ChipGroupCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ChipGroup chipGroup, ImageView icon, View divider, TextView titleView,
      TextView subtitleView, TextView captionView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.chipGroup = chipGroup;
    this.icon = icon;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.valueView = valueView;
  }
}
