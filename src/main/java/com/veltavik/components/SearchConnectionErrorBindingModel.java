/*
 * Epoxy data-binding model for the search connection-error row, laid out by
 * row_search_connection_error, whose only bound variable is a click listener. Callers pass an
 * Epoxy OnModelClickListener through onClickListener, setOnClickListener or setOnClickListener3.
 * It is wrapped, stored as a View.OnClickListener and handed to the layout's onClickListener
 * variable on bind. On a rebind against an earlier model of the same type, the listener is pushed
 * only if it changed. The listener takes part in equals and hashCode, so replacing it makes the
 * model differ from its previous version.
 */
package com.veltavik.components;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SearchConnectionErrorBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ClickableItemModelBuilder {
    /**
     * Wrapped click handler for the layout; null is passed to the binding as it is.
     */
    private android.view.View.OnClickListener onClickListener;
    private com.airbnb.epoxy.OnModelBoundListener<SearchConnectionErrorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SearchConnectionErrorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<SearchConnectionErrorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelUnboundListener<SearchConnectionErrorBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

    /**
     * Full bind: setVariable returns false when the layout declares no onClickListener variable.
     * That result becomes an IllegalStateException, so a mismatched layout fails at the first
     * bind.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(BR.onClickListener, onClickListener)) {
            throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    }

    /**
     * Partial rebind: pushes the listener only when it differs by equals from the previous
     * model's, with two nulls counting as equal. This path does not check what setVariable
     * returns.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof SearchConnectionErrorBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        SearchConnectionErrorBindingModel that = (SearchConnectionErrorBindingModel) previousModel;
        if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
            dataBinding.setVariable(BR.onClickListener, onClickListener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }


    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SearchConnectionErrorBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public SearchConnectionErrorBindingModel setIdString(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Calls onMutation before writing so Epoxy can flag a change to a model already added to a
     * controller. A null listener clears the field; any other is wrapped in a
     * WrappedEpoxyModelClickListener.
     */
    public SearchConnectionErrorBindingModel setOnClickListener3(OnModelClickListener<SearchConnectionErrorBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * Adds to the controller first, then registers for the debug checks that handlePreBind and
     * handlePostBind perform.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.row_search_connection_error;
    }

    /**
     * Feeds the text to setIdString, making it the model's id; the click listener is left as it
     * was.
     */
    @Override
    public SearchConnectionErrorBindingModel setSubtitleCharSequence(@Nullable CharSequence charSequence) {
        setIdString(charSequence);
        return this;
    }

    /**
     * Listener fields compare by presence only, while onClickListener compares by its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchConnectionErrorBindingModel)) return false;
        if (!super.equals(o)) return false;
        SearchConnectionErrorBindingModel that = (SearchConnectionErrorBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
        if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null))
            return false;
        return true;
    }

    /**
     * Takes a raw OnModelClickListener and passes it unchecked to setOnClickListener3.
     */
    @Override
    public SearchConnectionErrorBindingModel setOnClickListener(OnModelClickListener onClickListener) {
        setOnClickListener3(onClickListener);
        return this;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    /**
     * Mirrors equals: a presence bit for each of the four listeners, then the click listener's own
     * hash, or 0 when it is null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchConnectionErrorBindingModel_{" +
                "onClickListener=" + onClickListener +
                "}" + super.toString();
    }

  // Setters under the names the controllers call.

  @Override
  public SearchConnectionErrorBindingModel id(@Nullable CharSequence key) {
    // Overridden so a chained id(key) call returns this type instead of the superclass type.
    super.id(key);
    return this;
  }

  /**
   * Typed form of the listener setter; it follows the same path through setOnClickListener3.
   */
  public SearchConnectionErrorBindingModel onClickListener(OnModelClickListener<SearchConnectionErrorBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    setOnClickListener3(listener);
    return this;
  }
}
