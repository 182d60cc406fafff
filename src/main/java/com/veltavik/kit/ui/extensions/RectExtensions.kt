/*
 * Rect helpers: expand grows every side outward by negating inset, and update resets only the
 * edges passed.
 */
package com.veltavik.kit.ui.extensions

import android.graphics.Rect

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Rect.expand(x: Int, y: Int) {
    inset(-x, -y)
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Rect.update(left: Int = this.left, top: Int = this.top, right: Int = this.right, bottom: Int = this.bottom) {
    set(left, top, right, bottom)
}
