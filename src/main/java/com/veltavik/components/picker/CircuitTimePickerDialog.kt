/*
 * Wraps a number-pad time picker dialog so that its colors and text styles come from the
 * CircuitTimePicker theme attributes, and reports the chosen time as a LocalTime. The constructor
 * reads the styled attributes once. It applies the header and accent color right away and keeps
 * the text appearances and colors in nullable fields. onCreateView then walks the picker's view
 * tree and applies those stored values to matching TextViews. showDialog shows the dialog only
 * while the fragment manager has not saved state, and onPause dismisses it.
 */
package com.veltavik.components.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import com.veltavik.components.R
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.getColorIfExists
import com.veltavik.kit.ui.extensions.getResourceIdIfExists
import com.veltavik.kit.ui.extensions.isNightMode
import com.philliphsu.bottomsheetpickers.time.numberpad.NumberPadTimePickerDialog
import org.threeten.bp.LocalTime
import java.util.UUID

class CircuitTimePickerDialog(
    ctx: Context,
    private val fragmentManager: FragmentManager,
    hint: String,
    private val callback: (LocalTime) -> Unit
) : NumberPadTimePickerDialog() {

    // ID of the header's time input
    private val inputTimeId = R.id.bsp_input_time

    // IDs of the number pad's regular buttons
    private val numberButtonIds = arrayOf(
        R.id.bsp_text0,
        R.id.bsp_text1,
        R.id.bsp_text2,
        R.id.bsp_text3,
        R.id.bsp_text4,
        R.id.bsp_text5,
        R.id.bsp_text6,
        R.id.bsp_text7,
        R.id.bsp_text8,
        R.id.bsp_text10
    )

    // IDs of the number pad's small buttons
    private val smallButtonIds = arrayOf(
        R.id.bsp_text9,
        R.id.bsp_text11
    )

    /**
     * Each field stays null when the theme lacks the attribute, so applyTextStyles leaves that
     * part of the default styling as it is.
     */
    private var headerTextAppearance: Int? = null
    private var buttonTextAppearance: Int? = null
    private var buttonSmallTextAppearance: Int? = null
    private var headerHintTextColor: Int? = null
    private var headerTextColor: Int? = null

    init {
        this.setHint(hint)
        retainInstance = true
        setBackgroundColor(ctx.getColorFromAttr(R.attr.colorSurface))

        val attrs = R.styleable.CircuitTimePicker
        // The attribute set is null and no default style attribute is given, so the values come
        // from the theme of ctx and from R.style.Widget_TimePickerStyle.
        val attributeSet = ctx.obtainStyledAttributes(null, attrs, 0, R.style.Widget_TimePickerStyle)

        attributeSet.getColorIfExists(R.styleable.CircuitTimePicker_headerColor) {
            // The one header color also becomes the accent color.
            this.setHeaderColor(it)
            this.setAccentColor(it)
        }

        attributeSet.getColorIfExists(R.styleable.CircuitTimePicker_headerTextColor) {
            this.headerTextColor = it
        }

        attributeSet.getColorIfExists(R.styleable.CircuitTimePicker_headerHintTextColor) {
            this.headerHintTextColor = it
        }

        attributeSet.getResourceIdIfExists(R.styleable.CircuitTimePicker_headerTextAppearance) {
            this.headerTextAppearance = it
        }

        attributeSet.getResourceIdIfExists(R.styleable.CircuitTimePicker_buttonTextAppearance) {
            this.buttonTextAppearance = it
        }

        attributeSet.getResourceIdIfExists(R.styleable.CircuitTimePicker_buttonSmallTextAppearance) {
            this.buttonSmallTextAppearance = it
        }

        this.setThemeDark(ctx.isNightMode())

        // Recycled only after every attribute has been read, because the array must not be used
        // after recycling.
        attributeSet.recycle()
    }

    /**
     * The three checks are independent, so a TextView gets every style whose id list includes its
     * id. A ViewGroup is then recursed into child by child, which reaches buttons nested at any
     * depth.
     */
    private fun applyTextStyles(v: View) {
        when {
            v is TextView && numberButtonIds.contains(v.id) -> this.buttonTextAppearance?.let {
                TextViewCompat.setTextAppearance(v, it)
            }
        }
        when {
            v is TextView && smallButtonIds.contains(v.id) -> this.buttonSmallTextAppearance?.let {
                TextViewCompat.setTextAppearance(v, it)
            }
        }
        when {
            v is TextView && v.id == inputTimeId -> {
                this.headerTextAppearance?.let {
                    TextViewCompat.setTextAppearance(v, it)
                }
                this.headerHintTextColor?.let { v.setHintTextColor(it) }
                this.headerTextColor?.let { v.setTextColor(it) }
            }
        }
        when (v) {
            is ViewGroup -> (0 until v.childCount).forEach {
                applyTextStyles(v.getChildAt(it))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Requires the dialog to exist and to contain bsp_time_picker at this point, or the !!
        // throws.
        val timePicker = this.dialog!!.findViewById<View>(R.id.bsp_time_picker)!!
        applyTextStyles(timePicker)

        return view
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog never outlives its host being paused, for example
        // on rotation or when the app is left.
        dismiss()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        super.onTimeSet(view, hourOfDay, minute)

        // LocalTime.of throws for an hour outside 0..23 or a minute outside 0..59; hour 14 and
        // minute 5 become 14:05.
        val st = LocalTime.of(hourOfDay, minute)

        callback(st)
    }

    fun showDialog() {
        // A fragment transaction after state is saved would fail, so the call returns without
        // showing anything.
        if(fragmentManager.isStateSaved)
            return

        // A fresh random tag on each call means no earlier dialog is found or replaced by its tag.
        this.show(fragmentManager, UUID.randomUUID().toString())
    }

}
