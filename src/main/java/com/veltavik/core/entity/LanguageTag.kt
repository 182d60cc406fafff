/*
 * A language is either the single Undetermined object or a stored tag string.
 */
package com.veltavik.core.entity

sealed class LanguageTag {
  object Undetermined: LanguageTag()
  data class IETFLanguageTag(val tag: String): LanguageTag()
}
