/*
 * Writes a FileManager or BitmapUtils straight into the matching field of an existing
 * SignatureActivity; each static method sets one field and returns nothing.
 */
package com.veltavik.ui.delivery.signature;

import com.veltavik.core.di.FileManager;
import com.veltavik.kit.utils.BitmapUtils;

public final class SignatureActivityMembersInjector {
  public static void injectFileManager(SignatureActivity instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  public static void injectBitmapUtils(SignatureActivity instance, BitmapUtils bitmapUtils) {
    instance.bitmapUtils = bitmapUtils;
  }
}
