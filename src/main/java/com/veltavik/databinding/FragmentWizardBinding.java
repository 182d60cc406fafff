/*
 * Abstract binding for the wizard layout. It exposes the next button, the root layout, the page
 * indicator and the page list as final public fields, and holds a WizardViewModel and a
 * WizardState as bindable variables, both null until set. The static inflate methods build it from
 * R.layout.fragment_wizard through ViewDataBinding.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.kit.ui.views.PageDotIndicator;
import com.veltavik.team.R;
import com.veltavik.ui.wizard.WizardState;
import com.veltavik.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentWizardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PageDotIndicator pageIndicator;

  @NonNull
  public final EpoxyRecyclerView pagesList;

  @Bindable
  protected WizardViewModel mViewModel;

  @Bindable
  protected WizardState mWizardStep;

  /**
   * Stores the four views in the order given; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, ConstraintLayout rootLayout, PageDotIndicator pageIndicator,
      EpoxyRecyclerView pagesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.pageIndicator = pageIndicator;
    this.pagesList = pagesList;
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToParent is false, so the returned root is detached until the
    // caller adds it to a hierarchy.
    return (FragmentWizardBinding)ViewDataBinding.<FragmentWizardBinding>inflateInternal(inflater, R.layout.fragment_wizard, null, false, bindingComponent);
  }
}
