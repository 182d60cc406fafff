/*
 * Abstract data-binding class for fragment_search. It exposes the search screen's app bar, motion
 * layout, search field, action buttons, hint view, result list, scroll view and card container as
 * public fields. It also holds one bindable SearchViewModel, which the generated subclass calls
 * from its listeners. inflate() builds the layout without a parent or attachment through
 * ViewDataBinding.inflateInternal; the one-argument form uses DataBindingUtil's default component.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.components.AdvancingHintView;
import com.veltavik.team.R;
import com.veltavik.ui.home.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout cardsContainer;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton clearSearchButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AdvancingHintView hintView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialButton editingButton;

  /**
   * Bindable view model; the subclass forwards focus, text and click events to it and skips them
   * while it is null.
   */
  @Bindable
  protected SearchViewModel searchViewModel;

  /**
   * The arguments are positional and must match, one for one, the order in which the generated
   * subclass casts them from its bindings array.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout cardsContainer, MaterialButton filterButton,
      CoordinatorLayout coordinatorLayout, MaterialButton clearSearchButton,
      NestedScrollView scrollView, AdvancingHintView hintView, MaterialButton cancelButton,
      EpoxyRecyclerView recyclerView, MaterialButton addButton, EditText searchField,
      MaterialCardView searchBarCard, MotionLayout motionLayout, MaterialButton editingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardsContainer = cardsContainer;
    this.filterButton = filterButton;
    this.coordinatorLayout = coordinatorLayout;
    this.clearSearchButton = clearSearchButton;
    this.scrollView = scrollView;
    this.hintView = hintView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.searchField = searchField;
    this.motionLayout = motionLayout;
    this.editingButton = editingButton;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view tree, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }
}
