package com.veltavik.ui.binding;

import android.view.View;

/**
 * Forwards focus changes to a {@link Callback} together with a fixed position.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
  public interface Callback {
    /**
     * Notify that a view's focus changed.
     * @param position The position of the item whose focus changed.
     * @param view The view whose focus changed.
     * @param hasFocus Whether the view now has focus.
     */
    void onItemFocusChanged(int position, View view, boolean hasFocus);
  }

  final Callback callback;
  final int position;

  /**
   * Position is captured once at construction; when the item moves, bind a new listener, or focus
   * changes keep reporting the old position.
   */
  public FocusChangeListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    callback.onItemFocusChanged(position, view, hasFocus);
  }
}
