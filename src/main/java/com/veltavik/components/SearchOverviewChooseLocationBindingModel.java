/*
 * Describes one row of the search overview screen for an Epoxy list: an icon, its tint, a title,
 * button text, a divider flag and a click listener, all pushed into the
 * row_search_overview_choose_location data-binding layout. A controller configures the model
 * through chained set-prefixed setters or the builder-named methods that forward to them, and each
 * setter calls onMutation before storing its value. The controller then adds the model with addTo.
 * On bind, the full setDataBindingVariables writes every value, while the overload that receives
 * the previous model writes only the values that differ from it. equals and hashCode cover the
 * same values, so Epoxy's diffing and its debug checks can tell when a row's content changed.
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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SearchOverviewChooseLocationBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchOverviewChooseLocationModelBuilder {
  /**
   * equals and hashCode look only at whether each of these four listeners is present, not at which
   * instance it is, so a listener recreated as a new object on every build does not by itself make
   * two models differ.
   */
  private OnModelVisibilityStateChangedListener<SearchOverviewChooseLocationBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
  private OnModelBoundListener<SearchOverviewChooseLocationBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<SearchOverviewChooseLocationBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<SearchOverviewChooseLocationBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
  /**
   * The bound values are boxed so each can stay null until set; null is passed to the layout as
   * is, and in the comparisons below it counts as equal only to another null.
   */
  private Integer icon;

  private Integer iconTint;

  private String title;

  private String buttonText;

  private Boolean showDivider;

  /**
   * Holds either null or the WrappedEpoxyModelClickListener built by setOnClickListener, so the
   * layout always receives a plain View.OnClickListener.
   */
  private View.OnClickListener onClickListener;

  /**
   * Full bind, used when there is no comparable previous model. setVariable returns false when the
   * layout declares no variable with that BR id, and each such miss throws. Renaming or removing a
   * variable in row_search_overview_choose_location therefore fails on the first bind instead of
   * leaving the value unshown. Checks run in the order icon, iconTint, title, buttonText,
   * showDivider, onClickListener, and only the first missing variable is reported.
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
    if (!binding.setVariable(BR.buttonText, buttonText)) {
      throw new IllegalStateException("The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDivider, showDivider)) {
      throw new IllegalStateException("The attribute showDivider was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickListener, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only pushes the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type, or null, gives nothing to compare against, so every
    // variable is written through the full bind, including its missing-variable checks.
    if (!(previousModel instanceof SearchOverviewChooseLocationBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchOverviewChooseLocationBindingModel that = (SearchOverviewChooseLocationBindingModel) previousModel;
    // Null-safe inequality: with icon 5 and previous icon 5 nothing is written, while 5 against a
    // previous null, or null against a previous 5, sets the variable. The result of setVariable is
    // not checked on this path.
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(BR.icon, icon);
    }
    if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
      binding.setVariable(BR.iconTint, iconTint);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    if ((buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)) {
      binding.setVariable(BR.buttonText, buttonText);
    }
    if ((showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null)) {
      binding.setVariable(BR.showDivider, showDivider);
    }
    // The listener goes through the same null-safe check, using the wrapper's own equals.
    if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      binding.setVariable(BR.onClickListener, onClickListener);
    }
  }

  /**
   * Runs the base unbind first and only then notifies the optional unbound listener with this
   * model and the holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public SearchOverviewChooseLocationBindingModel setButtonText(String buttonText) {
    // onMutation is Epoxy's hook for catching changes to a model after it has been added to a
    // controller; every setter here calls it before writing its field.
    onMutation();
    this.buttonText = buttonText;
    return this;
  }


  /**
   * Notifies the optional bound listener first and then re-checks the model's state, so a listener
   * that changes the model fails this check with the during-bind message.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs before any variable is written, so a change made after addTo but before binding is
    // reported here instead of reaching the screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SearchOverviewChooseLocationBindingModel setIcon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public SearchOverviewChooseLocationBindingModel setIconTint(Integer iconTint) {
    onMutation();
    this.iconTint = iconTint;
    return this;
  }

  /**
   * setLongId and setStringId hand the id to the base class; id(long) and stringId both route
   * through them.
   */
  public SearchOverviewChooseLocationBindingModel setLongId(long id) {
    super.id(id);
    return this;
  }

  public SearchOverviewChooseLocationBindingModel setStringId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  public SearchOverviewChooseLocationBindingModel setOnClickListener(
      OnModelClickListener<SearchOverviewChooseLocationBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware callback is wrapped so the
    // view's plain click event can reach it together with this model.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  public SearchOverviewChooseLocationBindingModel setShowDivider(Boolean showDivider) {
    onMutation();
    this.showDivider = showDivider;
    return this;
  }

  public SearchOverviewChooseLocationBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Adds the model to the controller, then addWithDebugValidation records its state, which
   * handlePreBind and handlePostBind later compare against through
   * validateStateHasNotChangedSinceAdded.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_search_overview_choose_location;
  }

  /**
   * The builder-interface methods each forward to their set-prefixed counterpart, so the mutation
   * hook and the storage live in one place.
   */
  @Override
  public SearchOverviewChooseLocationBindingModel stringId(@Nullable CharSequence id) {
    return setStringId(id);
  }

  @Override
  public SearchOverviewChooseLocationBindingModel title(String title) {
    return setTitle(title);
  }

  @Override
  public SearchOverviewChooseLocationBindingModel icon(Integer icon) {
    return setIcon(icon);
  }

  @Override
  public SearchOverviewChooseLocationBindingModel iconTint(Integer iconTint) {
    return setIconTint(iconTint);
  }


  /**
   * o must be an instance of this class and pass the base class's equals before the fields of this
   * class are compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if(!(o instanceof SearchOverviewChooseLocationBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchOverviewChooseLocationBindingModel that = (SearchOverviewChooseLocationBindingModel) o;
    // Only the presence of each listener is compared, not its identity.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Each bound value is then compared null-safely, in the same order as in
    // setDataBindingVariables.
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)) {
      return false;
    }
    if ((showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null)) {
      return false;
    }
    if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      return false;
    }
    return true;
  }

  /**
   * The raw OnModelClickListener parameter is passed unchanged to setOnClickListener, which wraps
   * it.
   */
  @Override
  public SearchOverviewChooseLocationBindingModel onClickListener(
      OnModelClickListener onClickListener) {
    return setOnClickListener(onClickListener);
  }

  /**
   * Goes through setLongId, but the declared return type is the base EpoxyModel, so a chain
   * continued after this call sees only base methods.
   */
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    setLongId(id);
    return this;
  }

  /**
   * Folds the same fields as equals with the factor 31, and each listener adds 1 when present.
   * With super hash h, no listeners, icon 5 and every other field null, the result is 31^10·h +
   * 5·31^5, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (showDivider != null ? showDivider.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public SearchOverviewChooseLocationBindingModel showDivider(Boolean showDivider) {
    return setShowDivider(showDivider);
  }

  @Override
  public SearchOverviewChooseLocationBindingModel buttonText(String buttonText) {
    return setButtonText(buttonText);
  }

  /**
   * Lists the bound values followed by the base class's toString; the four lifecycle listeners are
   * not included.
   */
  @Override
  public String toString() {
    return "SearchOverviewChooseLocationBindingModel_{"
        + "icon=" + icon
        + ", iconTint=" + iconTint
        + ", title=" + title
        + ", buttonText=" + buttonText
        + ", showDivider=" + showDivider
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }
}
