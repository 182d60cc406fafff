/*
 * Gives typed access to the map screen's root frame and map view; the class declares no bindable
 * variables, so it only inflates the layout and holds those views.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;

public abstract class MapBinding extends ViewDataBinding {
  @NonNull
  public final View mapView;

  @NonNull
  public final FrameLayout rootFrame;

  /**
   * The parameters come as frame first, then map view, the reverse of the field order.
   */
  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, View mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached.
    return (MapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }
}
