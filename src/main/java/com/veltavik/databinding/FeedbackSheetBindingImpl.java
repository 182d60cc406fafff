/*
 * Pushes a feedback state onto the sheet's views and forwards button clicks to a feedback view
 * model. Each setter records what changed as a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads the state's screen, and applies
 * visibility, text, loading and enabled values, mostly through the kit's binding adapters. The
 * view model is never read while binding, only inside onItemClicked, so replacing it changes where
 * clicks go without touching any view. Click listeners are attached only on a full invalidation,
 * and four cached text ids carry each pass's values into the next.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.ui.binding.ClickListener;
import com.veltavik.kit.ui.binding.BindingAdapters;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.team.R;
import com.veltavik.ui.feedback.FeedbackScreen;
import com.veltavik.ui.feedback.FeedbackState;
import com.veltavik.ui.feedback.FeedbackViewModel;
import com.google.android.material.button.MaterialButton;

public class FeedbackSheetBindingImpl extends FeedbackSheetBinding implements ClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content, 11);
    sViewsWithIds.put(R.id.leftMargin, 12);
    sViewsWithIds.put(R.id.rightMargin, 13);
    sViewsWithIds.put(R.id.spacerNormal, 14);
    sViewsWithIds.put(R.id.spaceClose, 15);
    sViewsWithIds.put(R.id.barrier, 16);
  }

  // views
  @NonNull
  private final TextView headerText;

  /**
   * Kept only in this class; it shows the screen's secondary button text, is visible only when the
   * screen has a secondary button, and sends source id 5.
   */
  @NonNull
  private final MaterialButton primaryButton;

  /**
   * Each listener wraps this binding with a fixed source id that onItemClicked switches on; the
   * ids are assigned in the constructor and the listeners are attached in executeBindings.
   */
  @Nullable
  private final android.view.View.OnClickListener closeClickListener;

  @Nullable
  private final android.view.View.OnClickListener loadingClickListener;

  @Nullable
  private final android.view.View.OnClickListener primaryClickListener;

  @Nullable
  private final android.view.View.OnClickListener submitClickListener;

  @Nullable
  private final android.view.View.OnClickListener cancelClickListener;

  // values
  // old values last passed to the binding adapters
  private int cachedSubmitTextId;

  /**
   * Each cached id holds the value passed to setSafeText on the previous pass; all start at 0 and
   * are overwritten only after every adapter in a pass has run.
   */
  private int cachedLoadingTextId;

  private int cachedCancelTextId;

  /**
   * Holds the descriptionTextRes last passed for messageText.
   */
  private int cachedMessageColor;

  /**
   * Bit 0x1 marks the state, 0x2 the view model and 0x4 a full rebind; starting with every bit set
   * keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = 0xffffffffffffffffL;

  public FeedbackSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: the root and ten expression-bound views at 0 to 10, and the six id-only
    // views at 11 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FeedbackSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root NestedScrollView, and each cast follows a fixed slot number, so
    // renumbering sViewsWithIds means changing the matching index here.
    super(bindingComponent, root, 0
        , (Barrier) bindings[16]
        , (MaterialButton) bindings[2]
        , (NestedScrollView) bindings[0]
        , (ConstraintLayout) bindings[11]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (EditText) bindings[6]
        , (Guideline) bindings[12]
        , (LoadingMaterialButton) bindings[9]
        , (Guideline) bindings[13]
        , (Space) bindings[15]
        , (Space) bindings[14]
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[7]
        , (TextView) bindings[4]
        );
    // Clears the marker tags the layout used to locate bound views, so those tags do not stay on
    // the views.
    this.cancelButton.setTag(null);
    this.closeButton.setTag(null);
    this.hintText.setTag(null);
    this.iconImage.setTag(null);
    this.inputEdit.setTag(null);
    this.loadingButton.setTag(null);
    this.messageText.setTag(null);
    this.scrollView.setTag(null);
    this.submitButton.setTag(null);
    this.headerText = (TextView) bindings[1];
    this.headerText.setTag(null);
    this.primaryButton = (MaterialButton) bindings[10];
    this.primaryButton.setTag(null);
    // Registers this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    this.closeClickListener = new ClickListener(this, 2);
    this.loadingClickListener = new ClickListener(this, 4);
    this.primaryClickListener = new ClickListener(this, 5);
    this.submitClickListener = new ClickListener(this, 1);
    this.cancelClickListener = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them. 0x4 alone is enough, because it also passes the
      // 0x5 checks, so the first pass applies every state-driven view with its default value as
      // well as the listeners.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending, including 0x2 from a view-model change that
      // executeBindings never acts on.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 95 and 114 are the same ids the two setters notify. Any other id returns false so the caller
    // knows the variable is not handled here, and a value of the wrong class throws
    // ClassCastException on the cast.
    if (95 == variableId) {
      setState((com.veltavik.ui.feedback.FeedbackState) variable);
    }
    else if (114 == variableId) {
      setViewModel((com.veltavik.ui.feedback.FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setState(@Nullable com.veltavik.ui.feedback.FeedbackState State) {
    this.state = State;
    synchronized(this) {
      // Set under the lock because executeBindings reads and clears the same field inside its own
      // synchronized block.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.veltavik.ui.feedback.FeedbackViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Only 0x2 is marked, and executeBindings has no branch for it, so this setter changes no
      // view; the new view model is used at the next click.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so a field change
    // never marks a flag.
    return false;
  }

  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // The view model is read at click time. Clicks made before one is set are ignored. Source 5
    // is the button that shows the screen's secondary text (Skip), which dismisses.
    switch(sourceId) {
      // Source ids match the wiring in executeBindings: 1 is cancelButton, 2 closeButton, 3
      // submitButton and 4 loadingButton.
      case 1: {
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCompleteClicked();
        }
        break;
      }
      case 2: {
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onBackPressed();
        }
        break;
      }
      case 3: {
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onReferClicked();
        }
        break;
      }
      case 4: {
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onContinueClicked();
        }
        break;
      }
      case 5: {
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onDismissClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a setter that runs during this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field values
    FeedbackState state = this.state;
    // These defaults are what the views get when the state or its screen is null: every visibility
    // flag false, text ids 0, icon null, and the loading button enabled and not loading.
    boolean stateIsShowScreen = false;
    boolean stateIsLoading = false;
    int descriptionTextRes = 0;
    boolean stateScreenShowsHeader = false;
    boolean stateScreenShowsClose = false;
    int cancelButtonTextRes = 0;
    boolean stateScreenHasPrimaryButton = false;
    java.lang.Integer stateScreenPrimaryIconRes = null;
    boolean stateScreenShowsTitle = false;
    boolean stateScreenHasPrimaryIcon = false;
    int loadingButtonTextRes = 0;
    int stateScreenTitleRes = 0;
    boolean stateScreenShowsBottomBar = false;
    boolean stateScreenHasDescription = false;
    boolean stateScreenHasSecondaryButton = false;

    // The 0x5 mask matches a state change or a full rebind; a change to the view model alone skips
    // every state read.
    if ((dirtyFlags & 0x5L) != 0) {
      // state.getScreen()
      FeedbackScreen stateScreen = null;
      java.lang.Integer stateScreenDescriptionRes = null;
      java.lang.Integer stateScreenCancelButtonRes = null;
      java.lang.Integer stateScreenPrimaryButtonRes = null;

      // A null state leaves stateScreen null as well, so the screen block below is skipped and all
      // screen flags stay false.
      if (state != null) {
        stateIsShowScreen = state.getShowScreen();
        stateScreen = state.getScreen();
        stateIsLoading = state.isLoading();
      }
      if (stateScreen != null) {
        stateScreenDescriptionRes = stateScreen.getDescriptionRes();
        stateScreenShowsHeader = stateScreen.getShowsHeader();
        stateScreenShowsClose = stateScreen.getShowsClose();
        stateScreenCancelButtonRes = stateScreen.getSecondaryButtonRes();
        stateScreenHasPrimaryButton = stateScreen.getHasPrimaryButton();
        stateScreenPrimaryIconRes = stateScreen.getIconRes();
        stateScreenShowsTitle = stateScreen.getShowsTitle();
        stateScreenHasPrimaryIcon = stateScreen.getHasIcon();
        stateScreenPrimaryButtonRes = stateScreen.getPrimaryButtonRes();
        stateScreenTitleRes = stateScreen.getTitleRes();
        stateScreenShowsBottomBar = stateScreen.getShowsBottomBar();
        stateScreenHasDescription = stateScreen.getHasDescription();
        stateScreenHasSecondaryButton = stateScreen.getHasSecondaryButton();
      }
      // safeUnbox turns a null resource id into 0; for example, a screen with no description
      // passes 0 to setSafeText for messageText, and with a null screen all three ids are 0.
      descriptionTextRes = ViewDataBinding.safeUnbox(stateScreenDescriptionRes);
      cancelButtonTextRes = ViewDataBinding.safeUnbox(stateScreenCancelButtonRes);
      loadingButtonTextRes = ViewDataBinding.safeUnbox(stateScreenPrimaryButtonRes);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Views are paired with screen flags by position, not by name: cancelButton and headerText
      // both follow showsClose, inputEdit follows showsHeader, and submitButton and closeButton
      // both follow showsBottomBar.
      BindingAdapters.setVisibleOrGone(this.cancelButton, stateScreenShowsClose);
      BindingAdapters.setVisibleOrGone(this.scrollView, stateIsShowScreen);
      // Each setSafeText call receives the id applied on the last pass, from its cache field,
      // along with the new id.
      BindingAdapters.setSafeText(this.messageText, this.cachedMessageColor, descriptionTextRes);
      BindingAdapters.setVisibleOrGone(this.messageText, stateScreenHasDescription);
      BindingAdapters.setVisibleOrGone(this.iconImage, stateScreenHasPrimaryIcon);
      // Receives the boxed icon id, which is null when the state or screen is null.
      BindingAdapters.setImageResId(this.iconImage, stateScreenPrimaryIconRes);
      BindingAdapters.setVisibleOrGone(this.inputEdit, stateScreenShowsHeader);
      BindingAdapters.setVisibleOrGone(this.headerText, stateScreenShowsClose);
      BindingAdapters.setSafeText(this.primaryButton, this.cachedSubmitTextId, cancelButtonTextRes);
      BindingAdapters.setVisibleOrGone(this.primaryButton, stateScreenHasSecondaryButton);
      // Loading comes from the state, not the screen, so it is applied even when the screen is
      // null. Enabled is the inverse of showsTitle: a screen with showsTitle true leaves the
      // button disabled, while its text and visibility still update.
      this.loadingButton.setLoading(stateIsLoading);
      this.loadingButton.setEnabled(!stateScreenShowsTitle);
      BindingAdapters.setSafeText(this.loadingButton, this.cachedLoadingTextId, loadingButtonTextRes);
      BindingAdapters.setVisibleOrGone(this.loadingButton, stateScreenHasPrimaryButton);
      BindingAdapters.setVisibleOrGone(this.submitButton, stateScreenShowsBottomBar);
      BindingAdapters.setVisibleOrGone(this.closeButton, stateScreenShowsBottomBar);
      // hintText shows the screen's title text.
      BindingAdapters.setSafeText(this.hintText, this.cachedCancelTextId, stateScreenTitleRes);
    }
    // Only a full rebind attaches the listeners; state and view-model changes leave them in place.
    if ((dirtyFlags & 0x4L) != 0) {
      // Wiring: cancelButton sends 1 (onCompleteClicked), closeButton 2 (onBackPressed),
      // submitButton 3 (onReferClicked), loadingButton 4 (onContinueClicked) and primaryButton 5
      // (onDismissClicked).
      this.cancelButton.setOnClickListener(this.submitClickListener);
      this.closeButton.setOnClickListener(this.closeClickListener);
      this.loadingButton.setOnClickListener(this.loadingClickListener);
      this.primaryButton.setOnClickListener(this.primaryClickListener);
      this.submitButton.setOnClickListener(this.cancelClickListener);
    }
    // Runs after all the adapters, so each setSafeText call above saw the previous pass's id; on
    // the first pass those were all 0.
    if ((dirtyFlags & 0x5L) != 0) {
      this.cachedMessageColor = descriptionTextRes;
      this.cachedSubmitTextId = cancelButtonTextRes;
      this.cachedLoadingTextId = loadingButtonTextRes;
      this.cachedCancelTextId = stateScreenTitleRes;
    }
  }
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
