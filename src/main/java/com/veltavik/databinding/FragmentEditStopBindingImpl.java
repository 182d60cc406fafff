/*
 * Binds the stop-editing layout to an EditStopState, a formatter set and an EditStopViewModel.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind: 0x1 for state,
 * 0x2 for formatters, 0x4 for view model, 0x8 for full refresh. executeBindings later snapshots
 * and clears those bits, then writes only the views whose inputs changed. User events flow the
 * other way: four listener objects carry ids 1 to 4 back into onTextEdited and onItemClicked,
 * which forward to the view model current at that moment. Access to the flag word is synchronized
 * on this, so setters and the rebind pass can touch it from different threads.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.ui.binding.AfterTextChangedListener;
import com.veltavik.ui.binding.ClickListener;
import com.veltavik.core.entity.Address;
import com.veltavik.team.R;
import com.veltavik.ui.home.edit.EditStopState;
import com.veltavik.ui.home.edit.EditStopViewModel;
import com.veltavik.utils.formatters.ActivityUiFormatters;
import com.veltavik.utils.formatters.UiFormatters;

public class FragmentEditStopBindingImpl extends FragmentEditStopBinding implements AfterTextChangedListener.Callback, ClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider1, 13);
    sViewsWithIds.put(R.id.divider2, 14);
    sViewsWithIds.put(R.id.leftGuideline, 15);
    sViewsWithIds.put(R.id.rightGuideline, 16);
    sViewsWithIds.put(R.id.inputGuideline, 17);
    sViewsWithIds.put(R.id.priorityGroup, 18);
    // This id is taken from androidx.core's R class rather than the app's own R.
    sViewsWithIds.put(androidx.core.R.id.normal, 19);
    sViewsWithIds.put(R.id.asap, 20);
    sViewsWithIds.put(R.id.placeInVehicleIcon, 21);
    sViewsWithIds.put(R.id.timeIcon, 22);
    sViewsWithIds.put(R.id.timeWindowStart, 23);
    sViewsWithIds.put(R.id.timeWindowEnd, 24);
    sViewsWithIds.put(R.id.flow2, 25);
    sViewsWithIds.put(R.id.durationIcon, 26);
    sViewsWithIds.put(R.id.stopDuration, 27);
  }

  /**
   * Listener id 2: attached to placeInVehicleEdit; onItemClicked turns it into
   * suggestPlaceInVehicle.
   */
  @Nullable
  private final View.OnClickListener clickHandlerPrimary;

  /**
   * Listener id 3: attached to actionButton; onItemClicked turns it into clearPlaceInVehicle.
   */
  @Nullable
  private final View.OnClickListener clickHandlerSecondary;

  /**
   * Listener id 4: attached to secondaryButton; onItemClicked turns it into deleteStop.
   */
  @Nullable
  private final View.OnClickListener clickHandlerTertiary;

  /**
   * Listener id 1: after-text-changed hook on addressEdit, routed through onTextEdited into
   * updateNotes.
   */
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged textChangeHandler;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the word with 0x8, so
   * hasPendingBindings reports true from the start.
   */
  private long mDirtyFlags = -1L;

  public FragmentEditStopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 slots: 13 views found through binding tags plus the 15 ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentEditStopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 0 means no observable fields are registered, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (com.veltavik.kit.ui.animations.DelayedAnimationImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.ImageView) bindings[26]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[25]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (android.widget.EditText) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (android.widget.ImageView) bindings[21]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.veltavik.components.CircuitToggleGroup) bindings[18]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (android.widget.TextSwitcher) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[27]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[22]
        , (com.google.android.material.textfield.TextInputLayout) bindings[24]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[23]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to locate these views, leaving each view's tag
    // free.
    this.animationView.setTag(null);
    this.durationEdit.setTag(null);
    this.durationLabel.setTag(null);
    this.durationSwitcher.setTag(null);
    this.actionButton.setTag(null);
    this.addressEdit.setTag(null);
    this.addressLayout.setTag(null);
    this.placeInVehicleEdit.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout.setTag(null);
    this.summaryText.setTag(null);
    this.timeWindowEndEdit.setTag(null);
    this.timeWindowStartEdit.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // listeners
    textChangeHandler = new com.veltavik.ui.binding.AfterTextChangedListener(this, 1);
    clickHandlerPrimary = new com.veltavik.ui.binding.ClickListener(this, 2);
    clickHandlerSecondary = new com.veltavik.ui.binding.ClickListener(this, 3);
    clickHandlerTertiary = new com.veltavik.ui.binding.ClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: bit 0x8 alone means rebind everything, because every input
        // mask tested in executeBindings (0xb, 0x9, 0x8) includes it.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by variable id; each setter passes the same id to notifyPropertyChanged. Ids this
    // layout does not declare return false, so callers can tell the value was ignored.
    if (95 == variableId) {
      // A value of the wrong type fails here with ClassCastException.
      setUiState((EditStopState) variable);
    }
    else if (107 == variableId) {
      setFormatters((ActivityUiFormatters) variable);
    }
    else if (114 == variableId) {
      setViewModel((EditStopViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field exists, so every change is reported as needing no rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  /**
   * Bit 0x1 lies in both 0xb and 0x9, so a new state refreshes the state-driven views and the four
   * formatter-driven edit fields.
   */
  public void setUiState(@Nullable EditStopState UiState) {
    this.mUiState = UiState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    // requestRebind coalesces: several setters called before the next frame lead to one
    // executeBindings that sees all their bits.
    super.requestRebind();
  }

  @Override
  public void setFormatters(@Nullable ActivityUiFormatters Formatters) {
    this.mFormatters = Formatters;
    synchronized(this) {
      // Bit 0x2 is in 0xb but not in 0x9. New formatters therefore rerun the formatter calls and
      // the place-in-vehicle text, but leave hint, labels and visibility untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  public void setViewModel(@Nullable EditStopViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x4. The handlers read mViewModel when an event
      // fires, so the rebind requested here changes no view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A setter that runs during this pass then
    // sets its bit in the fresh word and triggers another pass, instead of losing the change.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean uiStateShowStatus = false;
    java.lang.String uiStateAddressLine2 = null;
    java.lang.String uiStateStatusLabel = null;
    com.veltavik.ui.home.edit.EditStopState uiState = mUiState;
    java.lang.String stringPlaceInVehicle = null;
    java.lang.String formattersFormatEarliestTime = null;
    java.lang.String addressLayoutHint = null;
    UiFormatters formatters = mFormatters;
    boolean uiStateShowRemove = false;
    boolean uiStateVehicleActive = false;
    com.veltavik.core.entity.PlaceInVehicle StopPlaceInVehicle = null;
    java.lang.String formattersFormatDeadline = null;
    java.lang.String formattersFormatDefaultDuration = null;
    com.veltavik.core.entity.Stop uiStateStop = null;
    Address stopAddress = null;
    java.lang.String uiStateAddressLine1 = null;
    boolean StopIsPrioritized = false;
    boolean uiStateShowAddress = false;

    // 0xb is state, formatters or full refresh: anything that can change the formatted texts.
    if ((dirtyFlags & 0xbL) != 0) {
        if (uiState != null) {
            // read uiState.vehicleActive
            uiStateVehicleActive = uiState.getVehicleActive();
            // read uiState.stop
            uiStateStop = uiState.getStop();
        }

        // Records which branch applies for vehicleActive; 0x20 (active) later triggers formatting
        // of the stop's place in vehicle.
        if ((dirtyFlags & 0xbL) != 0) {
            if (uiStateVehicleActive) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (uiStateVehicleActive) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // 0x9 is state or full refresh; a formatter-only change (0x2) skips this block.
        if ((dirtyFlags & 0x9L) != 0) {

                // The address layout's hint depends only on whether the vehicle is active.
                if (uiStateVehicleActive) {
                    // read @string/place_in_vehicle
                    addressLayoutHint = addressLayout.getResources().getString(R.string.place_in_vehicle);
                }
                else {
                    // read @string/place_in_vehicle_add
                    addressLayoutHint = addressLayout.getResources().getString(R.string.place_in_vehicle_add);
                }
                if (uiStateStop != null) {
                    // read Stop.address
                    stopAddress = uiStateStop.getAddress();
                    // read Stop.isPrioritized
                    StopIsPrioritized = uiStateStop.isPrioritized();
                }
                // addressLine1 stays null when the state, its stop or the address is null, and
                // summaryText is then given null text.
                if (stopAddress != null) {
                    uiStateAddressLine1 = stopAddress.getLine1();
                }
        }
        // Runs whenever 0xb is dirty, even when uiState is null; in that case the formatter
        // methods receive a null stop.
        if (formatters != null) {
            // read formatters.formatDeadline(Stop)
            formattersFormatDeadline = formatters.formatDeadline(uiStateStop);
            // read formatters.formatEarliestTime(Stop)
            formattersFormatEarliestTime = formatters.formatEarliestTime(uiStateStop);
            // read formatters.formatDefaultDuration(Stop)
            formattersFormatDefaultDuration = formatters.formatDefaultDuration(uiStateStop);
        }
        // These five state values are read only when state or full refresh is dirty, matching the
        // 0x9 block that writes them.
        if ((dirtyFlags & 0x9L) != 0 && uiState != null) {
            // read uiState.showStatus
            uiStateShowStatus = uiState.getShowStatus();
            // read uiState.statusLabel
            uiStateStatusLabel = uiState.getStatusLabel();
            // read uiState.showRemove
            uiStateShowRemove = uiState.getShowRemove();
            // read uiState.addressLine2
            uiStateAddressLine2 = uiState.getAddressLine2();
            // read uiState.showAddress
            uiStateShowAddress = uiState.getShowAddress();
        }
    }
    // Example: a state with vehicleActive true sets 0x20, so the stop's placeInVehicle goes
    // through formatPlaceInVehicle; if formatters is null the text stays null.
    if ((dirtyFlags & 0x20L) != 0) {
        if (uiStateStop != null) {
            // read Stop.placeInVehicle
            StopPlaceInVehicle = uiStateStop.getPlaceInVehicle();
        }
        if (formatters != null) {
            stringPlaceInVehicle = formatters.formatPlaceInVehicle(StopPlaceInVehicle);
        }
    }
    // When the vehicle is inactive the field is always blanked, whatever was computed above.
    if ((dirtyFlags & 0xbL) != 0) {
        if (!uiStateVehicleActive) {
            stringPlaceInVehicle = "";
        }
    }
    else {
        stringPlaceInVehicle = null;
    }
    // These views depend only on uiState. durationSwitcher shows the status label, durationLabel
    // shows addressLine2, and summaryText shows addressLine1.
    if ((dirtyFlags & 0x9L) != 0) {
        com.veltavik.kit.ui.binding.BindingAdapters.setActivated(this.animationView, StopIsPrioritized);
        com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.actionButton, uiStateVehicleActive);
        this.addressLayout.setHint(addressLayoutHint);
        com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.secondaryButton, uiStateShowRemove);
        com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.durationSwitcher, uiStateShowStatus);
        com.veltavik.kit.ui.binding.BindingAdapters.setSwitcherText(this.durationSwitcher, uiStateStatusLabel);
        com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.durationLabel, uiStateShowAddress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationLabel, uiStateAddressLine2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, uiStateAddressLine1);
    }
    // Listeners depend on no variable, so they are attached only when the full-refresh bit is set.
    if ((dirtyFlags & 0x8L) != 0) {
        this.actionButton.setOnClickListener(clickHandlerSecondary);
        // Only the after-text-changed hook is set; the before and on hooks and the inverse-binding
        // listener are null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, textChangeHandler, null);
        this.placeInVehicleEdit.setOnClickListener(clickHandlerPrimary);
        this.secondaryButton.setOnClickListener(clickHandlerTertiary);
    }
    // TextViewBindingAdapter.setText skips the write when the new text equals the current one, so
    // repeated rebinds do not reset unchanged fields.
    if ((dirtyFlags & 0xbL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeInVehicleEdit, stringPlaceInVehicle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationEdit, formattersFormatDefaultDuration);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeWindowEndEdit, formattersFormatDeadline);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeWindowStartEdit, formattersFormatEarliestTime);
    }
  }

  /**
   * The id argument is not checked because only one text listener exists. mViewModel is copied to
   * a local once, so the check and the call see the same object. A null view model or a null
   * Editable drops the edit.
   */
  @Override
  public final void onTextEdited(int callbackArg_0, android.text.Editable callbackArg_1) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // callbackArg_1 != null
    boolean callbackArg_1JavaLangObjectNull = false;
    // callbackArg_1
    java.lang.String callbackArg_1JavaLangObjectToString = null;
    // viewModel
    com.veltavik.ui.home.edit.EditStopViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      callbackArg_1JavaLangObjectNull = (callbackArg_1) != (null);
      if (callbackArg_1JavaLangObjectNull) {



        callbackArg_1JavaLangObjectToString = callbackArg_1.toString();

        viewModel.updateNotes(callbackArg_1JavaLangObjectToString);
      }
    }
  }
  @Override
  public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1) {
    // Routes by the listener id given in the constructor; any other id does nothing, and a null
    // view model drops the click.
    switch(callbackArg_0) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veltavik.ui.home.edit.EditStopViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.suggestPlaceInVehicle();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veltavik.ui.home.edit.EditStopViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.clearPlaceInVehicle();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.veltavik.ui.home.edit.EditStopViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.deleteStop();
        }
        break;
      }
    }
  }
}
