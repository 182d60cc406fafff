/*
 * Epoxy data-binding model for a row in the row_subscription_block layout, holding an icon, a
 * title and a description. Builder methods delegate to setters that call onMutation before
 * storing, and subtitle feeds its argument into the description. Binding pushes all three
 * variables into the layout and throws if the layout lacks one; when the previous model is of this
 * class, it pushes only the changed ones. Bind and unbind listeners are invoked around Epoxy's
 * bind cycle, and the pre- and post-bind hooks check that the model is unchanged since addTo.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Objects;

public class SubscriptionBlockModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemBindingModelBuilder {
  private Integer icon;
  private String title;
  private String description;

  /**
   * Full bind: every field is pushed into the layout, nulls included. A false result from
   * setVariable means the layout declares no such variable, and that fails the first bind with an
   * exception.
   */
  @Override protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(BR.description, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override public int hashCode() {
    int result = super.hashCode();

    // Listeners contribute only 1 when set and 0 when not, so swapping one listener instance for
    // another leaves the hash unchanged.
    result = 31 * result + (onBindListener == null ? 0 : 1);
    result = 31 * result + (onUnbindListener == null ? 0 : 1);
    result = 31 * result + (onVisibilityStateChangedListener == null ? 0 : 1);
    result = 31 * result + (onVisibilityChangedListener == null ? 0 : 1);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Folded as 31 * result + h with 0 for null; e.g. a running result of 31 and a null
    // description give 31 * 31 + 0 = 961.
    result = 31 * result + (description != null ? description.hashCode() : 0);

    return result;
  }

  /**
   * Rebinds only the variables that differ from the previously bound model.
   */
  @Override protected void setDataBindingVariables(ViewDataBinding binding,
						   EpoxyModel<?> previousModel) {
    // With no previous model of this class there is nothing to diff against, so all variables are
    // bound and checked.
    if (!(previousModel instanceof SubscriptionBlockModel)) {
      setDataBindingVariables(binding);
    } else {
      SubscriptionBlockModel that = (SubscriptionBlockModel) previousModel;

      if (!Objects.equals(icon, that.icon)) {
        binding.setVariable(BR.icon, icon);
      }

      if (!Objects.equals(title, that.title)) {
        binding.setVariable(BR.title, title);
      }

      // Objects.equals treats two nulls as equal; e.g. description "Monthly" becoming "Yearly"
      // with icon and title unchanged sets only BR.description.
      if (!Objects.equals(description, that.description)) {
        binding.setVariable(BR.description, description);
      }
    }
  }

  private OnModelUnboundListener<SubscriptionBlockModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;
  private OnModelBoundListener<SubscriptionBlockModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
  private OnModelVisibilityStateChangedListener<SubscriptionBlockModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SubscriptionBlockModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind completes before the listener is given the holder.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the check, so a listener that changes this model during bind is
    // reported.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
			   DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs before binding and fails if a field changed after addTo recorded the state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SubscriptionBlockModel setDescription(String description) {
    // onMutation runs before the assignment in each setter, so the base class sees every change.
    this.onMutation();
    this.description = description;
    return this;
  }

  public SubscriptionBlockModel setIcon(Integer icon) {
    this.onMutation();
    this.icon = icon;
    return this;
  }

  public SubscriptionBlockModel setTitle(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_subscription_block;
  }

  public SubscriptionBlockModel setId(long id) {
    // super.id is used because the id(long) override below delegates here and would otherwise
    // loop.
    super.id(id);
    return this;
  }

  public SubscriptionBlockModel setIdCharSequence(@Nullable CharSequence idCharSequence) {
    super.id(idCharSequence);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    this.setId(id);
    return this;
  }

  @Override
  public SubscriptionBlockModel withId(@Nullable CharSequence key) {
    this.setIdCharSequence(key);
    return this;
  }

  @Override
  public SubscriptionBlockModel description(String description) {
    this.setDescription(description);
    return this;
  }

  @Override
  public SubscriptionBlockModel icon(Integer icon) {
    this.setIcon(icon);
    return this;
  }

  @Override
  public SubscriptionBlockModel title(String title) {
    this.setTitle(title);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo adds the model, then addWithDebugValidation records the state the bind hooks
    // compare against.
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "SubscriptionBlockBindingModel_{"
        + "icon=" + icon
        + ", title=" + title
        + ", description=" + description
        + "}"
	+ super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SubscriptionBlockModel)) return false;
    // super.equals checks the base model's own state before the fields here.
    if (!super.equals(o)) return false;
    SubscriptionBlockModel that = (SubscriptionBlockModel) o;

    // Listeners are compared only for being set or unset, matching hashCode.
    if ((onBindListener == null) != (that.onBindListener == null))
      return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null))
      return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null))
      return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null))
      return false;
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }

    return true;
  }

  // Setters under the names the controllers call.

  public SubscriptionBlockModel subtitle(String subtitle) {
    // The value goes through description and setDescription, so it is stored as the description,
    // bound as BR.description, and passes onMutation.
    description(subtitle);
    return this;
  }
}
