/*
 * An Epoxy data-binding model for the search-results loading row. Its bind hooks check that the
 * model was not changed after being added to a controller. They call an optional bound listener
 * after binding and an unbound listener after unbinding. equals and hashCode extend the base
 * model's versions with only whether each listener is set. The summary setter turns its value into
 * the model id.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SearchResultsLoadingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, DescriptionBuilder {
  /**
   * Only whether this field and the other three listener fields are null takes part in equals and
   * hashCode, not which listener is set.
   */
  private OnModelVisibilityStateChangedListener<SearchResultsLoadingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private OnModelUnboundListener<SearchResultsLoadingModel, DataBindingEpoxyModel.DataBindingHolder> detachedListener;

  private OnModelBoundListener<SearchResultsLoadingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelVisibilityChangedListener<SearchResultsLoadingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type leaves nothing to diff against, so every variable is bound
    // afresh. With a matching previous model nothing is rebound, since the one-argument
    // setDataBindingVariables has an empty body.
    if (!(previousModel instanceof SearchResultsLoadingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchResultsLoadingModel that = (SearchResultsLoadingModel) previousModel;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (detachedListener != null) {
      detachedListener.onModelUnbound(this, holder);
    }
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // This runs after the listener, so a listener that changes the model during bind trips this
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder builder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SearchResultsLoadingModel withId(long id) {
    super.id(id);
    return this;
  }

  public SearchResultsLoadingModel withId(@Nullable CharSequence summary) {
    super.id(summary);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Registers the model for debug validation, giving the later validate calls in handlePreBind
    // and handlePostBind a state from add time to compare against.
    addWithDebugValidation(holder);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_search_results_loading;
  }

  /**
   * The summary is not stored separately. It becomes the model id, so two models given equal
   * summaries get the same id.
   */
  @Override
  public SearchResultsLoadingModel setSummary(@Nullable CharSequence summary) {
    withId(summary);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchResultsLoadingModel)) return false;
    if (!super.equals(o)) return false;
    SearchResultsLoadingModel that = (SearchResultsLoadingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((detachedListener == null) != (that.detachedListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    return true;
  }

  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply. With base hash h and only boundListener
    // set, the result is (31h + 1) * 31^3, while all four null gives h * 31^4. Int overflow wraps
    // silently.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (detachedListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Puts no fields between the braces, then appends the base model's description.
    return "SearchResultsLoadingBindingModel_{"
        + "}"
        + super.toString();
  }

  // The layout binds no variables.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {}
}
