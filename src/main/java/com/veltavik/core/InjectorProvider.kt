package com.veltavik.core

/**
 * Implemented by the Application: hands out the injector that views and dialogs, which Dagger
 * does not create, use to get their members injected. Callers cast it to the injector they need.
 */
interface InjectorProvider {
  fun injector(): Any
}
