package com.veltavik.ui.binding;

import android.view.View;

/**
 * Forwards clicks to a {@link Callback} together with a fixed position.
 */
public final class ClickListener implements View.OnClickListener {
  public interface Callback {
    /** Notify the parent that a view was clicked. */
    void onItemClicked(int position, View view);
  }

  final Callback callback;
  final int position;

  /**
   * Position is captured once; bind a new listener when the item moves, or clicks report its old
   * position.
   */
  public ClickListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClicked(position, view);
  }
}
