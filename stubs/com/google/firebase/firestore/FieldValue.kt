// Stand-in for com.google.firebase.firestore.FieldValue (see FirebaseFirestore.kt): the sentinels
// the code writes, applied to the stored value when the write commits.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {
  internal abstract fun applyTo(old: Any?): Any?

  private class Increment(private val operand: Number) : FieldValue() {
    override fun applyTo(old: Any?): Any? {
      val by = Values.normalize(operand) as Number
      return when {
        old is Long && by is Long -> old + by
        old is Number -> old.toDouble() + by.toDouble()
        else -> by
      }
    }
  }

  private class ArrayUnion(private val elements: List<Any?>) : FieldValue() {
    override fun applyTo(old: Any?): Any? {
      val result = ArrayList((old as? List<*>).orEmpty())
      for (element in elements.map { Values.normalize(it) }) {
        if (result.none { it == element }) result.add(element)
      }
      return result
    }
  }

  /**
   * Only these two sentinels exist here, while the real FieldValue also has delete,
   * serverTimestamp, arrayRemove and increment(double).
   */
  companion object {
    @JvmStatic
    fun increment(l: Long): FieldValue = Increment(l)

    @JvmStatic
    fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
  }
}
