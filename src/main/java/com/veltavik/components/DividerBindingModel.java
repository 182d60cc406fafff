/*
 * Epoxy data-binding model for a divider row that inflates row_divider and binds no layout
 * variables. Controllers set its id and add it through addTo. Epoxy then drives handlePreBind, the
 * bind, handlePostBind and unbind, and the pre- and post-bind hooks check that the model still
 * matches its state when it was added. For equals and hashCode, beyond the superclass state, only
 * whether each listener field is non-null counts.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class DividerBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubtitleBuilder {
    /**
     * Optional lifecycle listeners. equals and hashCode look only at whether each one is null, not
     * at which instance it holds.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<DividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelUnboundListener<DividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    /**
     * A previous divider has nothing to diff against, so only a model of another type triggers the
     * full bind, which is empty here.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof DividerBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        DividerBindingModel that = (DividerBindingModel) previousModel;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }


    /**
     * Notifies the bound listener first and then checks that the model was not altered during the
     * bind, so a change made by the listener is caught as well.
     */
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

    public DividerBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public DividerBindingModel setIdString(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Adds the model to the controller first, then registers it for Epoxy's debug validation,
     * which the state checks in handlePreBind and handlePostBind rely on.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.row_divider;
    }

    /**
     * Routes the text to setIdString, so it becomes the model's id and no binding variable
     * changes.
     */
    @Override
    public DividerBindingModel setSubtitleCharSequence(@Nullable CharSequence charSequence) {
        setIdString(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DividerBindingModel)) return false;
        if (!super.equals(o)) return false;
        DividerBindingModel that = (DividerBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
        return true;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    /**
     * Folds in each part with multiplier 31, and each listener adds 1 if set and 0 if not.
     * Example: with all four unset, the result is super.hashCode() multiplied by 31 four times,
     * that is by 923521, with int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DividerBindingModel_{" +
                "}" + super.toString();
    }
}
