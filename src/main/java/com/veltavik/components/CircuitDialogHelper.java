/*
 * Assigns the given ImageUtils straight into a CircuitDialog's imageUtils field.
 */
package com.veltavik.components;

import com.veltavik.core.ImageUtils;

public final class CircuitDialogHelper {

  public static void setImageUtils(CircuitDialog dialog, ImageUtils utils) {
    dialog.imageUtils = utils;
  }
}
