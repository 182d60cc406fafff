/*
 * Declares DomainUtils, an empty abstract class with no members.
 */
package com.veltavik.domain.utils

abstract class DomainUtils
