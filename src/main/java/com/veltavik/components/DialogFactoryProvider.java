/*
 * Dagger Factory that hands out DialogFactory instances. getInstance returns one shared provider,
 * held in a lazily loaded holder class, while get() builds a new DialogFactory on every call.
 */
package com.veltavik.components;

import dagger.internal.Factory;

public final class DialogFactoryProvider implements Factory<DialogFactory> {
    public static DialogFactoryProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static DialogFactory createDialogFactory() {
        return new DialogFactory();
    }

    @Override
    public DialogFactory get() {
        return createDialogFactory();
    }

    private static final class InstanceHolder {
        private static final DialogFactoryProvider instance = new DialogFactoryProvider();
    }
}
