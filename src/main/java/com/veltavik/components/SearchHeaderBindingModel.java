/*
 * Epoxy data-binding model for a search header row, laid out by row_search_header, that carries a
 * title, a subtitle and a nullable Boolean showSubtitle flag. Values arrive through the builder
 * methods such as title, setTitle and setTitle7. Each chain ends in a numbered setter that calls
 * onMutation before storing the field. A full bind pushes all three values and fails fast if the
 * layout lacks one, while a rebind against an earlier header pushes only the values that changed.
 * All three values, plus which listeners are present, feed equals and hashCode.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class SearchHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchHeaderModelBuilder {
    /**
     * Bound text and flag. Any of them may be null and is handed to the layout as it is, since no
     * setter checks its input.
     */
    private String title;
    private String subtitle;
    private Boolean showSubtitle;
    private com.airbnb.epoxy.OnModelBoundListener<SearchHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SearchHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<SearchHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelUnboundListener<SearchHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

    /**
     * Sets title, subtitle and showSubtitle in that order. The first one the layout does not
     * declare throws IllegalStateException, and the ones after it stay unset.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
        if (!dataBinding.setVariable(BR.subtitle, subtitle)) {
            throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
        if (!dataBinding.setVariable(BR.showSubtitle, showSubtitle)) {
            throw new IllegalStateException("The attribute showSubtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    }

    /**
     * Compares each field with the previous header's using a null-safe equals and sets only the
     * ones that differ. Example: the previous model has title Cafes, subtitle 3 results,
     * showSubtitle true, and the new one has title Cafes, subtitle 5 results, showSubtitle true,
     * so only subtitle is set. A previous model of another type gets the full bind instead.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof SearchHeaderBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SearchHeaderBindingModel that = (SearchHeaderBindingModel) previousModel;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(BR.title, title);
        }
        if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
            dataBinding.setVariable(BR.subtitle, subtitle);
        }
        if ((showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null)) {
            dataBinding.setVariable(BR.showSubtitle, showSubtitle);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }


    /**
     * Calls the bound listener, then checks that the model still matches its state when it was
     * added, so a change made during the bind is reported.
     */
    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks before binding that no field changed after the model joined the controller.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SearchHeaderBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public SearchHeaderBindingModel setIdString2(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation runs before the write so Epoxy can flag a change to a model already added.
     * setSubtitle4 and setTitle7 follow the same order.
     */
    public SearchHeaderBindingModel setShowSubtitle2(Boolean showSubtitle) {
        onMutation();
        this.showSubtitle = showSubtitle;
        return this;
    }

    public SearchHeaderBindingModel setSubtitle4(String subtitle) {
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public SearchHeaderBindingModel setTitle7(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Adds the model first, then registers it for the debug validation that the bind hooks check
     * against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.row_search_header;
    }

    @Override
    public SearchHeaderBindingModel setIdString(@Nullable CharSequence charSequence) {
        setIdString2(charSequence);
        return this;
    }

    /**
     * The interface setters delegate to the numbered setters, so title, subtitle and flag changes
     * all pass through onMutation.
     */
    @Override
    public SearchHeaderBindingModel setTitle(String title) {
        setTitle7(title);
        return this;
    }

    @Override
    public SearchHeaderBindingModel setSubtitle(String subtitle) {
        setSubtitle4(subtitle);
        return this;
    }

    /**
     * Listener fields count by presence only. title, subtitle and showSubtitle compare by
     * null-safe equals, so two headers with the same text still differ if one flag is null and the
     * other false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchHeaderBindingModel)) return false;
        if (!super.equals(o)) return false;
        SearchHeaderBindingModel that = (SearchHeaderBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
        if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
        if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) return false;
        if ((showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null)) return false;
        return true;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    /**
     * Each step multiplies by 31 and adds the next part. For example, with all listeners unset and
     * all three fields null, the result is super.hashCode() multiplied by 31 seven times, with int
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (showSubtitle != null ? showSubtitle.hashCode() : 0);
        return result;
    }

    @Override
    public SearchHeaderBindingModel setShowSubtitle(Boolean showSubtitle) {
        setShowSubtitle2(showSubtitle);
        return this;
    }

    @Override
    public String toString() {
        // Lists the three bound values before the superclass's text.
        return "SearchHeaderBindingModel_{" +
                "title=" + title +
                ", subtitle=" + subtitle +
                ", showSubtitle=" + showSubtitle +
                "}" + super.toString();
    }

  // Setters under the names the controllers call.

  @Override
  public SearchHeaderBindingModel id(@Nullable CharSequence key) {
    // Overridden so id(key) keeps this type in a builder chain.
    super.id(key);
    return this;
  }

  /**
   * Short names the controllers use; each goes through the interface setter and then the numbered
   * one.
   */
  public SearchHeaderBindingModel title(String title) {
    setTitle(title);
    return this;
  }

  public SearchHeaderBindingModel subtitle(String subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  public SearchHeaderBindingModel showSubtitle(Boolean showSubtitle) {
    setShowSubtitle(showSubtitle);
    return this;
  }
}
