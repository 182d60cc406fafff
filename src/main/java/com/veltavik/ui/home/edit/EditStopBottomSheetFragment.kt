/*
 * Bottom sheet dialog that hosts EditStopFragment as a child, for the stop id taken from the
 * navigation arguments, and adds help and done buttons. The sheet opens collapsed. Its peek height
 * follows the content height, so the collapsed sheet matches the content size, and expandSheet
 * opens it fully. When the dialog shows, the container is stretched to the window height, which
 * gives the expanded sheet room to fill the screen.
 */
package com.veltavik.ui.home.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.Config
import com.veltavik.databinding.FragmentEditStopSheetBinding
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.openWebsite
import com.veltavik.kit.ui.viewmodel.createArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditStopBottomSheetFragment(
    private val eventTracking: EventTracking
) : BottomSheetDialogFragment() {

    private val args: EditStopBottomSheetFragmentArgs by navArgs()
    private val layout by LayoutBinding(FragmentEditStopSheetBinding::inflate)

    /**
     * Does nothing if the dialog is not a BottomSheetDialog or does not exist yet.
     */
    fun expandSheet() {
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener {
                // Runs once the dialog is showing, when the window's decor view has been measured.
                val dialog = dialog as? BottomSheetDialog ?: return@setOnShowListener
                layout.container.minimumHeight = dialog.window!!.decorView.height
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            skipCollapsed = true
            isDraggable = true
        }
        // Only on first creation. After recreation the child fragment manager restores the editor
        // itself, and replacing it again would lose its state. The editor starts with both
        // indicators off, and showRemove keeps its default of true.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    layout.fragmentContainer.id,
                    EditStopFragment::class.java,
                    createArgs(EditStopArgs(args.stopId, hasUpdatedIndicator = false, showAdded = false)),
                )
                .commit()
        }

        // On every layout pass the peek height is set to the content height, with animation, so
        // the collapsed sheet keeps showing all of the content as it grows or shrinks.
        layout.sheetContent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            (dialog as? BottomSheetDialog)?.behavior?.setPeekHeight(layout.sheetContent.height, true)
        }

        layout.help.setOnClickListener {
            eventTracking.logStopSettingsHelpClicked()
            this@EditStopBottomSheetFragment.openWebsite(
                Config.stopSettingsHelpUrl,
                true
            )
        }
        layout.done.setOnClickListener {
            dismiss()
        }
    }
}
