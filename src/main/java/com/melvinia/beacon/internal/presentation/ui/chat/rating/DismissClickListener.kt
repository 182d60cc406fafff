/*
 * Stateless singleton dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.rating

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
