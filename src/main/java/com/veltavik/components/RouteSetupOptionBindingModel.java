/*
 * Epoxy list model for a route setup option row. It holds thirteen nullable display and callback
 * values, pushes them into the row_route_setup_option data-binding layout, and defines equality
 * over them so the list can tell changed rows apart. Callers chain fluent setters such as
 * title(...), which go through the *Value interface methods to plain setters, and each plain
 * setter calls onMutation before writing its field. At bind time, setDataBindingVariables either
 * writes every variable or, given the previously bound model of the same type, writes only the
 * ones whose values differ. addTo registers the model for debug validation, and the pre- and
 * post-bind hooks then check that its state has not changed since it was added.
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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class RouteSetupOptionBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, RouteHeaderModelBuilder {
    /**
     * These Integer and Boolean fields stay null until set. null is passed to the binding as is,
     * and equals and hashCode treat null as its own value.
     */
    private Integer icon;
    private Integer iconTint;
    private Integer titleTextColor;
    private Integer iconRippleColor;
    private String title;
    private String subtitle;
    private Integer accessoryIcon;
    private Boolean iconClickable;
    /**
     * Holds the WrappedEpoxyModelClickListener built by setOnClickListener, or null. The layout's
     * onClickListener variable receives this wrapper, not the caller's OnModelClickListener.
     */
    private View.OnClickListener onClickListener;
    private View.OnClickListener iconClickListener;
    /**
     * Opaque value carried with the row. It is bound to the layout, compared with equals in equals
     * and in the partial rebind, and read back by getPayload.
     */
    private Object payload;
    private Boolean showSubtitle;
    private Boolean showClock;
    /**
     * Lifecycle listeners. equals and hashCode count only whether each one is non-null, and of the
     * four only the bound and unbound listeners are invoked in this class.
     */
    private OnModelBoundListener<RouteSetupOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    private OnModelUnboundListener<RouteSetupOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<RouteSetupOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<RouteSetupOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    /**
     * Sets the numeric model id through the base class and returns the concrete type, so chained
     * calls keep access to this model's setters.
     */
    public RouteSetupOptionBindingModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Delegates to setId, which calls super.id(long) directly, so this override does not
        // recurse into itself.
        setId(id);
        return this;
    }

    public RouteSetupOptionBindingModel setSubtitleText(@Nullable CharSequence subtitleText) {
        // Passes the text to the base class's CharSequence id overload, so it sets the model's id.
        // It does not touch the subtitle field that the layout binds.
        super.id(subtitleText);
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setSubtitleCharSequence(@Nullable CharSequence value) {
        // Builder-interface entry point with the same effect as setSubtitleText.
        setSubtitleText(value);
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // Order matters here. The model is added to the controller first, and then
        // addWithDebugValidation records it so that handlePreBind and handlePostBind can run
        // validateStateHasNotChangedSinceAdded.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout's data variables must include all thirteen names bound below, or the full
        // bind throws.
        return R.layout.row_route_setup_option;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Full bind, used when there is no comparable previous model. setVariable returns false
        // when the layout declares no variable with that id, and each such miss throws an
        // IllegalStateException naming the attribute. Variables are written in field order, so the
        // first missing one stops the bind and leaves every later variable unset.
        if (!binding.setVariable(BR.icon, icon)) {
            throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.iconTint, iconTint)) {
            throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.titleTextColor, titleTextColor)) {
            throw new IllegalStateException("The attribute titleTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.iconRippleColor, iconRippleColor)) {
            throw new IllegalStateException("The attribute iconRippleColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.subtitle, subtitle)) {
            throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.accessoryIcon, accessoryIcon)) {
            throw new IllegalStateException("The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.iconClickable, iconClickable)) {
            throw new IllegalStateException("The attribute iconClickable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // Listener variables go through the same check. The layout receives the wrapped
        // View.OnClickListener, or null when no listener is set.
        if (!binding.setVariable(BR.onClickListener, onClickListener)) {
            throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.iconClickListener, iconClickListener)) {
            throw new IllegalStateException("The attribute iconClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.payload, payload)) {
            throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.showSubtitle, showSubtitle)) {
            throw new IllegalStateException("The attribute showSubtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.showClock, showClock)) {
            throw new IllegalStateException("The attribute showClock was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel lastBoundModel) {
        // The instanceof test also fails when lastBoundModel is null. So a missing previous model,
        // or one of a different type, falls back to the full, checked bind.
        if (!(lastBoundModel instanceof RouteSetupOptionBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        // Partial rebind: a variable is written only when its null-safe comparison with the
        // previously bound model differs. For example, if only title changed from "Depart" to
        // "Arrive", just BR.title is set and the other twelve are skipped. Return values are not
        // checked here, so a missing layout variable is caught only by the full bind.
        RouteSetupOptionBindingModel variablesModel = (RouteSetupOptionBindingModel) lastBoundModel;
        if (icon != null ? !icon.equals(variablesModel.icon) : variablesModel.icon != null) {
            binding.setVariable(BR.icon, icon);
        }
        if (iconTint != null ? !iconTint.equals(variablesModel.iconTint) : variablesModel.iconTint != null) {
            binding.setVariable(BR.iconTint, iconTint);
        }
        if (titleTextColor != null ? !titleTextColor.equals(variablesModel.titleTextColor) : variablesModel.titleTextColor != null) {
            binding.setVariable(BR.titleTextColor, titleTextColor);
        }
        if (iconRippleColor != null ? !iconRippleColor.equals(variablesModel.iconRippleColor) : variablesModel.iconRippleColor != null) {
            binding.setVariable(BR.iconRippleColor, iconRippleColor);
        }
        // Strings compare by content, so setting an equal title string again does not rewrite the
        // variable.
        if (title != null ? !title.equals(variablesModel.title) : variablesModel.title != null) {
            binding.setVariable(BR.title, title);
        }
        if (subtitle != null ? !subtitle.equals(variablesModel.subtitle) : variablesModel.subtitle != null) {
            binding.setVariable(BR.subtitle, subtitle);
        }
        if (accessoryIcon != null ? !accessoryIcon.equals(variablesModel.accessoryIcon) : variablesModel.accessoryIcon != null) {
            binding.setVariable(BR.accessoryIcon, accessoryIcon);
        }
        if (iconClickable != null ? !iconClickable.equals(variablesModel.iconClickable) : variablesModel.iconClickable != null) {
            binding.setVariable(BR.iconClickable, iconClickable);
        }
        // Listener fields are compared with the wrapper objects' equals. Whether a re-set listener
        // gets rebound therefore depends on how WrappedEpoxyModelClickListener defines equality.
        if (onClickListener != null ? !onClickListener.equals(variablesModel.onClickListener) : variablesModel.onClickListener != null) {
            binding.setVariable(BR.onClickListener, onClickListener);
        }
        if (iconClickListener != null ? !iconClickListener.equals(variablesModel.iconClickListener) : variablesModel.iconClickListener != null) {
            binding.setVariable(BR.iconClickListener, iconClickListener);
        }
        if (payload != null ? !payload.equals(variablesModel.payload) : variablesModel.payload != null) {
            binding.setVariable(BR.payload, payload);
        }
        // Boolean.equals compares values. Going from true to null counts as a change, and null is
        // then written to the layout.
        if (showSubtitle != null ? !showSubtitle.equals(variablesModel.showSubtitle) : variablesModel.showSubtitle != null) {
            binding.setVariable(BR.showSubtitle, showSubtitle);
        }
        if (showClock != null ? !showClock.equals(variablesModel.showClock) : variablesModel.showClock != null) {
            binding.setVariable(BR.showClock, showClock);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        // Base unbind runs first. The unboundListener, when set, is called afterwards with the
        // same holder.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }


    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // boundListener runs before the validation. A listener that changes the model during this
        // callback can therefore be reported with the "changed during the bind call" message.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        // Checks, before binding, that nothing changed the model between addTo and this bind. The
        // controller parameter is not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RouteSetupOptionBindingModel setIconValue(Integer icon) {
        // Interface setter that forwards to setIcon, so the onMutation call lives in one place.
        // The other *Value methods follow the same pattern.
        setIcon(icon);
        return this;
    }

    public RouteSetupOptionBindingModel setIcon(Integer icon) {
        // Each plain setter calls onMutation before assigning, which lets the base class notice
        // changes made to a model already added. A new setter that skipped this call would bypass
        // that check.
        onMutation();
        this.icon = icon;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setIconTintValue(Integer iconTint) {
        setIconTint(iconTint);
        return this;
    }

    public RouteSetupOptionBindingModel setIconTint(Integer iconTint) {
        onMutation();
        this.iconTint = iconTint;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setTitleTextColorValue(Integer titleTextColor) {
        setTitleTextColor(titleTextColor);
        return this;
    }

    public RouteSetupOptionBindingModel setTitleTextColor(Integer titleTextColor) {
        onMutation();
        this.titleTextColor = titleTextColor;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setIconRippleColorValue(Integer iconRippleColor) {
        setIconRippleColor(iconRippleColor);
        return this;
    }

    public RouteSetupOptionBindingModel setIconRippleColor(Integer iconRippleColor) {
        onMutation();
        this.iconRippleColor = iconRippleColor;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setTitleValue(String title) {
        setTitle(title);
        return this;
    }

    public RouteSetupOptionBindingModel setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setSubtitleValue(String subtitle) {
        setSubtitle(subtitle);
        return this;
    }

    public RouteSetupOptionBindingModel setSubtitle(String subtitle) {
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setAccessoryIconValue(Integer accessoryIcon) {
        setAccessoryIcon(accessoryIcon);
        return this;
    }

    public RouteSetupOptionBindingModel setAccessoryIcon(Integer accessoryIcon) {
        onMutation();
        this.accessoryIcon = accessoryIcon;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setIconClickableValue(Boolean iconClickable) {
        setIconClickable(iconClickable);
        return this;
    }

    public RouteSetupOptionBindingModel setIconClickable(Boolean iconClickable) {
        onMutation();
        this.iconClickable = iconClickable;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setOnClickListenerValue(OnModelClickListener onClick) {
        setOnClickListener(onClick);
        return this;
    }

    public RouteSetupOptionBindingModel setOnClickListener(OnModelClickListener<RouteSetupOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
        onMutation();
        // null clears the listener. Any other value is wrapped so it can be stored and bound as a
        // View.OnClickListener.
        if (onClickListener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        }
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setIconClickListenerValue(OnModelClickListener iconClickListener) {
        setIconClickListener(iconClickListener);
        return this;
    }

    public RouteSetupOptionBindingModel setIconClickListener(OnModelClickListener<RouteSetupOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> iconClickListener) {
        onMutation();
        // Same null-or-wrap rule as setOnClickListener, applied to the icon's listener.
        if (iconClickListener == null) {
            this.iconClickListener = null;
        } else {
            this.iconClickListener = new WrappedEpoxyModelClickListener<>(iconClickListener);
        }
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setPayloadValue(Object payload) {
        setPayload(payload);
        return this;
    }

    /**
     * Stores the payload reference without copying it. Mutating that object after the model is
     * added can change what equals and hashCode report.
     */
    public RouteSetupOptionBindingModel setPayload(Object payload) {
        onMutation();
        this.payload = payload;
        return this;
    }

    public Object getPayload() {
        // Returns the stored payload as given, or null if none was set.
        return this.payload;
    }

    @Override
    public RouteSetupOptionBindingModel setShowSubtitleValue(Boolean showSubtitle) {
        setShowSubtitle(showSubtitle);
        return this;
    }

    public RouteSetupOptionBindingModel setShowSubtitle(Boolean showSubtitle) {
        onMutation();
        this.showSubtitle = showSubtitle;
        return this;
    }

    @Override
    public RouteSetupOptionBindingModel setShowClockValue(Boolean showClock) {
        setShowClock(showClock);
        return this;
    }

    public RouteSetupOptionBindingModel setShowClock(Boolean showClock) {
        onMutation();
        this.showClock = showClock;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RouteSetupOptionBindingModel)) {
            return false;
        }
        // Base-class state is compared first, before any field declared here.
        if (!super.equals(o)) {
            return false;
        }
        RouteSetupOptionBindingModel that = (RouteSetupOptionBindingModel) o;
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
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Each field check returns false on the first mismatch, and two nulls count as a match.
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
            return false;
        }
        if (titleTextColor != null ? !titleTextColor.equals(that.titleTextColor) : that.titleTextColor != null) {
            return false;
        }
        if (iconRippleColor != null ? !iconRippleColor.equals(that.iconRippleColor) : that.iconRippleColor != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        if (accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null) {
            return false;
        }
        if (iconClickable != null ? !iconClickable.equals(that.iconClickable) : that.iconClickable != null) {
            return false;
        }
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (iconClickListener != null ? !iconClickListener.equals(that.iconClickListener) : that.iconClickListener != null) {
            return false;
        }
        if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
            return false;
        }
        if (showSubtitle != null ? !showSubtitle.equals(that.showSubtitle) : that.showSubtitle != null) {
            return false;
        }
        if (showClock != null ? !showClock.equals(that.showClock) : that.showClock != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: it folds in the same fields in the same order, each step computing
        // result = 31 * result + part. Each listener contributes 1 if set and 0 if not, and each
        // null field contributes 0. With every field and listener null, the result is
        // super.hashCode() times 31 to the 17th power, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
        result = 31 * result + (titleTextColor != null ? titleTextColor.hashCode() : 0);
        result = 31 * result + (iconRippleColor != null ? iconRippleColor.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (accessoryIcon != null ? accessoryIcon.hashCode() : 0);
        result = 31 * result + (iconClickable != null ? iconClickable.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (iconClickListener != null ? iconClickListener.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (showSubtitle != null ? showSubtitle.hashCode() : 0);
        result = 31 * result + (showClock != null ? showClock.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the thirteen bound fields, leaving out the listeners, then appends the base
        // class's string.
        return "RouteSetupOptionBindingModel_{"
                + "icon=" + icon
                + ", iconTint=" + iconTint
                + ", titleTextColor=" + titleTextColor
                + ", iconRippleColor=" + iconRippleColor
                + ", title=" + title
                + ", subtitle=" + subtitle
                + ", accessoryIcon=" + accessoryIcon
                + ", iconClickable=" + iconClickable
                + ", onClickListener=" + onClickListener
                + ", iconClickListener=" + iconClickListener
                + ", payload=" + payload
                + ", showSubtitle=" + showSubtitle
                + ", showClock=" + showClock
                + "}"
                + super.toString();
    }

  // Setters under the names the controllers call.

  @Override
  public RouteSetupOptionBindingModel id(@Nullable CharSequence key) {
    // Sets a CharSequence id through the base class and returns this concrete type for chaining.
    super.id(key);
    return this;
  }

  public RouteSetupOptionBindingModel title(String value) {
    // Each fluent setter goes through its *Value method and then the plain setter, so onMutation
    // runs once per call. For example, title("x") ends in setTitle("x").
    setTitleValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel titleTextColor(Integer value) {
    setTitleTextColorValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel subtitle(String value) {
    setSubtitleValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel showSubtitle(Boolean value) {
    setShowSubtitleValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel accessoryIcon(Integer value) {
    setAccessoryIconValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel iconClickable(Boolean value) {
    setIconClickableValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel iconRippleColor(Integer value) {
    setIconRippleColorValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel showClock(Boolean value) {
    setShowClockValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel icon(Integer value) {
    setIconValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel iconTint(Integer value) {
    setIconTintValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel payload(Object value) {
    setPayloadValue(value);
    return this;
  }

  /**
   * Takes a raw listener, which ends up wrapped by setOnClickListener.
   */
  public RouteSetupOptionBindingModel onClickListener(OnModelClickListener value) {
    setOnClickListenerValue(value);
    return this;
  }

  /**
   * iconClickListener and onIconClickListener take the same path and both replace the
   * iconClickListener field, so whichever is called later wins.
   */
  public RouteSetupOptionBindingModel iconClickListener(OnModelClickListener value) {
    setIconClickListenerValue(value);
    return this;
  }

  public RouteSetupOptionBindingModel onIconClickListener(OnModelClickListener value) {
    setIconClickListenerValue(value);
    return this;
  }
}
