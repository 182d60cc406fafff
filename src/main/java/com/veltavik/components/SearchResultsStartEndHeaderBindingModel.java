/*
 * Holds a title, a subtitle and a nullable Boolean showStart for a search results header row. It
 * binds all three into row_search_results_start_end_header as data variables of the same names.
 * The builder setters forward to the matching value setters, which call onMutation() before they
 * write. A full bind writes title, subtitle and showStart in that order and throws at the first
 * variable the layout lacks. A rebind against a previous model of this class writes only the
 * fields that differ. equals and hashCode cover the three values and whether each listener is set.
 */
package com.veltavik.components;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchResultsStartEndHeaderBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchResultsStartEndHeaderModelBuilder {
  /**
   * The bound and unbound listeners are called from handlePostBind and unbind. All four count in
   * equals and hashCode only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<SearchResultsStartEndHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<SearchResultsStartEndHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SearchResultsStartEndHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<SearchResultsStartEndHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  /**
   * showStart is a boxed Boolean with three states, true, false and null. null is passed to the
   * layout as is and matches only another null.
   */
  private String title;
  private String subtitle;
  private Boolean showStart;

  /**
   * Writes title, subtitle, then showStart. The first one the layout does not declare makes
   * setVariable return false, and this throws, leaving later variables unwritten.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showStart, showStart)) {
      throw new IllegalStateException("The attribute showStart was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another class, or null, takes the full bind. Otherwise only differing
   * fields are written. For example, previous showStart TRUE and new null counts as a change, so
   * null is written, while an unchanged title is skipped.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel             previousModel) {
    if (!(previousModel instanceof SearchResultsStartEndHeaderBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchResultsStartEndHeaderBindingModel that = (SearchResultsStartEndHeaderBindingModel) previousModel;
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      binding.setVariable(BR.subtitle, subtitle);
    }
    if ((showStart != null ? !showStart.equals(that.showStart) : that.showStart != null)) {
      binding.setVariable(BR.showStart, showStart);
    }
  }

  /**
   * Forwards to setShowStartValue and returns this class rather than the builder type.
   */
  @Override
  public SearchResultsStartEndHeaderBindingModel setShowStart(Boolean showStart) {
    setShowStartValue(showStart);
    return this;
  }

  /**
   * Base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    com.airbnb.epoxy.OnModelUnboundListener<SearchResultsStartEndHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }


  /**
   * The listener runs before the check, so a listener that changes this model is reported as a
   * change during bind.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    com.airbnb.epoxy.OnModelBoundListener<SearchResultsStartEndHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Rejects a model changed between being added to the controller and being bound.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Id setters pass to the base id methods and return this class for chaining.
   */
  public SearchResultsStartEndHeaderBindingModel setIdValue(long id) {
    super.id(id);
    return this;
  }

  public SearchResultsStartEndHeaderBindingModel setIdFromSequence(@Nullable CharSequence               sequence) {
    super.id(sequence);
    return this;
  }

  /**
   * <p>
   * Show 'start' label
   * </p>
   */
  public SearchResultsStartEndHeaderBindingModel setShowStartValue(Boolean showStart) {
    // Every value setter calls onMutation() before it writes its field; new setters follow the same order.
    onMutation();
    this.showStart = showStart;
    return this;
  }

  public SearchResultsStartEndHeaderBindingModel setSubtitleValue(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public SearchResultsStartEndHeaderBindingModel setTitleValue(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Adds through the base class, then calls the debug-validation hook with the same controller.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * The layout must declare data variables title, subtitle and showStart.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.veltavik.components.R.layout.row_search_results_start_end_header;
  }

  /**
   * The builder methods forward to the matching setters and return this class.
   */
  @Override
  public SearchResultsStartEndHeaderBindingModel setIdSequence(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel setTitle(String value) {
    setTitleValue(value);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel setSubtitle(String value) {
    setSubtitleValue(value);
    return this;
  }

  /**
   * Checks identity, class, base-class state, listener presence, then title, subtitle and
   * showStart, each compared null-safely. Boolean.TRUE equals only another TRUE.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchResultsStartEndHeaderBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchResultsStartEndHeaderBindingModel that = (SearchResultsStartEndHeaderBindingModel) o;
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
    if ((showStart != null ? !showStart.equals(that.showStart) : that.showStart != null)) {
      return false;
    }
    return true;
  }

  /**
   * Routes the base id(long) through setIdValue.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return setIdValue(id);
  }

  /**
   * Same fields and order as equals. Boolean contributes 1231 for true, 1237 for false and 0 for
   * null. With a base hash of 0, no listeners, null title and subtitle and showStart TRUE, the
   * result is 1231.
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
    result = 31 * result + (showStart != null ? showStart.hashCode() : 0);
    return result;
  }

  /**
   * For title "Results", a null subtitle and showStart true this gives
   * SearchResultsStartEndHeaderBindingModel_{title=Results, subtitle=null, showStart=true},
   * followed by the base class's text.
   */
  @Override
  public String toString() {
    return "SearchResultsStartEndHeaderBindingModel_{"
        + "title=" + title
        + ", subtitle=" + subtitle
        + ", showStart=" + showStart
        + "}"
        + super.toString();
  }
}
