package com.veltavik.kit.exceptions

/**
 * Work that no longer applies, because the data it was scheduled for has moved on.
 */
class WorkOutOfDateException : Exception()
