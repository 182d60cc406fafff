/*
 * Defines the closed set of one-off commands that the navigate screen's logic sends to its UI:
 * printing HTML, opening intents, showing or closing dialogs, scrolling to a stop, and plain
 * signals such as Back or Refresh. Because the class is sealed, a when over NavigateAction can
 * cover every case without an else branch. Each subtype that carries data hand-writes equals,
 * hashCode and toString over all of its constructor fields, so two commands with the same fields
 * compare equal. The field-less subtypes are singleton objects and compare by identity.
 */
package com.veltavik.ui.home.navigate

import android.content.Intent
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.ui.delivery.DeliveryArgs

/**
 * Actions for the navigate screen.
 */
sealed class NavigateAction {
  /**
   * Equality and hash depend only on the HTML text, so two Print actions with identical markup are
   * equal.
   */
  class Print(val html: String) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The javaClass check means an instance of any other NavigateAction subtype is never equal,
      // even when its fields match.
      if (javaClass != other?.javaClass) return false

      other as Print

      if (html != other.html) return false

      return true
    }

    override fun hashCode(): Int = html.hashCode()

    override fun toString(): String = "Print(html=$html)"
  }

  /**
   * Carries what the error dialog needs. A null address contributes 0 to the hash, so such an
   * action hashes as 31*(31*error.hashCode()+type.hashCode()).
   */
  class ShowOptimisationError(
    val error: OptimizationError,
    val type: OptimizeType,
    val address: Address?,
  ) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowOptimisationError

      if (error != other.error) return false
      if (type != other.type) return false
      if (address != other.address) return false

      return true
    }

    override fun hashCode(): Int {
      var result = error.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + (address?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ShowOptimisationError(error=$error, type=$type, address=$address)"
    }
  }

  class ShowEditStop(val stop: Stop) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowEditStop

      if (stop != other.stop) return false

      return true
    }

    override fun hashCode(): Int {
      return stop.hashCode()
    }

    /**
     * Log output names this ShowEditStopWindow rather than the class name, so search logs for that
     * string.
     */
    override fun toString(): String {
      return "ShowEditStopWindow(stop=$stop)"
    }
  }

  /**
   * Field-less commands are Kotlin objects with one instance each, so equality is identity and two
   * emissions of, say, Refresh cannot be told apart.
   */
  object Back : NavigateAction()
  object StartDriving : NavigateAction()
  object Reoptimise : NavigateAction()
  object Refresh : NavigateAction()
  object Finish : NavigateAction()
  object Dismiss : NavigateAction()
  object ShowUpgradeExperienceModal : NavigateAction()
  object ShowChatheadPermissionDialog : NavigateAction()
  object RequestChatheadPermission : NavigateAction()
  object NextStopChanged : NavigateAction()

  /**
   * service defaults to false and takes part in equality, so the same intent with service true and
   * with service false gives two unequal actions.
   */
  class OpenIntent(val intent: Intent, val service: Boolean = false) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as OpenIntent

      // Intent keeps Object equality, so this check passes only when both actions wrap the same
      // Intent instance.
      if (intent != other.intent) return false
      if (service != other.service) return false

      return true
    }

    override fun hashCode(): Int {
      var result = intent.hashCode()
      result = 31 * result + (if (service) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "OpenIntent(intent=$intent, service=$service)"
    }
  }

  class ShowReoptimiseDialog(
    val selectRemainingByDefault: Boolean,
  ) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowReoptimiseDialog

      if (selectRemainingByDefault != other.selectRemainingByDefault) return false

      return true
    }

    override fun hashCode(): Int {
      return if (selectRemainingByDefault) 1 else 0
    }

    override fun toString(): String {
      return "ShowReoptimiseDialog(selectRemainingByDefault=$selectRemainingByDefault)"
    }
  }

  class ScrollToStop(
    val stopId: StopId,
    val first: Boolean,
  ) : NavigateAction() {
    /**
     * Alias that reads first; both names always return the same value.
     */
    val isFirst: Boolean
      get() = first

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ScrollToStop

      if (stopId != other.stopId) return false
      if (first != other.first) return false

      return true
    }

    /**
     * Example: a stopId hash of 7 with first true gives 31*7+1 = 218, and with first false gives
     * 217.
     */
    override fun hashCode(): Int {
      var result = stopId.hashCode()
      result = 31 * result + (if (first) 1 else 0)
      return result
    }

    override fun toString(): String {
      // Logged as ScrollToStopPosition, with the field labels id and isFirst.
      return "ScrollToStopPosition(id=$stopId, isFirst=$first)"
    }
  }

  class ShowOptimizingDialog(
    val type: OptimizeType,
    val stopCount: Int,
    val personalising: Boolean
  ) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowOptimizingDialog

      if (type != other.type) return false
      if (stopCount != other.stopCount) return false
      return personalising == other.personalising
    }

    /**
     * Example: a type hash of 2, stopCount 5 and personalising true give 31*(31*2+5)+1 = 2078. Int
     * overflow wraps silently, which is acceptable for a hash.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + stopCount
      result = 31 * result + (if (personalising) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "ShowOptimizingDialog(type=$type, stopCount=$stopCount, personalising=$personalising)"
    }
  }

  class CloseOptimizingDialog(val immediate: Boolean) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as CloseOptimizingDialog

      return immediate == other.immediate
    }

    /**
     * The hash is 1 or 0, matching the two possible values of immediate.
     */
    override fun hashCode(): Int {
      return if (immediate) 1 else 0
    }

    override fun toString(): String {
      return "CloseOptimizingDialog(immediate=$immediate)"
    }
  }

  class ShowDeliveryFlow(val args: DeliveryArgs) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowDeliveryFlow

      // Equality delegates to DeliveryArgs.equals, so it is exactly as strict as that type's own
      // equality.
      if (args != other.args) return false

      return true
    }

    override fun hashCode(): Int {
      return args.hashCode()
    }

    override fun toString(): String {
      return "ShowDeliveryFlow(args=$args)"
    }
  }

  class ShowConfirmDeleteProof(val stop: Stop) : NavigateAction() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ShowConfirmDeleteProof

      if (stop != other.stop) return false

      return true
    }

    override fun hashCode(): Int {
      return stop.hashCode()
    }

    /**
     * Logged as ShowConfirmDeleteProofDialog, not the class name.
     */
    override fun toString(): String {
      return "ShowConfirmDeleteProofDialog(stop=$stop)"
    }
  }
}
