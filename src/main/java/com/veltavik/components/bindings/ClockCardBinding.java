/*
 * Abstract data-binding base for a clock card layout. It keeps five non-null views: the button,
 * the TextClock, the image and the two texts. It declares thirteen protected @Bindable fields,
 * covering colours, texts, an icon resource, flags, listeners and a data object, for a generated
 * subclass to write and bind.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ClockCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected Integer iconColor;

  @Bindable
  protected Integer tintColor;

  @Bindable
  protected Integer badgeColor;

  @Bindable
  protected Integer textColor;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  @Bindable
  protected Integer iconResource;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected View.OnClickListener longClickListener;

  @Bindable
  protected Object data;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected Boolean selected;

  /**
   * The Flow helper is accepted as a parameter, but no field stores it, so only the five other
   * views can be reached from this class.
   */
  protected ClockCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextClock clock, Flow flow, ImageView image, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clock = clock;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
