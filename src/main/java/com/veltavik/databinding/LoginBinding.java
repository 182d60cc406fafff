/*
 * Gives typed access to the login screen's views, plus two bindable variables, a login state and a
 * login view model, which a concrete subclass turns into view updates and click callbacks. inflate
 * builds the layout with no parent. The constructor stores the views the subclass found, and the
 * public fields keep those views from then on.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.TogglePasswordEditText;
import com.veltavik.team.R;
import com.veltavik.ui.login.LoginState;
import com.veltavik.ui.login.LoginViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class LoginBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton altButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final MaterialButton supportButton;

  @NonNull
  public final ImageView inputLogo;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TogglePasswordEditText passwordInput;

  @NonNull
  public final Group reasonGroup;

  @NonNull
  public final MaterialButton ssoButton;

  /**
   * Read by the subclass during binding; null is allowed and produces the default values it
   * applies.
   */
  @Bindable
  protected LoginState uiState;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Takes twenty-two views but stores sixteen: the hero image, reason icon, the two reason info
   * texts, the reason title and the title-top space are accepted and dropped. The parameter order
   * differs from the field order, so arguments must match this signature by position.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton altButton, ConstraintLayout rootLayout, TogglePasswordEditText passwordInput,
      TextView usernameLabel, MaterialButton loginButton, TextView titleText, TextView subtitleText,
      TextView hintText, MaterialButton supportButton, ImageView logoImage, Group reasonGroup,
      MaterialButton signUpButton, ImageView loginHero, Group infoGroup, ImageView loginReasonIcon,
      TextView loginReasonInfo1, TextView loginReasonInfo2, TextView loginReasonTitle,
      MaterialButton ssoButton, Space loginTitleTop, ImageView inputLogo,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altButton = altButton;
    this.rootLayout = rootLayout;
    this.usernameLabel = usernameLabel;
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.infoGroup = infoGroup;
    this.supportButton = supportButton;
    this.inputLogo = inputLogo;
    this.signUpButton = signUpButton;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.passwordInput = passwordInput;
    this.reasonGroup = reasonGroup;
    this.ssoButton = ssoButton;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the detached root
    // to a hierarchy itself.
    return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }
}
