/*
 * Abstract binding that holds a position and two strings as bindable fields and exposes the title
 * and subtitle labels as public final views for subclasses and callers.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleLabel;
  /**
   * The bindable fields are written by subclasses; this class declares no setters for them.
   */
  @Bindable protected Integer position;
  @Bindable protected String title;
  @Bindable protected String subtitle;
  @NonNull
  public final TextView titleLabel;

  protected CardLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleLabel, MaterialCardView cardView, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }
}
