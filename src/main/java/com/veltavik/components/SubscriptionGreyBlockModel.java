/*
 * Holds the grey block of a subscription page for an Epoxy list: a title and a subtitle set
 * through chained setters. When Epoxy binds the row, both are written into the data binding of
 * row_subscription_grey_block, with a missing layout variable raising an error. A rebind over a
 * view last bound by the same model type writes only the values that differ. equals and hashCode
 * include both strings, which Epoxy relies on for diffing and for detecting changes after the
 * model was added.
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
 * Grey footer block of the subscription page: a title over a subtitle (row_subscription_grey_block).
 */
public class SubscriptionGreyBlockModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Field names match the layout variables title and subtitle one to one.
   */
  private String title;
  private String subtitle;

  /**
   * Each setVariable result is checked, because false means the layout's binding has no such
   * variable and the block would otherwise bind nothing.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * When the view last showed another SubscriptionGreyBlockModel, only differing strings are set.
   * For example, title unchanged and subtitle changed from null to "x" sets just BR.subtitle. Any
   * other previous model falls back to the full bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SubscriptionGreyBlockModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SubscriptionGreyBlockModel that = (SubscriptionGreyBlockModel) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, subtitle);
    }
  }

  /**
   * Throws with this message if the model's hashCode no longer matches the one recorded in addTo,
   * that is, if a setter ran after the model was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Repeats the check after binding to catch changes made during the bind.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SubscriptionGreyBlockModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation comes before the write, so Epoxy can refuse a change to a model that a controller
   * already holds.
   */
  public SubscriptionGreyBlockModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public SubscriptionGreyBlockModel subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  /**
   * addWithDebugValidation must follow super.addTo, since it records the state of a model that is
   * already added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    return R.layout.row_subscription_grey_block;
  }

  /**
   * super.equals must also match, so two blocks with equal text but different base state, such as
   * their ids, are still different models.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SubscriptionGreyBlockModel)) return false;
    if (!super.equals(o)) return false;
    SubscriptionGreyBlockModel that = (SubscriptionGreyBlockModel) o;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
    return true;
  }

  /**
   * Null strings hash as 0; every bound field belongs here or the bind checks cannot see its
   * changes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionGreyBlockModel{" + "title=" + title + ", subtitle=" + subtitle + "}" + super.toString();
  }
}
