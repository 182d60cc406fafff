/*
 * Holds the display state for one matched-stop row in an Epoxy list and pushes it into the
 * row_matched_stop_search data-binding layout. Callers configure it through chained setters, or
 * through the ContentModelBuilder methods that forward to them, and each setter calls onMutation
 * before writing its field. At bind time the one-argument setDataBindingVariables writes every
 * layout variable and fails fast on a missing one. The two-argument form writes only the variables
 * whose values differ from the previously bound model of the same class. equals and hashCode cover
 * every content field plus listener presence, and the pre- and post-bind hooks rely on them to
 * check the model was not altered after it was added to a controller.
 */
package com.veltavik.components;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.veltavik.components.chip.ChipDescription;

import java.util.List;

/**
 * Implements ContentModelBuilder so shared builder code can fill this row. Several of those
 * interface methods write fields whose names differ from the method names; the forwarding methods
 * near the end show each mapping.
 */
public class MatchedStopSearchBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ContentModelBuilder {
    /**
     * Called from unbind only after the superclass has finished unbinding the holder.
     */
    @Nullable
    private OnModelUnboundListener<MatchedStopSearchBindingModel, DataBindingHolder> onModelUnboundListener;
    /**
     * Take part in equals and hashCode by presence alone, so setting one on only one of two models
     * makes them unequal.
     */
    @Nullable
    private OnModelVisibilityStateChangedListener<MatchedStopSearchBindingModel, DataBindingHolder> onModelVisibilityStateChangedListener;
    @Nullable
    private OnModelVisibilityChangedListener<MatchedStopSearchBindingModel, DataBindingHolder> onModelVisibilityChangedListener;
    @Nullable
    private OnModelBoundListener<MatchedStopSearchBindingModel, DataBindingHolder> onModelBoundListener;
    /**
     * Boxed types let null mean "not set"; null is passed straight to the binding variable rather
     * than being replaced by a default.
     */
    @Nullable
    private Integer icon;
    @Nullable
    private Integer iconTint;
    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    @Nullable
    private String stopNumber;
    @Nullable
    private String notes;
    @Nullable
    private Integer accessoryIcon;
    @Nullable
    private Boolean showDivider;
    @Nullable
    private Boolean showNotes;
    @Nullable
    private Boolean showStopNumber;
    /**
     * Holds a WrappedEpoxyModelClickListener built by setOnClickListener2, not the
     * OnModelClickListener the caller passed.
     */
    @Nullable
    private View.OnClickListener onClickListener;
    /**
     * Built the same way as onClickListener, by setIconClickListener, which setOnLongClickListener
     * also reaches.
     */
    @Nullable
    private View.OnClickListener iconClickListener;
    /**
     * Compared with List.equals, so two models whose lists hold equal elements in the same order
     * count as equal even if the list objects differ.
     */
    @Nullable
    private List<ChipDescription> chipDescriptions;
    /**
     * Any object; its equals and hashCode decide model equality and whether the payload variable
     * is rebound. getPayload reads it back.
     */
    @Nullable
    private Object payload;


