/*
 * Gives typed access to the views of the feedback sheet layout, plus two bindable variables, a
 * state and a view model, which a concrete subclass turns into view updates and click callbacks.
 * Callers get an instance through inflate, which builds the layout without a parent, and then set
 * the variables. The public view fields are assigned once, at construction.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.team.R;
import com.veltavik.ui.feedback.FeedbackState;
import com.veltavik.ui.feedback.FeedbackViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FeedbackSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LoadingMaterialButton loadingButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  @Bindable
  protected FeedbackState state;

  @Bindable
  protected FeedbackViewModel viewModel;

  /**
   * Receives every view the subclass found in the layout but keeps only the nine exposed as
   * fields. The barrier, content layout, guidelines and spaces are accepted and not stored. The
   * local field count goes straight to the parent constructor.
   */
  protected FeedbackSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton cancelButton, NestedScrollView scrollView,
      ConstraintLayout content, TextView messageText, ImageView iconImage, EditText inputEdit,
      Guideline leftMargin, LoadingMaterialButton loadingButton, Guideline rightMargin,
      Space spaceClose, Space spacerNormal, MaterialButton submitButton, MaterialButton closeButton,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.inputEdit = inputEdit;
    this.loadingButton = loadingButton;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FeedbackSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToParent false, so the returned root is detached and the caller
    // must add it to a view hierarchy itself.
    return (FeedbackSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback_sheet, null, false, component);
  }
}
