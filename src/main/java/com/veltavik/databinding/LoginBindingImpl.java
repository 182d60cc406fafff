/*
 * Renders a login state onto the login screen and routes four buttons to a login view model.
 * Setting a variable marks a bit in dirtyFlags and requests a rebind. executeBindings takes the
 * bits, reads the state and its screen, and derives a few flags: error shown, text present, icon
 * present, and secure or not. It applies them with the kit's binding adapters, the framework text
 * adapter and direct view calls. The view model is read only when a click arrives. The click
 * listeners, and the input-logo visibility taken from a boolean resource, are applied only on a
 * full invalidation.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.components.TogglePasswordEditText;
import com.veltavik.ui.binding.ClickListener;
import com.veltavik.kit.ui.binding.BindingAdapters;
import com.veltavik.team.R;
import com.veltavik.ui.login.LoginScreen;
import com.veltavik.ui.login.LoginState;
import com.veltavik.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;

public class LoginBindingImpl extends LoginBinding implements ClickListener.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.login_hero, 17);
    sViewsWithIds.put(R.id.login_reason_icon, 18);
    sViewsWithIds.put(R.id.login_reason_title, 19);
    sViewsWithIds.put(R.id.login_reason_info_1, 20);
    sViewsWithIds.put(R.id.login_reason_info_2, 21);
    sViewsWithIds.put(R.id.login_title_top, 22);
  }

  // views
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Each listener wraps this binding with a fixed source id for onItemClicked; executeBindings
   * decides which button gets which listener.
   */
  @Nullable
  private final android.view.View.OnClickListener primaryClickListener;

  @Nullable
  private final android.view.View.OnClickListener submitClickListener;

  @Nullable
  private final android.view.View.OnClickListener signUpClickListener;

  @Nullable
  private final android.view.View.OnClickListener ssoClickListener;

  // values
  // old values last passed to the binding adapters
  private int cachedSubmitTextId;

  private int cachedUsernameTextId;

  private int cachedSecondaryTextId;

  private int cachedInfoTextId;

  /**
   * Like the other cached ids, holds the value passed to setSafeText on the previous pass; this
   * one is the screen icon id used as loginButton's text.
   */
  private int cachedIconId;

  private int cachedBottomTextId;

  /**
   * Starts with every bit set, so a rebind stays pending until the constructor's invalidateAll
   * leaves only 0x4.
   */
  private long dirtyFlags = 0xffffffffffffffffL;

  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-three slots: the root and sixteen bound views at 0 to 16, and six id-only views at 17
    // to 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root FrameLayout, which this class keeps as rootFrame instead of passing it
    // up; the slot indices here must stay in step with sViewsWithIds.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[15]
        , (ConstraintLayout) bindings[8]
        , (TogglePasswordEditText) bindings[12]
        , (TextView) bindings[14]
        , (MaterialButton) bindings[16]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (MaterialButton) bindings[6]
        , (ImageView) bindings[1]
        , (Group) bindings[2]
        , (MaterialButton) bindings[5]
        , (ImageView) bindings[17]
        , (Group) bindings[3]
        , (ImageView) bindings[18]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[19]
        , (MaterialButton) bindings[7]
        , (Space) bindings[22]
        , (ImageView) bindings[9]
        , (ContentLoadingProgressBar) bindings[13]
        );
    this.altButton.setTag(null);
    this.rootLayout.setTag(null);
    this.usernameLabel.setTag(null);
    this.loginButton.setTag(null);
    this.titleText.setTag(null);
    this.infoGroup.setTag(null);
    this.supportButton.setTag(null);
    this.inputLogo.setTag(null);
    this.signUpButton.setTag(null);
    this.logoImage.setTag(null);
    this.progressBar.setTag(null);
    this.hintText.setTag(null);
    this.subtitleText.setTag(null);
    this.passwordInput.setTag(null);
    this.reasonGroup.setTag(null);
    this.ssoButton.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // Registers the binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    this.primaryClickListener = new ClickListener(this, 1);
    this.submitClickListener = new ClickListener(this, 4);
    this.signUpClickListener = new ClickListener(this, 2);
    this.ssoClickListener = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Leaves only 0x4, which also passes the 0x5 checks, so the next pass applies every
      // state-driven view with defaults, plus the listeners and the input logo.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An id other than 95 or 114 returns false; a value of the wrong class throws
    // ClassCastException on the cast.
    if (95 == variableId) {
      setUiState((com.veltavik.ui.login.LoginState) variable);
    }
    else if (114 == variableId) {
      setViewModel((com.veltavik.ui.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUiState(@Nullable com.veltavik.ui.login.LoginState UiState) {
    this.uiState = UiState;
    synchronized(this) {
      // Set under the lock because executeBindings reads and clears the field inside its own
      // synchronized block.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.veltavik.ui.login.LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 is outside every mask executeBindings tests, so this changes no view; onItemClicked
      // uses the new view model at the next tap.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks a flag.
    return false;
  }

  @Override
  public final void onItemClicked(int sourceId, View callbackArg_0) {
    // With a null view model, every tap does nothing. Ids map to methods as follows: 1
    // tappedPrimarySignIn, 2 tappedUsePhoneNumber, 3 tappedSignWithApple, 4 onContinueTapped.
    switch(sourceId) {
      case 1: {
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.tappedPrimarySignIn();
        }
        break;
      }
      case 2: {
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.tappedUsePhoneNumber();
        }
        break;
      }
      case 3: {
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.tappedSignWithApple();
        }
        break;
      }
      case 4: {
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onContinueTapped();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing under the lock means a setter called during this pass sets new bits and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field values
    LoginState uiState = this.uiState;
    // With a null state or screen, these keep their written values: no error, no screen text or
    // icon, not loading, not secure. So reasonGroup shows, infoGroup hides, the password toggle is
    // enabled and the logo alpha is 1.0.
    boolean uiStateShowSignInWithApple = false;
    int uiStatePrimaryLoginTitle = 0;
    int uiStatePrimaryLoginIcon = 0;
    boolean uiStateLoading = false;
    boolean uiStateNotLoading = false;
    int uiStateSecondaryLoginTitle = 0;
    int uiStateErrorInputRes = 0;
    boolean uiStateHasErrorInput = false;
    java.lang.String uiStateDescription = null;
    int uiStateScreenTitle = 0;
    int uiStateScreenInputType = 0;
    java.lang.String uiStateScreenText = null;
    boolean uiStateHasScreenText = false;
    int uiStateScreenIcon = 0;
    boolean uiStateHasScreenIcon = false;
    int uiStateScreenPlaceholder = 0;
    boolean uiStateScreenSecure = false;
    boolean uiStateScreenNotSecure = false;
    float logoAlpha = 0.0F;
    int uiStateScreenPrimaryButtonTitle = 0;
    boolean uiStateScreenAlternate = false;

    if ((dirtyFlags & 0x5L) != 0) {
      // uiState.getScreen()
      LoginScreen uiStateScreen = null;
      java.lang.Integer uiStatePrimaryLoginIcon1 = null;
      java.lang.Integer uiStateErrorInput = null;
      java.lang.Integer uiStateScreenIcon1 = null;

      // A null state leaves uiStateScreen null, so the screen fields keep their defaults as well.
      if (uiState != null) {
        uiStateShowSignInWithApple = uiState.getShowSignInWithApple();
        uiStatePrimaryLoginTitle = uiState.getPrimaryLoginTitle();
        uiStateScreen = uiState.getScreen();
        uiStatePrimaryLoginIcon1 = uiState.getPrimaryLoginIcon();
        uiStateLoading = uiState.getLoading();
        uiStateSecondaryLoginTitle = uiState.getSecondaryLoginTitle();
        uiStateErrorInput = uiState.getErrorInput();
        uiStateDescription = uiState.getDescription();
      }
      if (uiStateScreen != null) {
        uiStateScreenTitle = uiStateScreen.getTitle();
        uiStateScreenInputType = uiStateScreen.getInputType();
        uiStateScreenText = uiStateScreen.getText();
        uiStateScreenIcon1 = uiStateScreen.getIcon();
        uiStateScreenPlaceholder = uiStateScreen.getPlaceholder();
        uiStateScreenSecure = uiStateScreen.getSecure();
        uiStateScreenPrimaryButtonTitle = uiStateScreen.getPrimaryButtonTitle();
        uiStateScreenAlternate = uiStateScreen.getAlternate();
      }
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= uiStateScreenSecure ? 0x10L : 0x8L;
      }
      uiStatePrimaryLoginIcon = ViewDataBinding.safeUnbox(uiStatePrimaryLoginIcon1);
      uiStateNotLoading = !uiStateLoading;
      uiStateErrorInputRes = ViewDataBinding.safeUnbox(uiStateErrorInput);
      // Presence is tested on the boxed value, and the id is unboxed separately. For example, a
      // null errorInput gives uiStateHasErrorInput false and an id of 0, while a non-null
      // errorInput shows usernameLabel with that text and activates passwordInput.
      uiStateHasErrorInput = uiStateErrorInput != null;
      uiStateHasScreenText = uiStateScreenText != null;
      uiStateScreenIcon = ViewDataBinding.safeUnbox(uiStateScreenIcon1);
      uiStateHasScreenIcon = uiStateScreenIcon1 != null;
      // secure and not-secure drive infoGroup and reasonGroup, so on every pass exactly one of the
      // two groups is visible.
      uiStateScreenNotSecure = !uiStateScreenSecure;
      // the logo is dimmed on secure screens
      logoAlpha = uiStateScreenSecure ? 0.3F : 1.0F;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setSafeText(this.altButton, this.cachedSubmitTextId, uiStateScreenPrimaryButtonTitle);
      // rootLayout follows the screen's alternate flag, using the visible-or-invisible adapter, as
      // progressBar does below.
      BindingAdapters.setVisibleOrInvisible(this.rootLayout, uiStateScreenAlternate);
      BindingAdapters.setActivated(this.passwordInput, uiStateHasErrorInput);
      BindingAdapters.setSafeHint(this.passwordInput, uiStateScreenPlaceholder);
      // The password visibility toggle is enabled only while the state is not loading.
      this.passwordInput.setToggleEnabled(uiStateNotLoading);
      BindingAdapters.setSafeText(this.usernameLabel, this.cachedUsernameTextId, uiStateErrorInputRes);
      BindingAdapters.setVisibleOrGone(this.usernameLabel, uiStateHasErrorInput);
      // loginButton is visible only when the screen icon is non-null, and its text is set from
      // that same icon value.
      BindingAdapters.setVisibleOrGone(this.loginButton, uiStateHasScreenIcon);
      BindingAdapters.setSafeText(this.loginButton, this.cachedIconId, uiStateScreenIcon);
      // The framework adapter takes the nullable strings directly; titleText is shown only when
      // the screen text is non-null.
      TextViewBindingAdapter.setText(this.titleText, uiStateScreenText);
      BindingAdapters.setVisibleOrGone(this.titleText, uiStateHasScreenText);
      BindingAdapters.setSafeText(this.subtitleText, this.cachedInfoTextId, uiStateScreenTitle);
      TextViewBindingAdapter.setText(this.hintText, uiStateDescription);
      BindingAdapters.setVisibleOrGone(this.supportButton, uiStateShowSignInWithApple);
      BindingAdapters.setVisibleOrGone(this.reasonGroup, uiStateScreenNotSecure);
      // A missing primary login icon arrives here as 0 after safeUnbox.
      this.signUpButton.setIconResource(uiStatePrimaryLoginIcon);
      BindingAdapters.setSafeText(this.signUpButton, this.cachedSecondaryTextId, uiStatePrimaryLoginTitle);
      BindingAdapters.setVisibleOrGone(this.infoGroup, uiStateScreenSecure);
      BindingAdapters.setSafeText(this.ssoButton, this.cachedBottomTextId, uiStateSecondaryLoginTitle);
      BindingAdapters.setVisibleOrInvisible(this.progressBar, uiStateLoading);
      // Both calls are guarded by the device SDK level; below the threshold, the input type or
      // logo alpha is left as it was.
      if(ViewDataBinding.getBuildSdkInt() >= 3) {
        this.passwordInput.setInputType(uiStateScreenInputType);
      }
      if(ViewDataBinding.getBuildSdkInt() >= 11) {
        this.logoImage.setAlpha(logoAlpha);
      }
    }
    // Only a full invalidation rewires the listeners and rereads the input-logo resource, so a
    // different resource value takes effect only after invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      // Wiring: loginButton sends 4, supportButton 3, signUpButton 1 and ssoButton 2.
      this.loginButton.setOnClickListener(this.submitClickListener);
      this.supportButton.setOnClickListener(this.ssoClickListener);
      this.signUpButton.setOnClickListener(this.primaryClickListener);
      this.ssoButton.setOnClickListener(this.signUpClickListener);
      BindingAdapters.setVisibleOrGone(this.inputLogo, this.inputLogo.getResources().getBoolean(R.bool.show_login_input_logo));
    }
    // Refreshed last, so every setSafeText call above received the previous pass's id; all of them
    // start at 0.
    if ((dirtyFlags & 0x5L) != 0) {
      this.cachedSubmitTextId = uiStateScreenPrimaryButtonTitle;
      this.cachedUsernameTextId = uiStateErrorInputRes;
      this.cachedIconId = uiStateScreenIcon;
      this.cachedInfoTextId = uiStateScreenTitle;
      this.cachedSecondaryTextId = uiStatePrimaryLoginTitle;
      this.cachedBottomTextId = uiStateSecondaryLoginTitle;
    }
  }
  /* flag mapping
      flag 0 (0x1L): uiState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): uiState.getScreen().getSecure() is false
      flag 4 (0x10L): uiState.getScreen().getSecure() is true
    flag mapping end*/
}
