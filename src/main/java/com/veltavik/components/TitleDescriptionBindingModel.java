/*
 * Epoxy data-binding model for a row laid out by row_title_description, holding a title and a
 * description string. Controllers set them through setTitleText and setDescriptionText. These
 * chain through setTitle and setDescription to the numbered setters, which call onMutation and
 * store the field. A full bind sends both strings to the layout and throws if either variable is
 * missing, while a rebind against an earlier model of this type sends only the string that
 * changed. Both strings, plus which listeners are set, decide equals and hashCode, and the pre-
 * and post-bind state checks compare against these.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class TitleDescriptionBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, RowTextBuilder {
    /**
     * Bound strings; null is allowed and is passed to the layout unchanged.
     */
    private String title;
    private String description;
    private com.airbnb.epoxy.OnModelBoundListener<TitleDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TitleDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<TitleDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelUnboundListener<TitleDescriptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

    /**
     * The order matters only for failure: a missing title variable throws before description is
     * set.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
        if (!dataBinding.setVariable(BR.description, description)) {
            throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    }

    /**
     * Null-safe diff against the previous model. Example: the previous model has title Hours and
     * description null, and the new one has title Hours and description Open late, so only
     * description is set. The result of setVariable is not checked here, so a missing variable
     * surfaces only on a full bind.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof TitleDescriptionBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        TitleDescriptionBindingModel that = (TitleDescriptionBindingModel) previousModel;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(BR.title, title);
        }
        if ((description != null ? !description.equals(that.description) : that.description != null)) {
            dataBinding.setVariable(BR.description, description);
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
     * Calls onMutation before storing so Epoxy can flag edits to a model already in a controller.
     * setTitle6 does the same for the title.
     */
    public TitleDescriptionBindingModel setDescription2(String description) {
        onMutation();
        this.description = description;
        return this;
    }

    /**
     * The listener runs before the state check, so the check also covers anything the listener
     * changes.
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

    public TitleDescriptionBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    public TitleDescriptionBindingModel setIdString(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    public TitleDescriptionBindingModel setTitle6(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * Adds the model first, then registers it for the debug validation that handlePreBind and
     * handlePostBind check against.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.row_title_description;
    }

    /**
     * Sends the text to setIdString, so it becomes the model's id and changes neither bound
     * string.
     */
    @Override
    public TitleDescriptionBindingModel setSubtitleCharSequence(@Nullable CharSequence charSequence) {
        setIdString(charSequence);
        return this;
    }

    @Override
    public TitleDescriptionBindingModel setTitle(String title) {
        setTitle6(title);
        return this;
    }

    /**
     * Listeners compare by presence only; title and description compare by null-safe equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TitleDescriptionBindingModel)) return false;
        if (!super.equals(o)) return false;
        TitleDescriptionBindingModel that = (TitleDescriptionBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) return false;
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) return false;
        if ((title != null ? !title.equals(that.title) : that.title != null)) return false;
        if ((description != null ? !description.equals(that.description) : that.description != null)) return false;
        return true;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public TitleDescriptionBindingModel setDescription(String description) {
        setDescription2(description);
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: presence bits for the listeners, then the string hashes, with 0 for
        // null. Example: with every listener unset and both strings null, the result is
        // super.hashCode() multiplied by 31 six times.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TitleDescriptionBindingModel_{" +
                "title=" + title +
                ", description=" + description +
                "}" + super.toString();
    }

  // Setters under the names the controllers call.

  public TitleDescriptionBindingModel setIdText(@Nullable CharSequence id) {
    // Alias the controllers call; it routes through setIdString to the superclass id.
    setIdString(id);
    return this;
  }

  public TitleDescriptionBindingModel setTitleText(String title) {
    // Goes through setTitle and then setTitle6, so onMutation runs.
    setTitle(title);
    return this;
  }

  public TitleDescriptionBindingModel setDescriptionText(String description) {
    // Goes through setDescription and then setDescription2, so onMutation runs.
    setDescription(description);
    return this;
  }
}
