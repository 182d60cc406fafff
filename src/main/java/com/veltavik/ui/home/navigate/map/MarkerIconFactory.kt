/*
 * Builds the map marker icon for each route stop. iconFor passes a MarkerModel to
 * createMarkerIcon. Skipped, start, end and unnumbered stops get a fixed resource pin. Every other
 * stop gets a copy of one of five base bitmaps with its stop number drawn on it. The base bitmaps
 * are decoded once per factory. The TextPaint and Rect are shared and reconfigured on every call,
 * so after each icon they hold that icon's size, colour and bounds.
 */
package com.veltavik.ui.home.navigate.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import com.veltavik.core.entity.StopType
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.getDrawableFromAttr
import com.veltavik.team.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MarkerIconFactory(private val context: Context) {

  /**
   * Base pins are decoded once and are only read and copied here, so every numbered icon starts
   * from an unmarked image.
   */
  private val doneBitmap =
    BitmapFactory.decodeResource(context.resources, context.getDrawableFromAttr(R.attr.pinDone))
  private val redActiveBitmap =
    BitmapFactory.decodeResource(context.resources, context.getDrawableFromAttr(R.attr.pinRedActive))
  private val blueActiveBitmap =
    BitmapFactory.decodeResource(context.resources, context.getDrawableFromAttr(R.attr.pinBlueActive))
  private val redTodoBitmap =
    BitmapFactory.decodeResource(context.resources, context.getDrawableFromAttr(R.attr.pinRedTodo))
  private val blueTodoBitmap =
    BitmapFactory.decodeResource(context.resources, context.getDrawableFromAttr(R.attr.pinBlueTodo))

  /**
   * Left alignment makes drawText's x the left edge of the text, which the centring formula below
   * relies on.
   */
  private val textPaint = TextPaint().apply {
    isAntiAlias = true
    typeface = Typeface.DEFAULT_BOLD
    textAlign = Paint.Align.LEFT
  }

  /**
   * Output buffer for getTextBounds, overwritten for each icon.
   */
  private val textBounds = Rect()

  /**
   * Branch order decides the pin: skipping overrides everything, and an attempted numbered stop
   * shows the done pin even if it is a start, end or prioritized stop. Branches that return a
   * resource pin exit early with no number drawn.
   */
  private fun createMarkerIcon(markerModel: MarkerModel): BitmapDescriptor {
    // show error pin if skipped
    if (markerModel.stop.isSkipped) {
      return BitmapDescriptorFactory.fromResource(context.getDrawableFromAttr(R.attr.pinError))
    }
    val iconBitmap: Bitmap = when {
      // show done icon if attempted
      markerModel.stop.isAttempted && markerModel.number != null -> {
        doneBitmap
      }
      // show start pin
      markerModel.stop.type == StopType.START -> {
        return BitmapDescriptorFactory.fromResource(
          context.getDrawableFromAttr(R.attr.pinStart)
        )
      }
      // show end pin
      markerModel.stop.type == StopType.END -> {
        return BitmapDescriptorFactory.fromResource(
          context.getDrawableFromAttr(R.attr.pinEnd)
        )
      }
      // choose a red pin if prioritized
      markerModel.stop.isPrioritized && markerModel.number != null && markerModel.isNextStop -> {
        redActiveBitmap
      }
      markerModel.stop.isPrioritized && markerModel.number != null && !markerModel.isNextStop -> {
        redTodoBitmap
      }
      // Unnumbered stops, including attempted ones without a number, land here or in the blue
      // unoptimized branch below.
      markerModel.stop.isPrioritized && markerModel.number == null -> {
        return BitmapDescriptorFactory.fromResource(
          context.getDrawableFromAttr(R.attr.pinRedNotOptimized)
        )
      }
      // choose a blue pin
      markerModel.number != null && markerModel.isNextStop -> {
        blueActiveBitmap
      }
      markerModel.number != null && !markerModel.isNextStop -> {
        blueTodoBitmap
      }
      else -> {
        return BitmapDescriptorFactory.fromResource(
          context.getDrawableFromAttr(R.attr.pinBlueNotOptimized)
        )
      }
    }

    val textColor = if (markerModel.stop.isAttempted) {
      context.getColorFromAttr(R.attr.colorPinTextDone)
    } else if (markerModel.stop.isPrioritized && markerModel.isNextStop) {
      context.getColorFromAttr(R.attr.colorPinTextPriorityActive)
    } else if (markerModel.stop.isPrioritized && !markerModel.isNextStop) {
      context.getColorFromAttr(R.attr.colorPinTextPriorityTodo)
    } else if (markerModel.isNextStop) {
      context.getColorFromAttr(R.attr.colorPinTextNormalActive)
    } else {
      context.getColorFromAttr(R.attr.colorPinTextNormalTodo)
    }

    // Drawing on a mutable ARGB_8888 copy leaves the shared base pin unchanged.
    val bitmap = iconBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmap)
    // Text scales with the pin, so a 100 px wide pin gets 32 px digits.
    textPaint.textSize = canvas.width * 0.32f
    // Every branch that falls through to here checked number != null, so this assertion holds.
    val number = markerModel.number!!
    val numberText = number.toString()
    textPaint.getTextBounds(numberText, 0, numberText.length, textBounds)
    textPaint.color = textColor

    // Centres the measured glyphs by subtracting bounds.left to cancel the side bearing, then
    // nudges the text left by numberOffset.
    val xPosition =
      ((canvas.width - textBounds.width() - textBounds.left) / 2f) + numberOffset(
        canvas.width,
        number
      )
    // The baseline sits just under half the pin height, for example 49.4 px on a 100 px tall pin.
    val yPosition = canvas.height * 0.494f
    canvas.drawText(
      numberText,
      0,
      numberText.length,
      xPosition,
      yPosition,
      textPaint
    )
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }

  /**
   * Shifts the text left by 1% of the width for each '1' digit plus a fixed 0.5%. For width 100
   * and number 11 this gives -2 - 0.5 = -2.5 px.
   */
  private fun numberOffset(width: Int, number: Int): Float {
    val oneCount = number.toString().count { it == '1' }
    return (-oneCount * width * .01f) - (width * .005f)
  }

  fun iconFor(markerModel: MarkerModel): BitmapDescriptor = createMarkerIcon(markerModel)
}
