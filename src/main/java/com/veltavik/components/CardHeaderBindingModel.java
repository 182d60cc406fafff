/*
 * Binds one title string into the row_card_header layout as an Epoxy model that uses Android data
 * binding. Setters call onMutation before changing the field. addTo records the model for debug
 * validation, and the pre-bind and post-bind hooks then check that the model's state, as captured
 * by hashCode, has not changed since it was added. On a rebind against a previous model of the
 * same class, only a changed title is pushed to the binding; otherwise the full bind runs. Several
 * setter names are aliases that forward to setTitleText or the id methods, so both builder-style
 * and controller-style calls work.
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

/**
 * A header component.
 */
public class CardHeaderBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CardHeaderModelBuilder {
    /**
     * Bound listener, called from handlePostBind with the position when it is set; equals and
     * hashCode count only whether it is set.
     */
    private OnModelBoundListener<CardHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_epoxyGeneratedModel;
    /**
     * Holds the unbound listener, which unbind invokes after the base unbind.
     */
    private OnModelUnboundListener<CardHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CardHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CardHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_epoxyGeneratedModel;
    /**
     * Header text bound to the layout variable title. It may be null, and null is handled safely
     * in equals, hashCode and the diff bind.
     */
    private String title;

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable with this id, so a layout
        // without title fails here at bind time.
        if (!viewDataBinding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of another class, or null, has no title to compare, so the full bind
        // runs, including its layout check.
        if (!(previousModel instanceof CardHeaderBindingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        CardHeaderBindingModel that = (CardHeaderBindingModel) previousModel;
        // Null-safe inequality: a previous "A" and a new "A" skip the call, while a previous "A"
        // and a new null set null.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            viewDataBinding.setVariable(BR.title, this.title);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (visibilityListener_epoxyGeneratedModel != null) {
            visibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }


    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
        }
        // The check runs after the bound listener, so a listener that changes this model during
        // the bind is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        // Compares the current hashCode with the one recorded at addTo; a setter called in between
        // makes this fail with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public CardHeaderBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public CardHeaderBindingModel setIdFromKey(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public CardHeaderBindingModel setTitleText(String title) {
        // onMutation comes before the assignment, so Epoxy can reject a change to a model already
        // added to a controller before the field is touched.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the controller and this model's hashCode at add time, which handlePreBind and
        // handlePostBind later compare against.
        addWithDebugValidation(controller);
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // The layout must declare a data variable named title, or setDataBindingVariables throws.
        return R.layout.row_card_header;
    }

    @Override
    public CardHeaderBindingModel setIdFromSequence(@Nullable CharSequence key) {
        // Builder alias that forwards to setIdFromKey, so both set the same Epoxy id.
        return setIdFromKey(key);
    }

    @Override
    public CardHeaderBindingModel setTitle(String title) {
        return setTitleText(title);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardHeaderBindingModel)) return false;
        // super.equals covers the base model's own fields before the fields here are checked.
        if (!super.equals(o)) return false;
        CardHeaderBindingModel that = (CardHeaderBindingModel) o;
        // Listeners are compared only by whether they are set, so two models with different bound
        // listeners can still be equal.
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null))
            return false;
        if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null))
            return false;
        if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null))
            return false;
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null))
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return true;
    }

    @Override
    public EpoxyModel id(long id) {
        // Routes through setId so the override returns this model.
        setId(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when it is set. With title "A" and all listeners null, the result
        // is super.hashCode() times 31 to the fifth power plus 65, the hash of "A", with int
        // overflow wrapping.
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardHeaderBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }

  // Setters under the names the controllers call.

  @Override
  public CardHeaderBindingModel id(@Nullable CharSequence key) {
    // Controller-style id setter that returns this model, so controller code can keep chaining
    // typed calls.
    super.id(key);
    return this;
  }

  public CardHeaderBindingModel title(String title) {
    return setTitleText(title);
  }
}
