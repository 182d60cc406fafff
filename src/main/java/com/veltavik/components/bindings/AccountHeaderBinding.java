/*
 * Abstract data-binding type for the account header layout. It exposes the header's views as final
 * fields and keeps seven bindable values (name, email, subtitle, avatar URI, the expanded and
 * current flags, and a click listener). Concrete subclasses fill those values through the abstract
 * setters. Callers create an instance with inflate and then push values through the setters;
 * nothing in this class moves the stored values into the views.
 */
package com.veltavik.components.bindings;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;
import com.google.android.material.button.MaterialButton;

public abstract class AccountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView emailView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * The bindable fields are protected so a concrete subclass can assign them in its setter
   * implementations.
   */
  @Bindable
  protected String email;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Uri avatarUri;

  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean current;

  @Bindable
  protected String name;

  @Bindable
  protected View.OnClickListener clickListener;

  protected AccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline_end, ConstraintLayout root, MaterialButton actionButton, ImageView avatar,
      AppCompatTextView nameView, AppCompatTextView emailView, AppCompatTextView subtitleView,
      Guideline guideline_start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.nameView = nameView;
    this.emailView = emailView;
    this.subtitleView = subtitleView;
  }

  /**
   * Uses whatever component DataBindingUtil has registered as the default, so adapters supplied
   * through that component also apply to this layout.
   */
  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add it to a view hierarchy.
    return ViewDataBinding.<AccountHeaderBinding>inflateInternal(inflater, R.layout.component_material_drawer_account_header, null, false, bindingComponent);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  public abstract void setAvatarUri(@Nullable Uri AvatarUri);

  public abstract void setName(@Nullable String Name);

  public abstract void setEmail(@Nullable String Email);

  public abstract void setCurrent(@Nullable Boolean Current);

  public abstract void setExpanded(@Nullable Boolean Expanded);

  public abstract void setSubtitle(@Nullable String Subtitle);
}