    /**
     * Runs after the variables are bound. The listener is called before the state check, so a
     * listener that mutates this model is caught by that check.
     */
    @Override
    public void handlePostBind(@NonNull DataBindingHolder object, int position) {
        OnModelBoundListener<MatchedStopSearchBindingModel, DataBindingHolder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        // validateStateHasNotChangedSinceAdded compares the model's current state with the state
        // recorded when it was added to a controller and reports the message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(@NonNull EpoxyViewHolder holder, @NonNull DataBindingHolder object, int position) {
        // Catches changes made between addTo and binding, for example a setter called on a model
        // the controller already holds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every content field, then appends the superclass string (id and layout details).
        // Listener fields print via their own toString, which may be an object identity.
        return "MatchedStopSearchBindingModel_{icon=" + this.icon + ", iconTint=" + this.iconTint + ", title=" + this.title + ", subtitle=" + this.subtitle + ", stopNumber=" + this.stopNumber + ", notes=" + this.notes + ", accessoryIcon=" + this.accessoryIcon + ", showDivider=" + this.showDivider + ", showNotes=" + this.showNotes + ", showStopNumber=" + this.showStopNumber + ", onClickListener=" + this.onClickListener + ", iconClickListener=" + this.iconClickListener + ", chipDescriptions=" + this.chipDescriptions + ", payload=" + this.payload + "}" + super.toString();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Checks run cheapest first: identity, type, then the superclass fields, and only then
        // each field of this class.
        if (object == this) {
            return true;
        }

        if (!(object instanceof MatchedStopSearchBindingModel)) {
            return false;
        }

        if (!super.equals(object)) {
            return false;
        }

        MatchedStopSearchBindingModel other = (MatchedStopSearchBindingModel) object;
        // Listeners are only compared by whether they are set
        if ((this.onModelBoundListener == null ? 1 : 0) != (other.onModelBoundListener == null ? 1 : 0)) {
            return false;
        }

        if ((this.onModelUnboundListener == null ? 1 : 0) != (other.onModelUnboundListener == null ? 1 : 0)) {
            return false;
        }

        if ((this.onModelVisibilityStateChangedListener == null ? 1 : 0) != (other.onModelVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }

        if ((this.onModelVisibilityChangedListener == null ? 1 : 0) != (other.onModelVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }

        // Each field uses the same null-safe pattern: two nulls are equal, one null is unequal,
        // and otherwise the field's own equals decides.
        if (this.icon != null ? !this.icon.equals(other.icon) : other.icon != null) {
            return false;
        }

        if (this.iconTint != null ? !this.iconTint.equals(other.iconTint) : other.iconTint != null) {
            return false;
        }

        if (this.title != null ? !this.title.equals(other.title) : other.title != null) {
            return false;
        }

        if (this.subtitle != null ? !this.subtitle.equals(other.subtitle) : other.subtitle != null) {
            return false;
        }

        if (this.stopNumber != null ? !this.stopNumber.equals(other.stopNumber) : other.stopNumber != null) {
            return false;
        }

        if (this.notes != null ? !this.notes.equals(other.notes) : other.notes != null) {
            return false;
        }

        if (this.accessoryIcon != null ? !this.accessoryIcon.equals(other.accessoryIcon) : other.accessoryIcon != null) {
            return false;
        }

        if (this.showDivider != null ? !this.showDivider.equals(other.showDivider) : other.showDivider != null) {
            return false;
        }

        if (this.showNotes != null ? !this.showNotes.equals(other.showNotes) : other.showNotes != null) {
            return false;
        }

        if (this.showStopNumber != null ? !this.showStopNumber.equals(other.showStopNumber) : other.showStopNumber != null) {
            return false;
        }

        // Because each setter call creates a new wrapper, the equality of two models with click
        // listeners rests on WrappedEpoxyModelClickListener.equals.
        if (this.onClickListener != null ? !this.onClickListener.equals(other.onClickListener) : other.onClickListener != null) {
            return false;
        }

        if (this.iconClickListener != null ? !this.iconClickListener.equals(other.iconClickListener) : other.iconClickListener != null) {
            return false;
        }

        if (this.chipDescriptions != null ? !this.chipDescriptions.equals(other.chipDescriptions) : other.chipDescriptions != null) {
            return false;
        }

        if (this.payload != null ? !this.payload.equals(other.payload) : other.payload != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 mix, with int overflow wrapping silently. With a
        // superclass hash h and every field and listener null, the result is h*31^18. Each later
        // field is added and then multiplied by 31, and the payload hash is added last without a
        // multiply.
        int result = super.hashCode() * 31;
        int payloadHash = 0;
        // Each listener contributes only 0 or 1, matching equals, which compares listeners only by
        // presence. Keeping this consistent with equals is required for the state checks in the
        // bind hooks.
        result = ((((result + (this.onModelBoundListener != null ? 1 : 0)) * 31 + (this.onModelUnboundListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        result = (result + (this.icon != null ? this.icon.hashCode() : 0)) * 31;
        result = (result + (this.iconTint != null ? this.iconTint.hashCode() : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
        result = (result + (this.stopNumber != null ? this.stopNumber.hashCode() : 0)) * 31;
        result = (result + (this.notes != null ? this.notes.hashCode() : 0)) * 31;
        result = (result + (this.accessoryIcon != null ? this.accessoryIcon.hashCode() : 0)) * 31;
        result = (result + (this.showDivider != null ? this.showDivider.hashCode() : 0)) * 31;
        result = (result + (this.showNotes != null ? this.showNotes.hashCode() : 0)) * 31;
        result = (result + (this.showStopNumber != null ? this.showStopNumber.hashCode() : 0)) * 31;
        result = (result + (this.onClickListener != null ? this.onClickListener.hashCode() : 0)) * 31;
        result = (result + (this.iconClickListener != null ? this.iconClickListener.hashCode() : 0)) * 31;
        result = (result + (this.chipDescriptions != null ? this.chipDescriptions.hashCode() : 0)) * 31;
        if (this.payload != null) {
            payloadHash = this.payload.hashCode();
        }

        return result + payloadHash;
    }

    @Override
    public void unbind(@NonNull DataBindingHolder holder) {
        // The superclass unbind runs first so the listener sees a holder that has already been
        // released by Epoxy.
        super.unbind(holder);
        OnModelUnboundListener<MatchedStopSearchBindingModel, DataBindingHolder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This layout must declare a data variable for every BR id set below; otherwise the full
        // bind throws.
        return R.layout.row_matched_stop_search;
    }

    /**
     * Every setter calls onMutation before writing so that changing a model already added to a
     * controller is detected. Each setter returns this for chaining.
     */
    public MatchedStopSearchBindingModel setIcon(@Nullable Integer icon) {
        this.onMutation();
        this.icon = icon;
        return this;
    }

    public MatchedStopSearchBindingModel setIconTint(@Nullable Integer iconTint) {
        this.onMutation();
        this.iconTint = iconTint;
        return this;
    }

    /**
     * The numeric suffix keeps this setter distinct from setTitle, which is declared by
     * ContentModelBuilder and forwards here.
     */
    public MatchedStopSearchBindingModel setTitle5(@Nullable String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    /**
     * Writes the subtitle field. It is reached from setLabel, while setSubtitle writes stopNumber
     * instead.
     */
    public MatchedStopSearchBindingModel setSubtitle2(@Nullable String subtitle) {
        this.onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public MatchedStopSearchBindingModel setStopNumber(@Nullable String stopNumber) {
        this.onMutation();
        this.stopNumber = stopNumber;
        return this;
    }

    public MatchedStopSearchBindingModel setNotes(@Nullable String notes) {
        this.onMutation();
        this.notes = notes;
        return this;
    }

    public MatchedStopSearchBindingModel setAccessoryIcon(@Nullable Integer accessoryIcon) {
        this.onMutation();
        this.accessoryIcon = accessoryIcon;
        return this;
    }

    public MatchedStopSearchBindingModel setShowDivider(@Nullable Boolean showDivider) {
        this.onMutation();
        this.showDivider = showDivider;
        return this;
    }

    public MatchedStopSearchBindingModel setShowNotes(@Nullable Boolean showNotes) {
        this.onMutation();
        this.showNotes = showNotes;
        return this;
    }

    public MatchedStopSearchBindingModel setShowStopNumber(@Nullable Boolean showStopNumber) {
        this.onMutation();
        this.showStopNumber = showStopNumber;
        return this;
    }

    public MatchedStopSearchBindingModel setOnClickListener2(@Nullable OnModelClickListener<MatchedStopSearchBindingModel, DataBindingHolder> listener) {
        this.onMutation();
        // A null listener clears the field. Otherwise the listener is wrapped so it can be stored
        // and bound as a plain View.OnClickListener.
        if (listener == null) {
            this.onClickListener = null;
        }
        else {
            this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }

        return this;
    }

    public MatchedStopSearchBindingModel setIconClickListener(@Nullable OnModelClickListener<MatchedStopSearchBindingModel, DataBindingHolder> listener) {
        this.onMutation();
        if (listener == null) {
            this.iconClickListener = null;
        }
        else {
            this.iconClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }

        return this;
    }

    /**
     * Stores the given list reference as passed; later changes made to that list outside this
     * model are not routed through onMutation.
     */
    public MatchedStopSearchBindingModel setChipDescriptions(@Nullable List<ChipDescription> chipDescriptions) {
        this.onMutation();
        this.chipDescriptions = chipDescriptions;
        return this;
    }

    public MatchedStopSearchBindingModel setPayload(@Nullable Object payload) {
        this.onMutation();
        this.payload = payload;
        return this;
    }

    @Nullable
    public Object getPayload() {
        return this.payload;
    }

    /**
     * Accepts null, which clears the listener so handlePostBind skips the callback.
     */
    public MatchedStopSearchBindingModel setBoundListener(OnModelBoundListener<MatchedStopSearchBindingModel, DataBindingHolder> listener) {
        this.onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    /**
     * Partial rebind: when the previous model is of this class, a variable is set only if its
     * value changed. For example, if only the title went from "A" to "B", only BR.title is set.
     * Unlike the full bind, this path ignores setVariable's return value.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        // If the previous model is null or of another class, there is nothing to diff against, so
        // every variable is written.
        if (!(previouslyBoundModel instanceof MatchedStopSearchBindingModel)) {
            this.setDataBindingVariables(binding);
            return;
        }

        MatchedStopSearchBindingModel that = (MatchedStopSearchBindingModel) previouslyBoundModel;
        if (this.icon != null ? !this.icon.equals(that.icon) : that.icon != null) {
            binding.setVariable(BR.icon, this.icon);
        }

        if (this.iconTint != null ? !this.iconTint.equals(that.iconTint) : that.iconTint != null) {
            binding.setVariable(BR.iconTint, this.iconTint);
        }

        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.title, this.title);
        }

        if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
            binding.setVariable(BR.subtitle, this.subtitle);
        }

        if (this.stopNumber != null ? !this.stopNumber.equals(that.stopNumber) : that.stopNumber != null) {
            binding.setVariable(BR.stopNumber, this.stopNumber);
        }

        if (this.notes != null ? !this.notes.equals(that.notes) : that.notes != null) {
            binding.setVariable(BR.notes, this.notes);
        }

        if (this.accessoryIcon != null ? !this.accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null) {
            binding.setVariable(BR.accessoryIcon, this.accessoryIcon);
        }

        if (this.showDivider != null ? !this.showDivider.equals(that.showDivider) : that.showDivider != null) {
            binding.setVariable(BR.showDivider, this.showDivider);
        }

        if (this.showNotes != null ? !this.showNotes.equals(that.showNotes) : that.showNotes != null) {
            binding.setVariable(BR.showNotes, this.showNotes);
        }

        if (this.showStopNumber != null ? !this.showStopNumber.equals(that.showStopNumber) : that.showStopNumber != null) {
            binding.setVariable(BR.showStopNumber, this.showStopNumber);
        }

        if (this.onClickListener != null ? !this.onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            binding.setVariable(BR.onClickListener, this.onClickListener);
        }

        if (this.iconClickListener != null ? !this.iconClickListener.equals(that.iconClickListener) : that.iconClickListener != null) {
            binding.setVariable(BR.iconClickListener, this.iconClickListener);
        }

        if (this.chipDescriptions != null ? !this.chipDescriptions.equals(that.chipDescriptions) : that.chipDescriptions != null) {
            binding.setVariable(BR.chipDescriptions, this.chipDescriptions);
        }

        if (this.payload != null ? !this.payload.equals(that.payload) : that.payload != null) {
            binding.setVariable(BR.payload, this.payload);
        }
    }

    /**
     * Writes the variables in field order. The first variable the layout lacks makes setVariable
     * return false and throws IllegalStateException, leaving any later variables unset.
     */
    @Override
    protected void setDataBindingVariables(@NonNull ViewDataBinding binding) {
        if (!binding.setVariable(BR.icon, this.icon)) {
            throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.iconTint, this.iconTint)) {
            throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.title, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.subtitle, this.subtitle)) {
            throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.stopNumber, this.stopNumber)) {
            throw new IllegalStateException("The attribute stopNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.notes, this.notes)) {
            throw new IllegalStateException("The attribute notes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.accessoryIcon, this.accessoryIcon)) {
            throw new IllegalStateException("The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.showDivider, this.showDivider)) {
            throw new IllegalStateException("The attribute showDivider was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.showNotes, this.showNotes)) {
            throw new IllegalStateException("The attribute showNotes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.showStopNumber, this.showStopNumber)) {
            throw new IllegalStateException("The attribute showStopNumber was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.onClickListener, this.onClickListener)) {
            throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.iconClickListener, this.iconClickListener)) {
            throw new IllegalStateException("The attribute iconClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.chipDescriptions, this.chipDescriptions)) {
            throw new IllegalStateException("The attribute chipDescriptions was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

        if (!binding.setVariable(BR.payload, this.payload)) {
            throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Calls super.id directly; calling this.id would recurse, because id(long) below forwards
     * here.
     */
    public MatchedStopSearchBindingModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Despite the name, this sets the model id from a CharSequence key via super.id, not any
     * displayed text.
     */
    public MatchedStopSearchBindingModel setSummary(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        // Once super.addTo has added the model, addWithDebugValidation sets up the state record
        // that the pre- and post-bind validation compares against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public MatchedStopSearchBindingModel setOnClickListener(OnModelClickListener listener) {
        // Takes a raw OnModelClickListener and forwards it to setOnClickListener2, which wraps it.
        return this.setOnClickListener2(listener);
    }

    @Override
    public MatchedStopSearchBindingModel setOnBoundListener(OnModelBoundListener<MatchedStopSearchBindingModel, DataBindingHolder> listener) {
        // Same as setBoundListener, including clearing the listener on null.
        return this.setBoundListener(listener);
    }

    /**
     * The list is passed on as the chip descriptions.
     */
    @Override
    public MatchedStopSearchBindingModel setItems(List<ChipDescription> list) {
        return this.setChipDescriptions(list);
    }

    @Override
    public MatchedStopSearchBindingModel setIdFromSequence(@Nullable CharSequence key) {
        // Sets the model id from the key through setSummary.
        return this.setSummary(key);
    }

    @Override
    public MatchedStopSearchBindingModel setTitle(String title) {
        // Writes the title field.
        return this.setTitle5(title);
    }

    @Override
    public MatchedStopSearchBindingModel setSubtitle(String stopNumber) {
        // Writes stopNumber, not subtitle, so a caller's subtitle text lands in the stop-number
        // variable.
        return this.setStopNumber(stopNumber);
    }

    @Override
    public MatchedStopSearchBindingModel setLabel(String subtitle) {
        // Writes the subtitle field.
        return this.setSubtitle2(subtitle);
    }

    @Override
    public MatchedStopSearchBindingModel setUrl(String notes) {
        // Writes the notes field.
        return this.setNotes(notes);
    }

    @Override
    public MatchedStopSearchBindingModel setIconRes(Integer icon) {
        // Writes the icon field.
        return this.setIcon(icon);
    }

    @Override
    public MatchedStopSearchBindingModel setColorRes(Integer iconTint) {
        // Writes the iconTint field.
        return this.setIconTint(iconTint);
    }

    @Override
    public MatchedStopSearchBindingModel setPaddingRes(Integer accessoryIcon) {
        // Writes the accessoryIcon field.
        return this.setAccessoryIcon(accessoryIcon);
    }

    @Override
    public MatchedStopSearchBindingModel setEnabled(Boolean showNotes) {
        // Writes showNotes, so this flag controls the notes variable rather than any enabled
        // state.
        return this.setShowNotes(showNotes);
    }

    @Override
    public MatchedStopSearchBindingModel setTag(Object payload) {
        // Writes payload, so getPayload returns whatever was passed here.
        return this.setPayload(payload);
    }

    @Override
    public MatchedStopSearchBindingModel setVisible(Boolean showStopNumber) {
        // Writes showStopNumber.
        return this.setShowStopNumber(showStopNumber);
    }

    @Override
    public MatchedStopSearchBindingModel setSelected(Boolean showDivider) {
        // Writes showDivider.
        return this.setShowDivider(showDivider);
    }

    @Override
    public MatchedStopSearchBindingModel setOnLongClickListener(OnModelClickListener<MatchedStopSearchBindingModel, DataBindingHolder> listener) {
        // Writes iconClickListener, so the listener given here is bound to the icon click variable
        // rather than any long-click handler.
        return this.setIconClickListener(listener);
    }

    @Override
    public EpoxyModel<DataBindingHolder> id(long id) {
        // Narrows the return type to this class by going through setModelId, which calls super.id
        // and so avoids looping back here.
        return this.setModelId(id);
    }
}
