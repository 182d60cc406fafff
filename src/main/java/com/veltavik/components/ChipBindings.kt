/*
 * A data binding adapter that turns a list of chip descriptions into Chip views in a ChipGroup,
 * one per entry, each keeping its description as tag.
 */
package com.veltavik.components

import androidx.databinding.BindingAdapter
import com.veltavik.components.chip.ChipDescription
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

@Suppress("unused")
object ChipBindings {

    @JvmStatic
    @BindingAdapter("app:chipDescriptions")
    fun ChipGroup.setChipDescriptions(list : List<ChipDescription>?) {
        if (list == null) {
            removeAllViews()
        } else {
            // Rebuilding is skipped when the count matches and each chip's tag equals the entry at
            // the same position, so rebinding an equal list leaves the chips untouched. Any
            // difference recreates all of them.
            if (childCount == list.size && (0 until childCount).all { getChildAt(it).tag == list[it] }) {
                return
            }
            removeAllViews()
            list.forEach { chipDescription ->
                val chip = Chip(context)
                chip.setChipIconResource(chipDescription.icon)
                val description = chipDescription.text.resolve(chip.context)
                chip.text = description
                chip.tag = chipDescription
                addView(chip)
            }
        }
    }
}
