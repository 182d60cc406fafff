// Stand-in for dev.chrisbanes:insetter-dbx (not served): the binding adapters that lay a view out
// edge to edge and add the system window insets to its padding or margins.
package dev.chrisbanes.insetter.dbx;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class InsetterBindingAdapters {
  private InsetterBindingAdapters() {
  }

  /**
   * Lets the view draw behind the status and navigation bars.
   */
  public static void setEdgeToEdgeFlags(View view, boolean enabled) {
    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    if (enabled) {
      view.setSystemUiVisibility(view.getSystemUiVisibility() | flags);
    } else {
      view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flags);
    }
  }

  /**
   * Flags in the library's attribute order: padding left, top, right, bottom from the system
   * window insets, then margin left, top, right, bottom; later flags (gesture insets) are taken
   * as the same sides again. The view's own padding and margins are kept and the insets added.
   */
  public static void applyInsetsFromBooleans(View view, boolean... apply) {
    final boolean[] sides = new boolean[8];
    for (int i = 0; i < apply.length; i++) {
      if (apply[i]) {
        sides[i % 8] = true;
      }
    }
    final int padLeft = view.getPaddingLeft();
    final int padTop = view.getPaddingTop();
    final int padRight = view.getPaddingRight();
    final int padBottom = view.getPaddingBottom();
    final ViewGroup.MarginLayoutParams initialMargins =
        view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
            ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) view.getLayoutParams())
            : null;
    view.setOnApplyWindowInsetsListener((v, insets) -> {
      v.setPadding(
          padLeft + (sides[0] ? insets.getSystemWindowInsetLeft() : 0),
          padTop + (sides[1] ? insets.getSystemWindowInsetTop() : 0),
          padRight + (sides[2] ? insets.getSystemWindowInsetRight() : 0),
          padBottom + (sides[3] ? insets.getSystemWindowInsetBottom() : 0));
      if (initialMargins != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.leftMargin = initialMargins.leftMargin + (sides[4] ? insets.getSystemWindowInsetLeft() : 0);
        lp.topMargin = initialMargins.topMargin + (sides[5] ? insets.getSystemWindowInsetTop() : 0);
        lp.rightMargin = initialMargins.rightMargin + (sides[6] ? insets.getSystemWindowInsetRight() : 0);
        lp.bottomMargin = initialMargins.bottomMargin + (sides[7] ? insets.getSystemWindowInsetBottom() : 0);
        v.setLayoutParams(lp);
      }
      return insets;
    });
    if (view.isAttachedToWindow()) {
      view.requestApplyInsets();
    }
  }
}
