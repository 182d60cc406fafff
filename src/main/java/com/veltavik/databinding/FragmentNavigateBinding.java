/*
 * Declares typed references to the fragment_navigate layout's views and holds its bindable
 * variables, with static factories that inflate the layout through the data binding library.
 * Inflation goes through ViewDataBinding, which creates a concrete subclass. That subclass's
 * constructor passes every view in here, and this class keeps the ones it exposes as final public
 * fields. Bindable variables sit in protected fields and are changed through setters that a
 * subclass implements. The included paywall sheet is held as a nested binding rather than a view.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.veltavik.components.BottomSheetLayout;
import com.veltavik.components.HintView;
import com.veltavik.components.MapAction;
import com.veltavik.components.textviews.ShrinkBreakTextView;
import com.veltavik.kit.ui.list.TransitionableRecyclerView;
import com.veltavik.team.R;
import com.veltavik.ui.home.navigate.NavigateMotionLayout;
import com.veltavik.ui.home.navigate.NavigateState;
import com.veltavik.ui.home.navigate.NavigateViewModel;
import com.veltavik.ui.home.navigate.map.MapViewModel;
import com.veltavik.ui.home.paywall.PaywallState;
import com.veltavik.ui.home.routes.RoutesViewModel;
import com.veltavik.utils.formatters.UiFormatters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class FragmentNavigateBinding extends ViewDataBinding {
  /**
   * Receives every view of the layout in a fixed argument order that the subclass constructor must
   * match. It keeps a subset as public fields and hands the binding component, root and
   * observed-field count to ViewDataBinding.
   */
  protected FragmentNavigateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomEdge, BottomSheetLayout bottomSheet, Space bottomSheetTop, TextClock clock,
      ConstraintLayout mapContainer, TextView titleText, MaterialButton primaryButton,
      TextView subtitleText, ExtendedFloatingActionButton fab, Guideline guidelineEnd,
      Guideline guidelineStart, MaterialButton secondaryButton, HintView hintView,
      Barrier listBarrier, View handleView, FragmentContainerView map,
      NavigateMotionLayout motionLayout, View panelView, TransitionableRecyclerView recyclerView,
      ShrinkBreakTextView summaryText, View routeDummy, TextView routeNameText,
      TextView stopCountText, View routeSetupView, MaterialCardView searchCard,
      TextView searchInput, MaterialButton speechButton, TextView statusText,
      PaywallBottomSheetBinding startTrialBinding, MapAction mapAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.mapContainer = mapContainer;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.fab = fab;
    this.secondaryButton = secondaryButton;
    this.hintView = hintView;
    this.handleView = handleView;
    this.motionLayout = motionLayout;
    this.panelView = panelView;
    this.recyclerView = recyclerView;
    this.summaryText = summaryText;
    this.routeNameText = routeNameText;
    this.stopCountText = stopCountText;
    this.routeSetupView = routeSetupView;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
    this.speechButton = speechButton;
    this.statusText = statusText;
    this.startTrialBinding = startTrialBinding;
    // Links the included paywall sheet binding to this one as its container. It runs after the
    // field is assigned, so the registered object is the same one callers later reach through
    // startTrialBinding.
    setContainedBinding(this.startTrialBinding);
    this.mapAction = mapAction;
  }

  /**
   * Variables that a subclass reads while binding. Each is nullable and is changed through a
   * setter, so the subclass's dirty tracking and property notifications stay in step with the
   * stored value.
   */
  @Bindable
  protected RoutesViewModel routesViewModel;

  @Bindable
  protected PaywallState paywallState;

  /**
   * Boxed so that null can be stored; the implementation unboxes it with null treated as false.
   */
  @Bindable
  protected Boolean isActive;

  @Bindable
  protected NavigateState navigateState;

  @Bindable
  protected MapViewModel mapViewModel;

  @Bindable
  protected UiFormatters formatters;

  @Bindable
  protected NavigateViewModel navigateViewModel;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final View handleView;

  @NonNull
  public final NavigateMotionLayout motionLayout;

  @NonNull
  public final View panelView;

  @NonNull
  public final TransitionableRecyclerView recyclerView;

  @NonNull
  public final ShrinkBreakTextView summaryText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView stopCountText;

  @NonNull
  public final View routeSetupView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final MaterialButton speechButton;

  @NonNull
  public final TextView statusText;

  /**
   * A nested binding rather than a view: the implementation forwards paywall state, invalidation
   * and lifecycle to it and runs its bindings after its own.
   */
  @NonNull
  public final PaywallBottomSheetBinding startTrialBinding;

  @NonNull
  public final MapAction mapAction;

  /**
   * Only five setters are declared here. navigateState and navigateViewModel have setters only on
   * the implementation, so code holding this type sets them through setVariable or a cast.
   */
  public abstract void setPaywallState(@Nullable PaywallState paywallState);

  public abstract void setRoutesViewModel(@Nullable RoutesViewModel routesViewModel);

  public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

  public abstract void setFormatters(@Nullable UiFormatters formatters);

  public abstract void setIsActive(@Nullable Boolean isActive);

  /**
   * Inflates with the app-wide default binding component taken from DataBindingUtil.
   */
  @NonNull
  public static FragmentNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavigateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root comes back detached with no parent
    // layout params, for the caller to add to a hierarchy.
    return ViewDataBinding.<FragmentNavigateBinding>inflateInternal(inflater, R.layout.fragment_navigate, null, false, component);
  }
}
