/*
 * Builds a bottom sheet of tappable choice rows through a chainable API. Rows are inflated
 * straight into the sheet's container as they are added. An optional listener receives the tapped
 * row's position, and every tap closes the sheet. Because the layout is inflated at construction,
 * rows, title and listener can all be set before showSheet, and onCreate then attaches that layout
 * as the content.
 */
package com.veltavik.components

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.components.bindings.BottomSheetChoiceBinding
import com.veltavik.components.bindings.BottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionSheetDialog constructor(
    context: Context,
    theme: Int = 0,
) : BottomSheetDialog(context, theme) {
    private var itemClickListener: ((index: Int) -> Unit)? = null
    /**
     * Inflated eagerly rather than in onCreate, so addItem can append rows before the dialog is
     * first shown.
     */
    private val binding: BottomSheetDialogBinding =
        BottomSheetDialogBinding.inflate(layoutInflater)

    fun addItemRes(
        @StringRes title: Int,
        @StringRes subtitle: Int,
        @DrawableRes icon: Int,
    ): ActionSheetDialog {
        val titleText = context.getString(title)
        val subtitleText = context.getString(subtitle)

        addItem(
            title = titleText,
            subtitle = subtitleText,
            icon = icon,
        )

        return this
    }

    fun addItem(
        title: String,
        subtitle: String,
        @DrawableRes icon: Int,
    ): ActionSheetDialog {
        val itemBinding = BottomSheetChoiceBinding.inflate(layoutInflater, binding.container, true)

        itemBinding.title.text = title
        itemBinding.subtitle.text = subtitle
        itemBinding.icon.setImageResource(icon)

        // The listener is read at tap time, so a listener set after the rows still applies. The
        // position comes from the row's current place in container. The sheet closes whether or
        // not a listener exists.
        itemBinding.root.setOnClickListener {
            itemClickListener?.let {
                val index = binding.container.indexOfChild(itemBinding.root)
                it.invoke(index)
            }
            dismiss()
        }

        return this
    }

    fun setItemClickListener(block: (index: Int) -> Unit): ActionSheetDialog {
        itemClickListener = block
        return this
    }

    fun setTitleRes(@StringRes title: Int): ActionSheetDialog {
        binding.title.setText(title)
        return this
    }

    fun showSheet(): ActionSheetDialog {
        show()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        super.setContentView(binding.root)

        binding.button.setOnClickListener {
            dismiss()
        }
    }
}
