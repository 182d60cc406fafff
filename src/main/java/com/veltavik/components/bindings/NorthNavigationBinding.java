package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.LinkTextView;
import com.veltavik.components.R;
import com.veltavik.components.chip.ChipDescription;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Abstract binding for the north_navigation layout. It exposes the layout's views as public final
 * fields and declares ten bindable values, each with an abstract setter that a concrete subclass
 * implements. The static inflate methods build the view hierarchy through
 * ViewDataBinding.inflateInternal and return the binding typed as this class. Callers can
 * therefore set values through this type without referring to the concrete binding.
 */
public abstract class NorthNavigationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and declared non-null, so callers can use
   * it after inflation without null checks.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final LinkTextView linkText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinkTextView footerLinkText;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * Every bindable field starts as null. Because the Booleans are boxed, they stay null until set,
   * so code reading them must treat null separately from false.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String detail;

  @Bindable
  protected Boolean showTitle;

  @Bindable
  protected Boolean showSubtitle;

  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected List<ChipDescription> stops;

  @Bindable
  protected String header;

  @Bindable
  protected String footer;

  /**
   * The concrete subclass passes in each view already resolved from the layout. The super call
   * must come first, and _localFieldCount tells ViewDataBinding how many observable local fields
   * to track.
   */
  protected NorthNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView cardView,
      ChipGroup chipGroup, MaterialButton editButton, MaterialButton deleteButton,
      MaterialButton closeButton, AppCompatImageView icon, ConstraintLayout contentLayout,
      MaterialButton moreButton, LinkTextView linkText, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView detailText,
      ConstraintLayout footerLayout, LinkTextView footerLinkText,
      MaterialButtonToggleGroup toggleGroup, AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.chipGroup = chipGroup;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.moreButton = moreButton;
    this.linkText = linkText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.footerLinkText = footerLinkText;
    this.toggleGroup = toggleGroup;
    this.captionText = captionText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setShowTitle(@Nullable Boolean showTitle);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDetail(@Nullable String detail);

  public abstract void setHeader(@Nullable String header);

  public abstract void setShowSubtitle(@Nullable Boolean showSubtitle);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setStops(@Nullable List<ChipDescription> stops);

  public abstract void setFooter(@Nullable String footer);

  @NonNull
  public static NorthNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NorthNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.north_navigation into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<NorthNavigationBinding>inflateInternal(inflater, R.layout.north_navigation, root, attachToRoot, component);
  }
}
