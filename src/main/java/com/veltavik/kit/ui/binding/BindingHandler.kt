/*
 * No-op hooks LayoutBinding calls before and after each bind and on destroy.
 */
package com.veltavik.kit.ui.binding

import androidx.databinding.ViewDataBinding

open class BindingHandler<T: ViewDataBinding> {
    open fun onPreBind(binding: T, bound: Boolean) {}
    open fun onBound() {}
    open fun onDestroy() {}
}
