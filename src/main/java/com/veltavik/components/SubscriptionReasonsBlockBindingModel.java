/*
 * Epoxy list model for the row_subscription_reasons_block layout. It binds no data variables, so
 * the row's content comes from the layout alone. Equality and hashing rest on the base class plus
 * whether each of the four lifecycle listeners is set. addTo registers the model for debug
 * validation, and the bind hooks then check it was not changed afterwards. unbind and post-bind
 * call the unbound and bound listeners when they are set.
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

public class SubscriptionReasonsBlockBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TextOnlyModelBuilder {
    private OnModelBoundListener<SubscriptionReasonsBlockBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<SubscriptionReasonsBlockBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<SubscriptionReasonsBlockBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SubscriptionReasonsBlockBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    /**
     * setId calls super.id(long) directly, so the id(long) override that delegates here does not
     * loop.
     */
    public SubscriptionReasonsBlockBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    public SubscriptionReasonsBlockBindingModel setSubtitleText(@Nullable CharSequence subtitleText) {
        // Passes the text to the base class's CharSequence id overload, which sets the model's id.
        // This model has no subtitle field.
        super.id(subtitleText);
        return this;
    }

    @Override
    public SubscriptionReasonsBlockBindingModel setSubtitleCharSequence(@Nullable CharSequence value) {
        setSubtitleText(value);
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // The model is added first, and then addWithDebugValidation records it for the later
        // validate calls.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Layout bound by this model. It needs no data variables.
        return R.layout.row_subscription_reasons_block;
    }

    /**
     * There is nothing to write because the model carries no bound fields, so the full bind never
     * throws for a missing variable.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel lastBoundModel) {
            // A null or different previous model falls back to the empty full bind. A matching one
            // has no fields to compare, so nothing is written in either case.
            if (!(lastBoundModel instanceof SubscriptionReasonsBlockBindingModel)) {
                setDataBindingVariables(binding);
                return;
            }
            SubscriptionReasonsBlockBindingModel variablesModel = (SubscriptionReasonsBlockBindingModel) lastBoundModel;
        }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Base unbind runs first, and then the unboundListener, when set, is called with the same
        // holder.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }


    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // The bound listener runs before the check, so a change it makes to the model can be
        // reported as a change during bind.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Checks that the model is unchanged since addTo. The controller parameter is not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubscriptionReasonsBlockBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubscriptionReasonsBlockBindingModel that = (SubscriptionReasonsBlockBindingModel) o;
        // Listeners only count by whether they are set
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // Returns true only when the presence of visibilityChangedListener also matches.
        return (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode() and folds in four 1-or-0 listener flags. With no listeners
        // set, the result is super.hashCode() * 923521 (31 to the 4th power), wrapping on
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // There are no fields to print, so the braces stay empty before the base class's string.
        return "SubscriptionReasonsBlockBindingModel_{"
                + "}"
                + super.toString();
    }
}
