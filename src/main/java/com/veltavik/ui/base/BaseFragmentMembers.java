/*
 * Sets a BaseNavHostActivity's fragmentFactory field to the given MapFragmentFactory and does no
 * other work.
 */
package com.veltavik.ui.base;

import com.veltavik.di.MapFragmentFactory;

public final class BaseFragmentMembers {

    public static void injectSettings(
        BaseNavHostActivity activity,
        MapFragmentFactory fragmentFactory
    ) {
        activity.fragmentFactory = fragmentFactory;
    }
}
