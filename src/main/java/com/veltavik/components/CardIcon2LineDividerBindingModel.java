/*
 * Describes one list row for Epoxy and pushes its values into a data-binding layout. Controllers
 * fill it through the chained set methods or the builder interface, and each setter calls
 * onMutation before writing so Epoxy can check changes made after the model was added. addTo
 * records the model's state, and the pre-bind and post-bind hooks compare against it; hashCode
 * draws on every bound field, so any later write shows up there. A full bind sets all nine layout
 * variables and throws if one is missing, while a bind against an earlier model of this class sets
 * only the values that differ.
 */
package com.veltavik.components;

import android.view.View;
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Its fields are the layout's data variables, and equals and hashCode over them decide whether
 * Epoxy treats a rebuilt row as changed.
 */
public class CardIcon2LineDividerBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CardIcon2LineDividerModelBuilder {
  /**
   * The four bind, unbind and visibility listener fields count in equals and hashCode only by
   * being null or not, so swapping one non-null listener for another leaves two models equal.
   */
  private OnModelBoundListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener_Epoxy_GeneratedModel;

  private OnModelUnboundListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener_Epoxy_GeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Kept already adapted to View.OnClickListener because that is the type handed to the layout's
   * onClickListener variable; null binds no listener.
   */
  private View.OnClickListener onClickListener_Epoxy_GeneratedModel;

  /**
   * Boxed so each value can be null; null is passed to the layout unchanged and matches only
   * another null in equals.
   */
  private Integer icon;

  private Integer iconTint;

  private String title;

  private String subtitle;

  private Integer accessoryIcon;

  private Boolean showDivider;

  private View.OnClickListener iconClickListener_Epoxy_GeneratedModel;

  /**
   * Its own equals and hashCode decide whether two models match, so a payload type using identity
   * equality keeps otherwise identical models unequal unless the same instance is reused.
   */
  private Object payload;

  public CardIcon2LineDividerBindingModel() {
    super();
  }

  /**
   * onMutation runs before the field changes so a write after addTo can be checked; the
   * model-typed listener is wrapped to fit the View.OnClickListener field, and null clears it.
   */
  @Override
  public CardIcon2LineDividerBindingModel onClickListener(OnModelClickListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    this.onMutation();
    if (onClickListener == null) {
      this.onClickListener_Epoxy_GeneratedModel = null;
    } else {
      this.onClickListener_Epoxy_GeneratedModel = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  /**
   * Return type narrowed to this class so a chain can go on to set methods that the builder
   * interface does not declare.
   */
  @Override
  public CardIcon2LineDividerBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy derives the numeric model id from this text.
   */
  @Override
  public CardIcon2LineDividerBindingModel idText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  /**
   * Runs before any variable is set and fails when the state differs from what addTo recorded,
   * that is, when a setter ran after the model went to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind, used when there is no earlier model of this class to diff against. setVariable
   * returns false when the layout declares no variable with that id, and each such case becomes an
   * IllegalStateException; the first missing variable stops the ones after it from being set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconTint, iconTint)) {
      throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.accessoryIcon, accessoryIcon)) {
      throw new IllegalStateException("The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDivider, showDivider)) {
      throw new IllegalStateException("The attribute showDivider was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickListener, onClickListener_Epoxy_GeneratedModel)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconClickListener, iconClickListener_Epoxy_GeneratedModel)) {
      throw new IllegalStateException("The attribute iconClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only rebinds the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // The view last showed some other model type, so nothing can be diffed and every variable is
    // bound with the missing-variable checks.
    if (!(previousModel instanceof CardIcon2LineDividerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CardIcon2LineDividerBindingModel that = (CardIcon2LineDividerBindingModel) previousModel;
    // A variable is set again only when exactly one side is null or both are non-null and unequal.
    // Example: title "A" before and "A" now is skipped; "A" before and null now sets null.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(BR.icon, icon);
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      binding.setVariable(BR.iconTint, iconTint);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, subtitle);
    }
    if (accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null) {
      binding.setVariable(BR.accessoryIcon, accessoryIcon);
    }
    if (showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null) {
      binding.setVariable(BR.showDivider, showDivider);
    }
    // Listeners are compared with equals, so a newly built wrapper counts as a change unless its
    // equals reports a match.
    if (onClickListener_Epoxy_GeneratedModel != null
        ? !onClickListener_Epoxy_GeneratedModel.equals(that.onClickListener_Epoxy_GeneratedModel)
        : that.onClickListener_Epoxy_GeneratedModel != null) {
      binding.setVariable(BR.onClickListener, onClickListener_Epoxy_GeneratedModel);
    }
    if (iconClickListener_Epoxy_GeneratedModel != null
        ? !iconClickListener_Epoxy_GeneratedModel.equals(that.iconClickListener_Epoxy_GeneratedModel)
        : that.iconClickListener_Epoxy_GeneratedModel != null) {
      binding.setVariable(BR.iconClickListener, iconClickListener_Epoxy_GeneratedModel);
    }
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      binding.setVariable(BR.payload, payload);
    }
  }

  /**
   * The bound listener runs before the state check, so a listener that changes this model during
   * the bind is caught by that check.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    if(onBoundListener_Epoxy_GeneratedModel != null) {
      onBoundListener_Epoxy_GeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * super.addTo registers the model with the controller, and only then does addWithDebugValidation
   * record the state the bind hooks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The base unbind runs first; the unbound listener is told afterwards and only when one is set.
   */
  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
    if(onUnboundListener_Epoxy_GeneratedModel != null) {
      onUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, dataBinding);
    }
  }


