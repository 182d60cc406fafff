/*
 * Declares the view fields and variables of the referral screen and inflates its layout. A
 * subclass supplies the concrete binding and writes mState and mViewModel through its setters. The
 * constructor receives 13 views but keeps only six as public fields, so the guidelines, hero
 * image, title, step frames and button flow are not reachable through this type.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;
import com.veltavik.ui.referral.ReferralState;
import com.veltavik.ui.referral.ReferralViewModel;

public abstract class ReferralBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView hintText;

    /**
     * Written by the subclass's setState. Null is allowed and binds as an empty state with no
     * buttons.
     */
    @Bindable
    protected ReferralState mState;

    /**
     * In the shown subclass it is read only when a button is clicked, so it may be set after the
     * layout has been bound.
     */
    @Bindable
    protected ReferralViewModel mViewModel;

    protected ReferralBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        androidx.constraintlayout.helper.widget.Flow buttons, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        com.google.android.material.button.MaterialButton primaryButton, androidx.constraintlayout.widget.Guideline endGuideline,
        android.widget.ImageView hero, android.widget.TextView statusText,
        com.google.android.material.button.MaterialButton secondaryButton,
        androidx.constraintlayout.widget.Guideline startGuideline, android.widget.FrameLayout step1,
        android.widget.FrameLayout step3, android.widget.TextView title,
        com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.hintText = hintText;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root to
     * a view hierarchy itself.
     */
    @NonNull
    public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReferralBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      // The cast holds only while R.layout.fragment_referral inflates to this binding type.
      // Otherwise inflateInternal returns another binding and the cast throws.
      return (ReferralBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral, null, false, component);
    }
}
