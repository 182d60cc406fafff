/*
 * Callbacks for state changes and effects; both do nothing by default.
 */
package com.veltavik.kit

interface StateListener<STATE, EFFECT> {
  fun onTransition(oldState: STATE, newState: STATE, effects: Array<out EFFECT>) {}
  fun onEffect(effect: EFFECT) {}
}