  /**
   * Every set method calls onMutation before assigning, so a write to a model already added to a
   * controller is checked before it takes effect.
   */
  public CardIcon2LineDividerBindingModel setIcon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public CardIcon2LineDividerBindingModel setIconTint(Integer iconTint) {
    onMutation();
    this.iconTint = iconTint;
    return this;
  }

  public CardIcon2LineDividerBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public CardIcon2LineDividerBindingModel setSubtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public CardIcon2LineDividerBindingModel setAccessoryIcon(Integer accessoryIcon) {
    onMutation();
    this.accessoryIcon = accessoryIcon;
    return this;
  }

  public CardIcon2LineDividerBindingModel setShowDivider(Boolean showDivider) {
    onMutation();
    this.showDivider = showDivider;
    return this;
  }

  /**
   * Same wrapping as onClickListener: the model-typed listener is adapted to a
   * View.OnClickListener for the layout, and null clears it.
   */
  public CardIcon2LineDividerBindingModel setIconClickListener(
      OnModelClickListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> iconClickListener) {
    onMutation();
    if (iconClickListener == null) {
      this.iconClickListener_Epoxy_GeneratedModel = null;
    } else {
      this.iconClickListener_Epoxy_GeneratedModel = new WrappedEpoxyModelClickListener<>(iconClickListener);
    }
    return this;
  }

  public CardIcon2LineDividerBindingModel setPayload(Object payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  /**
   * Payload is the only value with a getter, so code holding this model, such as a click listener
   * that receives it, can read it back.
   */
  public Object getPayload() {
    return payload;
  }

  /**
   * The builder methods delegate to the set methods and so keep the onMutation check.
   */
  @Override
  public CardIcon2LineDividerBindingModel title(String title) {
    setTitle(title);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel icon(Integer icon) {
    setIcon(icon);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel subtitle(String subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel iconTint(Integer iconTint) {
    setIconTint(iconTint);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel payload(Object payload) {
    setPayload(payload);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel accessoryIcon(Integer accessoryIcon) {
    setAccessoryIcon(accessoryIcon);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel showDivider(Boolean showDivider) {
    setShowDivider(showDivider);
    return this;
  }

  @Override
  public CardIcon2LineDividerBindingModel iconClickListener(
      OnModelClickListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> iconClickListener) {
    setIconClickListener(iconClickListener);
    return this;
  }

  /**
   * The binding for this layout must declare all nine variables set in setDataBindingVariables, or
   * the full bind throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.veltavik.components.R.layout.row_card_icon_2_line_divider;
  }

  /**
   * super.equals is checked first for the base model state, then listener presence, then each
   * bound value, stopping at the first difference.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardIcon2LineDividerBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardIcon2LineDividerBindingModel that = (CardIcon2LineDividerBindingModel) o;
    // Only whether each listener is set matters here, not which one.
    if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null) {
      return false;
    }
    if (showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null) {
      return false;
    }
    if (onClickListener_Epoxy_GeneratedModel != null
        ? !onClickListener_Epoxy_GeneratedModel.equals(that.onClickListener_Epoxy_GeneratedModel)
        : that.onClickListener_Epoxy_GeneratedModel != null) {
      return false;
    }
    if (iconClickListener_Epoxy_GeneratedModel != null
        ? !iconClickListener_Epoxy_GeneratedModel.equals(that.iconClickListener_Epoxy_GeneratedModel)
        : that.iconClickListener_Epoxy_GeneratedModel != null) {
      return false;
    }
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field for field so equal models hash alike, using result = 31 * result + h at
   * each of the thirteen steps with int overflow wrapping. Example: two models differing only in
   * which non-null bound listener they hold both add 1 at the first step and end with the same
   * hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (accessoryIcon != null ? accessoryIcon.hashCode() : 0);
    result = 31 * result + (showDivider != null ? showDivider.hashCode() : 0);
    result = 31 * result + (onClickListener_Epoxy_GeneratedModel != null ? onClickListener_Epoxy_GeneratedModel.hashCode() : 0);
    result = 31 * result + (iconClickListener_Epoxy_GeneratedModel != null ? iconClickListener_Epoxy_GeneratedModel.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    return result;
  }

  /**
   * Lists the bound values, then appends the base model's own string.
   */
  @Override
  public String toString() {
    return "CardIcon2LineDividerBindingModel_{icon=" + icon + ", iconTint=" + iconTint + ", title=" + title + ", subtitle=" + subtitle
        + ", accessoryIcon=" + accessoryIcon + ", showDivider=" + showDivider + ", onClickListener=" + onClickListener_Epoxy_GeneratedModel + ", iconClickListener=" + iconClickListener_Epoxy_GeneratedModel
        + ", payload=" + payload + "}" + super.toString();
  }
}
