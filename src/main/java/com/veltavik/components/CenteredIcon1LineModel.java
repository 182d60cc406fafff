/*
 * Epoxy data-binding model for a list row that binds an icon, an icon tint and a title into the
 * row_centered_icon_1_line layout. Builder methods go through setters, and each setter calls
 * onMutation before it stores a value. addTo then registers the model with a controller and
 * records its state for later checks. On bind, all three variables are pushed into the layout;
 * when the previous model is also of this class, only the changed ones are pushed. equals and
 * hashCode cover the three fields plus whether each listener is set, and that is what Epoxy diffs
 * on.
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

public class CenteredIcon1LineModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CenteredIcon1LineBuilder {
  private Integer icon;
  private Integer iconTint;
  private String title;

  /**
   * Full bind: every field is pushed into the layout, nulls included. setVariable returns false
   * when the layout declares no variable with that BR id, and that result is turned into an
   * exception, so a layout without icon, iconTint or title fails on the first bind.
   */
  @Override protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(BR.iconTint, iconTint)) {
      throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override public int hashCode() {
    int result = super.hashCode();

    // Listeners count only as set or unset, so two models holding different bind listener
    // instances hash alike, as equals also treats them.
    result = 31 * result + (onBindListener == null ? 0 : 1);
    result = 31 * result + (onUnbindListener == null ? 0 : 1);
    result = 31 * result + (onVisibilityStateChangedListener == null ? 0 : 1);
    result = 31 * result + (onVisibilityChangedListener == null ? 0 : 1);
    // Each field folds in as result = 31 * result + h, with h = 0 for null; e.g. a running result
    // of 7 and an icon of 5 give 31 * 7 + 5 = 222.
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);

    return result;
  }

  /**
   * Rebinds only the variables that differ from the previously bound model.
   */
  @Override protected void setDataBindingVariables(ViewDataBinding binding,
						   EpoxyModel<?> previousModel) {
    // With no previous model of this class there is nothing to compare against, so every variable
    // is bound and checked as in the full bind.
    if (!(previousModel instanceof CenteredIcon1LineModel)) {
      setDataBindingVariables(binding);
    } else {
      CenteredIcon1LineModel that = (CenteredIcon1LineModel) previousModel;

      // Objects.equals treats two nulls as equal; e.g. previous icon 5 with title "A" and new icon
      // 5 with title "B" sets only BR.title.
      if (!Objects.equals(icon, that.icon)) {
        binding.setVariable(BR.icon, icon);
      }

      if (!Objects.equals(iconTint, that.iconTint)) {
        binding.setVariable(BR.iconTint, iconTint);
      }

      if (!Objects.equals(title, that.title)) {
        binding.setVariable(BR.title, title);
      }
    }
  }

  private OnModelUnboundListener<CenteredIcon1LineModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;
  private OnModelBoundListener<CenteredIcon1LineModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
  private OnModelVisibilityStateChangedListener<CenteredIcon1LineModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CenteredIcon1LineModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs before the listener is told which holder this model is leaving.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the check, so a listener that changes this model during bind is
    // reported with the during-bind message.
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

  public CenteredIcon1LineModel setIcon(Integer icon) {
    // onMutation comes before the assignment, so the base class sees the change while the model
    // may already be added; every setter keeps this order.
    this.onMutation();
    this.icon = icon;
    return this;
  }

  public CenteredIcon1LineModel setIconTint(Integer iconTint) {
    this.onMutation();
    this.iconTint = iconTint;
    return this;
  }

  public CenteredIcon1LineModel setTitle(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_centered_icon_1_line;
  }

  public CenteredIcon1LineModel setId(long id) {
    // Calls super.id rather than id, because the id(long) override below delegates here and would
    // otherwise loop.
    super.id(id);
    return this;
  }

  public CenteredIcon1LineModel setIdCharSequence(@Nullable CharSequence idCharSequence) {
    super.id(idCharSequence);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    this.setId(id);
    return this;
  }

  @Override
  public CenteredIcon1LineModel withId(@Nullable CharSequence key) {
    this.setIdCharSequence(key);
    return this;
  }

  @Override
  public CenteredIcon1LineModel icon(Integer icon) {
    this.setIcon(icon);
    return this;
  }

  @Override
  public CenteredIcon1LineModel iconTint(Integer iconTint) {
    this.setIconTint(iconTint);
    return this;
  }

  @Override
  public CenteredIcon1LineModel title(String title) {
    this.setTitle(title);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo adds the model to the controller, and addWithDebugValidation then records the
    // state that the pre- and post-bind checks compare against.
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "CenteredIcon1LineBindingModel_{"
        + "icon=" + icon
        + ", iconTint=" + iconTint
        + ", title=" + title
        + "}"
	+ super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // super.equals checks the base model's own state before any field of this class is compared.
    if (!(o instanceof CenteredIcon1LineModel)) return false;
    if (!super.equals(o)) return false;
    CenteredIcon1LineModel that = (CenteredIcon1LineModel) o;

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
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }

    return true;
  }

  // Setters under the names the controllers call.

  @Override
  public CenteredIcon1LineModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public CenteredIcon1LineModel count(Integer iconTint) {
    setIconTint(iconTint);
    return this;
  }
}
