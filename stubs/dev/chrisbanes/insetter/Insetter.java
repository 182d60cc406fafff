// Stand-in for dev.chrisbanes:insetter (not served): the builder that adds the system window insets
// to a view's padding on the chosen sides (Side flags LEFT 1, TOP 2, RIGHT 4, BOTTOM 8, ALL 15).
package dev.chrisbanes.insetter;

import android.view.View;

public final class Insetter {
  private Insetter() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private int paddingSides;

    private Builder() {
    }

    public Builder applySystemWindowInsetsToPadding(int sides) {
      paddingSides = sides;
      return this;
    }

    /**
     * Keeps the view's own padding and adds the insets of the chosen sides whenever insets arrive.
     */
    public void applyToView(View view) {
      final int sides = paddingSides;
      final int padLeft = view.getPaddingLeft();
      final int padTop = view.getPaddingTop();
      final int padRight = view.getPaddingRight();
      final int padBottom = view.getPaddingBottom();
      view.setOnApplyWindowInsetsListener((v, insets) -> {
        v.setPadding(
            padLeft + ((sides & 1) != 0 ? insets.getSystemWindowInsetLeft() : 0),
            padTop + ((sides & 2) != 0 ? insets.getSystemWindowInsetTop() : 0),
            padRight + ((sides & 4) != 0 ? insets.getSystemWindowInsetRight() : 0),
            padBottom + ((sides & 8) != 0 ? insets.getSystemWindowInsetBottom() : 0));
        return insets;
      });
      if (view.isAttachedToWindow()) {
        view.requestApplyInsets();
      } else {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            v.requestApplyInsets();
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
          }
        });
      }
    }
  }
}
