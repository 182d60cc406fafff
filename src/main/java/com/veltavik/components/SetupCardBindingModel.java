/*
 * Binds a setup card row, made of a title, a description and a click listener, into the
 * row_setup_card layout as an Epoxy model that uses Android data binding. Setters run onMutation
 * before changing a field. addTo records the model's hashCode, and the pre-bind and post-bind
 * hooks check that it has not changed since. A click listener given as an Epoxy
 * OnModelClickListener is wrapped before it is stored, because the bound field holds a
 * View.OnClickListener. On a rebind against a previous model of the same class, only variables
 * whose values differ are set again. Several methods are aliases that forward to these setters for
 * the builder interface and controller code.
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A data-binding model for the setup card row.
 */
public class SetupCardBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, RowModelBuilder {
    /**
     * Bound listener, invoked from handlePostBind; equals and hashCode use only whether it is set.
     */
    private OnModelBoundListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_epoxyGeneratedModel;
    /**
     * Holds the unbound listener, which unbind invokes after the base unbind.
     */
    private OnModelUnboundListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_epoxyGeneratedModel;
    private String title;
    private String description;
    /**
     * View-level click listener bound to the layout. Only setListener assigns it, storing either
     * the wrapped model-level listener or null.
     */
    private View.OnClickListener listener;

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // Each variable is checked. A false return means the layout lacks that variable, and the
        // first missing one throws, leaving the later variables unset.
        if (!viewDataBinding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(BR.description, description)) {
            throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(BR.listener, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel previousModel) {
        // A previous model of any other class, or null, forces the full bind with its layout
        // checks.
        if (!(previousModel instanceof SetupCardBindingModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        SetupCardBindingModel that = (SetupCardBindingModel) previousModel;
        // Each field is rebound only when it differs, null-safely, from the previous model's
        // field. For example, if only description changes from "a" to "b", just that one
        // setVariable call runs.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            viewDataBinding.setVariable(BR.title, this.title);
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            viewDataBinding.setVariable(BR.description, this.description);
        }
        // The listener goes through the same equals test, so whether a newly set listener is
        // rebound depends on the wrapper's equals.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            viewDataBinding.setVariable(BR.listener, this.listener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
        if (visibilityListener_epoxyGeneratedModel != null) {
            visibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }


    public SetupCardBindingModel setDescription(String description) {
        // onMutation runs before the write, so a change to a model already added to a controller
        // is rejected before the field changes.
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
        }
        // Runs after the bound listener, so any model change made inside that listener is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
        // Fails if any hashed field changed between addTo and this bind. For example, calling
        // setTitleText after the model was added changes the title's share of hashCode.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public SetupCardBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public SetupCardBindingModel setIdFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Accepts the Epoxy model-level listener and stores a View.OnClickListener for the layout.
     */
    public SetupCardBindingModel setListener(OnModelClickListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // Null clears the field instead of wrapping null, so the layout receives null and equals
        // and hashCode treat the listener as unset.
        if (listener == null) {
            this.listener = null;
        } else {
            // The wrapper turns a view click into a call on the model listener with this model and
            // its holder.
            this.listener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    public SetupCardBindingModel setTitleText(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the controller and the current hashCode, the baseline used by handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // The layout must declare the title, description and listener variables, or the full bind
        // throws.
        return R.layout.row_setup_card;
    }

    @Override
    public SetupCardBindingModel setIdSequence(@Nullable CharSequence key) {
        // Builder alias that forwards to setIdFromSequence.
        return setIdFromSequence(key);
    }

    @Override
    public SetupCardBindingModel setTitle(String title) {
        return setTitleText(title);
    }

    @Override
    public SetupCardBindingModel setSubtitle(String subtitle) {
        // The builder's subtitle maps onto this model's description field.
        return setDescription(subtitle);
    }

    @Override
    public SetupCardBindingModel setOnBindListener(OnModelClickListener listener) {
        // Sets the click listener, not a bind callback; the raw OnModelClickListener goes straight
        // to setListener, which wraps it.
        return setListener(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SetupCardBindingModel)) return false;
        if (!super.equals(o)) return false;
        SetupCardBindingModel that = (SetupCardBindingModel) o;
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null))
            return false;
        if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null))
            return false;
        if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null))
            return false;
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null))
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        // Unlike the callback listeners above, the click listener is compared by equals rather
        // than by presence.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
        return true;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each callback listener adds 1 when set; the title, description and listener hashes
        // follow in that order. With title "A" and everything else null, the result is
        // super.hashCode() times 31 to the seventh power plus 65 times 31 squared, with int
        // overflow wrapping.
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SetupCardBindingModel_{" +
                "title=" + title +
                ", description=" + description +
                ", listener=" + listener +
                "}" + super.toString();
    }

  // Setters under the names the controllers call.

  public SetupCardBindingModel idText(@Nullable CharSequence key) {
    // These controller-style aliases ignore the setter's return value and return this, which is
    // the same model.
    setIdFromSequence(key);
    return this;
  }

  public SetupCardBindingModel title(String title) {
    setTitleText(title);
    return this;
  }

  public SetupCardBindingModel description(String description) {
    setDescription(description);
    return this;
  }

  public SetupCardBindingModel listener(OnModelClickListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    setListener(listener);
    return this;
  }
}
