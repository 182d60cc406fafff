/*
 * Holds a title and a subtitle for one row of an Epoxy list and binds them into the
 * row_card_centered_2_line layout through Android data binding. Callers fill the model through
 * chained setters, each of which calls onMutation() before it writes a field. The model is then
 * handed to a controller through addTo. A bind either writes both values in full, or, when the
 * previous model for the view is of this class, writes only the values that differ from it. equals
 * and hashCode cover the two strings and whether each of the four listeners is set.
 */
package com.veltavik.components;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardCentered2LineBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CardCentered2LineModelBuilder {
  /**
   * The bound and unbound listeners are called from handlePostBind and unbind. All four listeners
   * count in equals and hashCode only by whether they are null, not by which object they hold.
   */
  private com.airbnb.epoxy.OnModelBoundListener<CardCentered2LineBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<CardCentered2LineBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CardCentered2LineBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<CardCentered2LineBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  /**
   * Either string may be null; null is passed to the layout as is, and null matches only null in
   * the comparisons below.
   */
  private String title;
  private String subtitle;

  /**
   * Full bind that writes title, then subtitle. setVariable returns false when the layout declares
   * no variable of that name, and this throws IllegalStateException. A layout without title
   * therefore fails before subtitle is written.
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
   * Partial bind for a rebind. A previous model of another class, or null, fails the instanceof
   * test and falls back to the full bind. Otherwise each field is written only if it differs:
   * previous title "A" and new title "B" rewrites title, while an unchanged subtitle is left
   * alone. null against "x" counts as a change, and the null is written. A missing layout variable
   * is reported only by the full bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel             previousModel) {
    if (!(previousModel instanceof CardCentered2LineBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CardCentered2LineBindingModel that = (CardCentered2LineBindingModel) previousModel;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      binding.setVariable(BR.subtitle, subtitle);
    }
  }

  /**
   * Runs the base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    com.airbnb.epoxy.OnModelUnboundListener<CardCentered2LineBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }


  /**
   * The bound listener runs before the validation, so a listener that changes this model is
   * reported as a change during the bind call.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    com.airbnb.epoxy.OnModelBoundListener<CardCentered2LineBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks, before any view work, that the model has not changed since it was added to the
   * controller; position goes into the report.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id setters go through the base id methods and return this class, so calls can be chained;
   * id(long) below routes here.
   */
  public CardCentered2LineBindingModel setIdValue(long id) {
    super.id(id);
    return this;
  }

  public CardCentered2LineBindingModel setIdFromSequence(@Nullable CharSequence         sequence) {
    super.id(sequence);
    return this;
  }

  public CardCentered2LineBindingModel setSubtitleValue(String subtitle) {
    // Every value setter calls onMutation() before it writes its field; new setters follow the same order.
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public CardCentered2LineBindingModel setTitleValue(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Adds the model through the base class, then calls the debug-validation hook with the same
   * controller.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * The layout must declare data variables named title and subtitle, or the full bind throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.veltavik.components.R.layout.row_card_centered_2_line;
  }

  /**
   * The builder-interface methods forward to the matching setters and return this class rather
   * than the interface type.
   */
  @Override
  public CardCentered2LineBindingModel setIdSequence(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  @Override
  public CardCentered2LineBindingModel setTitle(String value) {
    setTitleValue(value);
    return this;
  }

  @Override
  public CardCentered2LineBindingModel setSubtitle(String value) {
    setSubtitleValue(value);
    return this;
  }

  /**
   * Checks identity, then class, then base-class state, then listener presence, then title and
   * subtitle compared null-safely. Two models holding different non-null bound listeners still
   * count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardCentered2LineBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardCentered2LineBindingModel that = (CardCentered2LineBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      return false;
    }
    return true;
  }

  /**
   * Routes the base id(long) through setIdValue, so the returned model is this instance.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return setIdValue(id);
  }

  /**
   * Mixes the same fields as equals, in the same order, with each listener adding 1 or 0. With a
   * base hash of 0, no listeners, title "a" and a null subtitle: 0 stays 0 through the listeners,
   * title gives 97, and subtitle gives 31 × 97 = 3007. int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  /**
   * For title "Hi" and a null subtitle this gives CardCentered2LineBindingModel_{title=Hi,
   * subtitle=null}, followed by the base class's text.
   */
  @Override
  public String toString() {
    return "CardCentered2LineBindingModel_{"
        + "title=" + title
        + ", subtitle=" + subtitle
        + "}"
        + super.toString();
  }
}
