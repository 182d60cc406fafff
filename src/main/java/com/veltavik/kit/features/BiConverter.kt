/*
 * Combines forward and reverse conversion so one object maps values both ways.
 */
package com.veltavik.kit.features

interface BiConverter<S, T> : Converter<S, T>, ReverseConverter<S, T>
