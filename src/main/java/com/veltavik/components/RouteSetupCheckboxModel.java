/*
 * Epoxy data-binding model for a checkbox row in the row_route_setup_checkbox layout. It carries a
 * checked state, an Integer title and a CompoundButton checked-change listener. Setters call
 * onMutation before storing, and the checked-change setter wraps an Epoxy model listener so the
 * layout gets a plain CompoundButton listener. Binding sets all three layout variables and fails
 * if the layout lacks one; when the previous model is of this class, it sets only the changed
 * ones. The bind listener runs after binding and the unbind listener runs after the base unbind.
 * The pre- and post-bind hooks check that the model is unchanged since it was added to a
 * controller.
 */
package com.veltavik.components;

import android.view.ViewParent;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;

import java.util.Objects;

public class RouteSetupCheckboxModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListenerBindingModelBuilder {
  private Boolean checked;
  private Integer title;
  /**
   * Holds the wrapper built in setOnCheckedChangedListener, or null, and is the value handed to
   * the layout's onCheckedChangedListener variable.
   */
  private CompoundButton.OnCheckedChangeListener onCheckedChangedListener;

  /**
   * Full bind: every field is pushed into the layout, nulls included. A false result from
   * setVariable means the layout has no such variable, and it becomes an exception on the first
   * bind.
   */
  @Override protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.checked, checked)) {
      throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(BR.onCheckedChangedListener, onCheckedChangedListener)) {
      throw new IllegalStateException("The attribute onCheckedChangedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override public int hashCode() {
    int result = super.hashCode();

    // Each listener adds only 1 if set and 0 if not, so replacing one listener with another does
    // not change the hash.
    result = 31 * result + (onBindListener == null ? 0 : 1);
    result = 31 * result + (onUnbindListener == null ? 0 : 1);
    result = 31 * result + (onVisibilityStateChangedListener == null ? 0 : 1);
    result = 31 * result + (onVisibilityChangedListener == null ? 0 : 1);
    result = 31 * result + (checked != null ? checked.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Unlike the four presence-only listener terms, the checked-change listener adds its own
    // hashCode, so a different wrapper can change the hash.
    result = 31 * result + (onCheckedChangedListener != null ? onCheckedChangedListener.hashCode() : 0);

    return result;
  }

  /**
   * Rebinds only the variables that differ from the previously bound model.
   */
  @Override protected void setDataBindingVariables(ViewDataBinding binding,
						   EpoxyModel<?> previousModel) {
    // With no previous model of this class there is nothing to diff against, so all three
    // variables are bound and checked.
    if (!(previousModel instanceof RouteSetupCheckboxModel)) {
      setDataBindingVariables(binding);
    } else {
      RouteSetupCheckboxModel that = (RouteSetupCheckboxModel) previousModel;

      // Objects.equals treats two nulls as equal; e.g. if only checked goes from false to true,
      // only BR.checked is set and title and the listener stay as bound.
      if (!Objects.equals(checked, that.checked)) {
        binding.setVariable(BR.checked, checked);
      }

      if (!Objects.equals(title, that.title)) {
        binding.setVariable(BR.title, title);
      }

      // The listener is compared through its own equals, the same way checked and title are.
      if (!Objects.equals(onCheckedChangedListener, that.onCheckedChangedListener)) {
        binding.setVariable(BR.onCheckedChangedListener, onCheckedChangedListener);
      }
    }
  }

  private OnModelUnboundListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;
  private OnModelBoundListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
  private OnModelVisibilityStateChangedListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  public RouteSetupCheckboxModel setOnBindListener(OnModelBoundListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener) {
    // onMutation runs before the assignment, so the base class sees the change even once the model
    // is added.
    this.onMutation();
    this.onBindListener = onBindListener;
    return  this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // The base unbind finishes before the listener hears about the holder being released.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the check, so a listener that changes this model during bind is
    // caught with the during-bind message.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
			   DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs before binding and fails if any field changed after addTo recorded the model's state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public RouteSetupCheckboxModel setTitle(Integer title) {
    // onMutation first, as in every setter here, then the title is stored.
    this.onMutation();
    this.title = title;
    return this;
  }

  public RouteSetupCheckboxModel setOnCheckedChangedListener(OnModelCheckedChangeListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> onCheckedChangedListener) {
    this.onMutation();
    // A null Epoxy listener clears the field, so the layout binds null. Otherwise it is wrapped in
    // WrappedEpoxyModelCheckedChangeListener, which is itself a CompoundButton listener and passes
    // each change on to the given callback with this model.
    if (onCheckedChangedListener == null) {
      this.onCheckedChangedListener = null;
    } else {
      this.onCheckedChangedListener = new WrappedEpoxyModelCheckedChangeListener<>(onCheckedChangedListener);
    }
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_route_setup_checkbox;
  }

  public RouteSetupCheckboxModel setId(long id) {
    // Uses super.id so that the id(long) override below, which delegates here, does not loop.
    super.id(id);
    return this;
  }

  public RouteSetupCheckboxModel setIdCharSequence(@Nullable CharSequence idCharSequence) {
    // The CharSequence form of the id goes to the base class the same way.
    super.id(idCharSequence);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    this.setId(id);
    return this;
  }

  @Override
  public RouteSetupCheckboxModel withId(@Nullable CharSequence key) {
    this.setIdCharSequence(key);
    return this;
  }

  @Override
  public RouteSetupCheckboxModel onVisibilityStateChanged(OnModelCheckedChangeListener onVisibilityStateChanged) {
    this.setOnCheckedChangedListener(onVisibilityStateChanged);
    return this;
  }

  @Override
  public RouteSetupCheckboxModel onVisibilityChanged(OnModelBoundListener onVisibilityChanged) {
    this.setOnBindListener(onVisibilityChanged);
    return this;
  }

  @Override
  public RouteSetupCheckboxModel setIndex(Integer index) {
    this.setTitle(index);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo adds the model, then addWithDebugValidation records the state that
    // handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "RouteSetupCheckboxBindingModel_{"
        + "checked=" + checked
        + ", title=" + title
        + ", onCheckedChangedListener=" + onCheckedChangedListener
        + "}"
	+ super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RouteSetupCheckboxModel)) return false;
    // super.equals covers the base model's own state before the fields of this class are compared.
    if (!super.equals(o)) return false;
    RouteSetupCheckboxModel that = (RouteSetupCheckboxModel) o;

    // Listeners are compared only for presence, matching hashCode.
    if ((onBindListener == null) != (that.onBindListener == null))
      return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null))
      return false;
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null))
      return false;
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null))
      return false;
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The checked-change wrapper is compared by its equals, not only for presence.
    if (onCheckedChangedListener != null ? !onCheckedChangedListener.equals(that.onCheckedChangedListener) : that.onCheckedChangedListener != null) {
      return false;
    }

    return true;
  }

  // Setters under the names the controllers call.

  @Override
  public RouteSetupCheckboxModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public RouteSetupCheckboxModel title(Integer title) {
    // Returns setTitle's result, so the change also passes through onMutation.
    return setTitle(title);
  }

  public RouteSetupCheckboxModel onBind(OnModelBoundListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    return setOnBindListener(listener);
  }

  public RouteSetupCheckboxModel onCheckedChangeListener(OnModelCheckedChangeListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // The listener goes through setOnCheckedChangedListener, so it is wrapped, or cleared when
    // null.
    return setOnCheckedChangedListener(listener);
  }
}
