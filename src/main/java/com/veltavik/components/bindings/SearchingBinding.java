/*
 * Abstract data-binding base for a layout with a progress bar, a text view and an image view. Its
 * constructor forwards only the component, root and field count, and keeps none of the views.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchingBinding extends ViewDataBinding {
  protected SearchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar searchProgressbar, TextView searchingPoweredBy2, ImageView searchingPoweredByImage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
