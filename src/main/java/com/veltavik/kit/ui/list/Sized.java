package com.veltavik.kit.ui.list;

/**
 * A marker interface implemented by list models.
 */
public interface Sized {
}
