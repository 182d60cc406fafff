/*
 * Epoxy model that binds a title and a subtitle string into a data-binding layout and also serves
 * as a TextRowBuilder. Set methods call onMutation before writing, addTo records the state that
 * the pre-bind and post-bind hooks compare against, and equals and hashCode cover both strings
 * plus whether each listener is set. A full bind sets both variables and throws if the layout
 * lacks either, while a bind against an earlier model of this class sets only the strings that
 * changed. setTitle, setTitleValue and titleValue all end in setTitle.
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

public class SheetTitleSubtitleBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TextRowBuilder {
  /**
   * These four listener fields count in equals and hashCode only by being null or not.
   */
  private OnModelBoundListener<SheetTitleSubtitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener_Epoxy_GeneratedModel;

  private OnModelUnboundListener<SheetTitleSubtitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener_Epoxy_GeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SheetTitleSubtitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<SheetTitleSubtitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

  /**
   * Null is allowed, is passed to the layout unchanged, and matches only another null.
   */
  private String title;

  private String subtitle;

  public SheetTitleSubtitleBindingModel() {
    super();
  }

  @Override
  public SheetTitleSubtitleBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy derives the numeric model id from this text.
   */
  public SheetTitleSubtitleBindingModel idText(@Nullable CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // Fails when the state differs from what addTo recorded, meaning a setter ran after the model
    // was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * setVariable returns false when the layout has no variable with that id; a missing title throws
   * before subtitle is tried.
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

  // Only rebinds the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // The view last showed a different model type, so both variables are bound with the
    // missing-variable checks.
    if (!(previousModel instanceof SheetTitleSubtitleBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SheetTitleSubtitleBindingModel that = (SheetTitleSubtitleBindingModel) previousModel;
    // Example: previous title "A" and subtitle null, now "A" and "B", so only subtitle is set
    // again.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, subtitle);
    }
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    // The bound listener runs before the state check, so a change it makes during the bind is
    // caught.
    if(onBoundListener_Epoxy_GeneratedModel != null) {
      onBoundListener_Epoxy_GeneratedModel.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered first, then its state is recorded for the bind hooks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
    if(onUnboundListener_Epoxy_GeneratedModel != null) {
      onUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, dataBinding);
    }
  }


  /**
   * onMutation runs before the write so a change after addTo can be checked.
   */
  public SheetTitleSubtitleBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public SheetTitleSubtitleBindingModel setSubtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public SheetTitleSubtitleBindingModel setDescriptionText(@Nullable CharSequence p0) {
    this.idText(p0);
    return this;
  }

  /**
   * Goes through setTitle, so the onMutation check still runs.
   */
  @Override
  public SheetTitleSubtitleBindingModel setTitleValue(String p0) {
    this.setTitle(p0);
    return this;
  }

  /**
   * Returns the interface type, so a chain continued from here sees only TextRowBuilder methods.
   */
  public TextRowBuilder setSubtitleValue(String p0) {
    this.setSubtitle(p0);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The binding for this layout must declare both title and subtitle.
    return com.veltavik.components.R.layout.row_sheet_title_subtitle;
  }

  /**
   * super.equals first, then listener presence, then the two strings with null matching only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SheetTitleSubtitleBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SheetTitleSubtitleBindingModel that = (SheetTitleSubtitleBindingModel) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same 31-multiplier chain as equals covers, so equal models hash alike. Example: listener
    // presence adds 1 or 0 at four steps, and a null title or subtitle adds 0.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The two strings come first, followed by the base model's own string.
    return "SheetTitleSubtitleBindingModel_{title=" + title + ", subtitle=" + subtitle + "}" + super.toString();
  }

  // Setters under the names the controllers call.

  public SheetTitleSubtitleBindingModel titleValue(String title) {
    // Chain runs titleValue, setTitleValue, setTitle, so all three title entry points share one
    // write path.
    setTitleValue(title);
    return this;
  }

  public SheetTitleSubtitleBindingModel subtitle(String subtitle) {
    setSubtitle(subtitle);
    return this;
  }
}
