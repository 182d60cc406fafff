/*
 * Collects a handwritten signature and saves it as an image at the Uri passed in
 * MediaStore.EXTRA_OUTPUT. onCreate reads that Uri, sets up the ink view and an immersive
 * full-screen window, then wires the buttons. Drawing enables Done and Clear, and Clear disables
 * them again. Skip finishes with the default cancelled result. Done sets RESULT_OK, tints the ink
 * bitmap black and writes it in a launched coroutine, then finishes.
 */
package com.veltavik.ui.delivery.signature

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.veltavik.components.drawable.DashedLineDrawable
import com.veltavik.core.di.FileManager
import com.veltavik.databinding.ActivitySignatureBinding
import com.veltavik.di.getAppComponent
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.utils.BitmapUtils
import com.veltavik.team.R
import com.simplify.ink.InkView
import javax.inject.Inject

class SignatureActivity : AppCompatActivity() {

    @Inject lateinit var fileManager: FileManager
    @Inject lateinit var bitmapUtils: BitmapUtils

    private val binding by LayoutBinding(ActivitySignatureBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fileManager and bitmapUtils are set before any
        // later code in this method uses them.
        getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A caller that omits EXTRA_OUTPUT makes the activity throw here, before any of the screen
        // is set up.
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            ?: throw IllegalArgumentException()

        with(binding.inkView) {
            setSmoothingRatio(1f)
            // Stroke width varies between 2.6 and 8.
            setMinStrokeWidth(2.6f)
            setMaxStrokeWidth(8f)
            setColor(this@SignatureActivity.getColorFromAttr(R.attr.inkColor))
            background = DashedLineDrawable(this@SignatureActivity)
        }

        // Immersive sticky mode hides the status and navigation bars, so an edge swipe shows them
        // only for a moment while the user signs.
        binding.root.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        window.navigationBarColor = Color.TRANSPARENT

        binding.inkView.addListener(object : InkView.InkListener {
            // Only drawing turns the buttons on, so Done stays disabled on a blank pad.
            override fun onInkDraw() {
                with(binding) {
                    doneButton.isEnabled = true
                    clearButton.isEnabled = true
                }
            }
            // Nothing to do here, because the Clear handler resets the button state itself.
            override fun onInkClear() = Unit
        })

        binding.clearButton.setOnClickListener {
            with(binding) {
                inkView.clear()
                doneButton.isEnabled = false
                clearButton.isEnabled = false
            }
        }

        binding.skipButton.setOnClickListener {
            finish()
        }

        binding.doneButton.setOnClickListener {
            // The result is set before the write starts, and finish runs only after writeToStream
            // returns inside the launched block.
            setResult(Activity.RESULT_OK)
            launch {
                bitmapUtils.writeToStream(
                    fileManager.openOutputStream(output),
                    bitmapUtils.tint(binding.inkView.bitmap, Color.BLACK),
                )
                finish()
            }
        }
    }
}
