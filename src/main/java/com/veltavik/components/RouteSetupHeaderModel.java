/*
 * Holds one header row for an Epoxy list: a title and a description set through chained setters,
 * pushed into the data binding of row_route_setup_header when Epoxy binds the row. A full bind
 * sets both variables and throws if the layout's binding lacks either one. A rebind over a view
 * last bound by the same model type sets only the strings that changed. equals and hashCode cover
 * both strings, so Epoxy's diffing and its checks against changes after adding see every bound
 * value.
 */
package com.veltavik.components;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Header of a route set-up section: a title over a description (row_route_setup_header).
 */
public class RouteSetupHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Goes to the layout variable title; subtitleText goes to the variable description, not to one
   * named subtitle.
   */
  private String titleText;
  private String subtitleText;

  /**
   * setVariable returns false when the binding has no variable with that id; here that becomes an
   * IllegalStateException rather than a row that silently stays empty.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.title, titleText)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, subtitleText)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Only a previous model of this same class can be compared field by field; any other kind gets
   * the full bind. Strings are compared null-safely: previous title "A" and new title "A" skip the
   * title, so only a changed description is set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof RouteSetupHeaderModel)) {
      setDataBindingVariables(binding);
      return;
    }
    RouteSetupHeaderModel that = (RouteSetupHeaderModel) previousModel;
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
      binding.setVariable(BR.title, titleText);
    }
    if (subtitleText != null ? !subtitleText.equals(that.subtitleText) : that.subtitleText != null) {
      binding.setVariable(BR.description, subtitleText);
    }
  }

  /**
   * Epoxy compares the state recorded when the model was added (taken from hashCode) with the
   * current one and throws with this message if a setter ran in between.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The same check once binding is done, catching a change made during the bind itself.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RouteSetupHeaderModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation runs before the assignment so that Epoxy can enforce its rule that a model already
   * added to a controller is not changed.
   */
  public RouteSetupHeaderModel titleText(String titleText) {
    onMutation();
    this.titleText = titleText;
    return this;
  }

  public RouteSetupHeaderModel subtitleText(String subtitleText) {
    onMutation();
    this.subtitleText = subtitleText;
    return this;
  }

  /**
   * super.addTo registers the model with the controller; addWithDebugValidation then records its
   * state for the pre- and post-bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return R.layout.row_route_setup_header;
  }

  /**
   * Equal only to another RouteSetupHeaderModel whose base state and both strings match; two null
   * strings count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RouteSetupHeaderModel)) return false;
    if (!super.equals(o)) return false;
    RouteSetupHeaderModel that = (RouteSetupHeaderModel) o;
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) return false;
    if (subtitleText != null ? !subtitleText.equals(that.subtitleText) : that.subtitleText != null) return false;
    return true;
  }

  /**
   * Folds both strings into the base hash with the usual multiplier 31, with null counting as 0. A
   * new bound field must be added here as well, or the mutation checks will not notice it
   * changing.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    result = 31 * result + (subtitleText != null ? subtitleText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RouteSetupHeaderModel{" + "titleText=" + titleText + ", subtitleText=" + subtitleText + "}" + super.toString();
  }
}
