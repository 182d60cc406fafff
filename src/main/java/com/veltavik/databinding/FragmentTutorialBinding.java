/*
 * Abstract binding for the tutorial layout. It exposes seven views as final public fields and
 * holds a TutorialViewModel and a TutorialState as bindable variables, which
 * FragmentTutorialBindingImpl reads when it rebinds and when clicks fire. The static inflate
 * methods build it from R.layout.fragment_tutorial.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;
import com.veltavik.ui.tutorial.TutorialState;
import com.veltavik.ui.tutorial.TutorialViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A plain View; the subclass only toggles it between visible and invisible.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoView videoView;

  /**
   * Read only by the subclass's click handlers, at click time.
   */
  @Bindable
  protected TutorialViewModel mViewModel;

  /**
   * Drives every state-bound view in the subclass. While it is null, itemExpanded reads false, so
   * itemNotExpanded is true for the overlay, the image and the title text.
   */
  @Bindable
  protected TutorialState mTutorialItem;

  /**
   * Views arrive in the subclass's slot order. _localFieldCount goes to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, Guideline collapsedEndGuideline, Guideline collapsedStartGuideline,
      ConstraintLayout rootLayout, Guideline expandedEndGuideline, Guideline expandedStartGuideline,
      MaterialButton actionButton, View overlay, TextView title, ImageView pageImage,
      TextView titleText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.overlay = overlay;
    this.pageImage = pageImage;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToParent false, the root comes back detached for the caller to add
    // to a hierarchy.
    return (FragmentTutorialBinding)ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, bindingComponent);
  }
}
