/*
 * Abstract data-binding class for fragment_subscription. It exposes the upgrade button, motion
 * layout, root layout, plan list and period toggle group as public fields. It declares two
 * bindable variables, a SubscriptionViewState and a SubscriptionViewModel, for the generated
 * subclass to read. inflate() creates the layout through ViewDataBinding.inflateInternal without a
 * parent and without attaching it.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.components.CircuitToggleGroup;
import com.veltavik.team.R;
import com.veltavik.ui.billing.subscription.SubscriptionViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton upgradeButton;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EpoxyRecyclerView plansRecyclerView;

  @NonNull
  public final CircuitToggleGroup periodToggle;

  @Bindable
  protected com.veltavik.ui.billing.subscription.SubscriptionViewState state;

  @Bindable
  protected SubscriptionViewModel viewModel;

  /**
   * The arguments are positional and must match the order in which the generated subclass passes
   * its views; five of them are kept in fields.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton upgradeButton, LinearLayout layout, MotionLayout motionLayout,
      MaterialButton extraButton, ConstraintLayout rootLayout,
      EpoxyRecyclerView plansRecyclerView, MaterialButton otherButton,
      CircuitToggleGroup periodToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeButton = upgradeButton;
    this.motionLayout = motionLayout;
    this.rootLayout = rootLayout;
    this.plansRecyclerView = plansRecyclerView;
    this.periodToggle = periodToggle;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller receives an unattached root and must add it to its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }
}
