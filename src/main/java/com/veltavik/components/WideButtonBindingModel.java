/*
 * Describes a full-width button row for an Epoxy list that has a title and a tap listener, bound
 * into the row_wide_button data-binding layout. Setters call onMutation before storing a value.
 * The builder methods setIdString, setTitle and tapListener forward to those setters, and
 * setOnClickListener does the same. On bind, either every variable is written with
 * missing-variable checks or, given a previous WideButtonBindingModel, only the changed ones.
 * equals and hashCode cover the title, the tap listener and listener presence, so Epoxy's diffing
 * and debug validation can detect changes.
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

public class WideButtonBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ClickableTitleModelBuilder {
  /**
   * equals and hashCode check only whether each of these four listeners is present, so new
   * listener instances alone do not make two models differ.
   */
  private OnModelVisibilityStateChangedListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
  private OnModelBoundListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
  private String title;

  /**
   * Holds either null or the WrappedEpoxyModelClickListener built by setTapListener.
   */
  private View.OnClickListener tapListener;

  /**
   * setVariable returns false when row_wide_button has no variable with that BR id, and that
   * throws here; title is checked before tapListener.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.tapListener, tapListener)) {
      throw new IllegalStateException("The attribute tapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only pushes the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Any other previous model type, or null, falls back to the full bind with its checks.
    if (!(previousModel instanceof WideButtonBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    WideButtonBindingModel that = (WideButtonBindingModel) previousModel;
    // Null-safe comparison: title "Go" against a previous "Go" writes nothing, while "Go" against
    // null, or null against "Go", sets the variable. The return of setVariable is not checked on
    // this path.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    if ((tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null)) {
      binding.setVariable(BR.tapListener, tapListener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs before the optional unbound listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener runs before the state check, so any change it makes to the model is
    // caught with the during-bind message.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Reports changes made between addTo and binding, before any variable is written.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public WideButtonBindingModel setLongId(long id) {
    super.id(id);
    return this;
  }

  public WideButtonBindingModel setStringId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  public WideButtonBindingModel setTapListener(OnModelClickListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> tapListener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware callback is wrapped so the
    // view's click event reaches it together with this model.
    if (tapListener == null) {
      this.tapListener = null;
    } else {
      this.tapListener = new WrappedEpoxyModelClickListener<>(tapListener);
    }
    return this;
  }

  /**
   * Stores the title after the mutation hook; the builder method setTitle forwards here.
   */
  public WideButtonBindingModel setTitle8(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state after it is added, and the pre-bind and
    // post-bind checks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_wide_button;
  }

  @Override
  public WideButtonBindingModel setIdString(@Nullable CharSequence id) {
    return setStringId(id);
  }

  @Override
  public WideButtonBindingModel setTitle(String title) {
    return setTitle8(title);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // o must be an instance of this class and pass the base class's equals, then listener
    // presence, title and tapListener are compared in turn.
    if(!(o instanceof WideButtonBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WideButtonBindingModel that = (WideButtonBindingModel) o;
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
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    // Routes through setLongId, but it is declared to return the base EpoxyModel type, so chained
    // calls after it see only base methods.
    setLongId(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Folds listener presence as 1 or 0, then title and tapListener, using the factor 31. With
    // super hash h and every field null, the result is 31^6·h.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (tapListener != null ? tapListener.hashCode() : 0);
    return result;
  }

  @Override
  public WideButtonBindingModel tapListener(OnModelClickListener tapListener) {
    return setTapListener(tapListener);
  }

  @Override
  public String toString() {
    // Shows title and tapListener followed by the base class's toString.
    return "WideButtonBindingModel_{"
        + "title=" + title
        + ", tapListener=" + tapListener
        + "}"
        + super.toString();
  }

  // Setters under the names the controllers call.

  public WideButtonBindingModel setOnClickListener(OnModelClickListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Goes through tapListener and then setTapListener, so the wrapping and mutation hook still
    // apply; this is returned because tapListener returns the same object.
    tapListener(listener);
    return this;
  }
}
