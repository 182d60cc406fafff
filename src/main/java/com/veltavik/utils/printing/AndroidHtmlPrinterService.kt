package com.veltavik.utils.printing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfDocument.PageInfo
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.team.R
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidHtmlPrinterService(
  private val activity: Activity,
  private val printManager: PrintManager?,
  private val packageManager: PackageManager,
) : HtmlPrinter {
  override suspend fun print(html: String): Boolean {
    return try {
      // Throws NameNotFoundException when this WebView package is absent, which leads to the
      // regular print path.
      val webViewPackage = packageManager.getPackageInfo("com.google.android.webview", PackageManager.GET_META_DATA)

      // on this WebView version the document is rendered to a PDF and shared instead of using the print adapter
      val hasPrintingBug = webViewPackage?.versionName == "86.0.4240.75"

      if (hasPrintingBug) {
        printFallback(html)
      } else {
        printWebView(html)
      }
    } catch (e: PackageManager.NameNotFoundException) {
      // not found / not installed
      printWebView(html)
    }
  }

  private class PageFinishedClient(
    private val continuation: CancellableContinuation<Unit>
  ) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
      // Resuming the same continuation twice throws, so loadHtml installs a fresh client for every
      // load.
      continuation.resume(Unit)
    }

    /**
     * Returning false keeps navigation inside this WebView instead of passing it to another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
  }

  private suspend fun loadHtml(view: WebView, html: String) = suspendCancellableCoroutine<Unit> {
    view.webViewClient = PageFinishedClient(it)
    view.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
  }

  private suspend fun printFallback(html: String): Boolean {
    // because we enabled this, printing will be slower, but it allows us to print the entire doc and not part of it
    WebView.enableSlowWholeDocumentDraw()

    val scrollView = ScrollView(activity)
    val webView = WebView(activity)
    // The WebView must be attached to the window to lay out and report a height. Alpha 0 keeps it
    // invisible until it is removed.
    val rootView = activity.window.decorView as ViewGroup
    val a4Width = 595.dpToPx() // A4 paper width in dp
    rootView.addView(scrollView, LayoutParams(a4Width, LayoutParams.MATCH_PARENT))
    scrollView.addView(webView, LayoutParams(a4Width, LayoutParams.WRAP_CONTENT))
    Toast.makeText(activity, "Generating document...", Toast.LENGTH_SHORT).show()
    webView.scrollBarSize = 0
    webView.alpha = 0f

    loadHtml(webView, html)
    delay(50) // allow rendering to finish

    val webviewHeight = webView.height
    val pdfDocument = PdfDocument()
    val a4Height = 842.dpToPx()  // A4 paper height in dp
    // Rounded up so a partial last page is kept. For example, a height of 2000 px with 842 px
    // pages gives 3 pages.
    val pageCount = ceil(webviewHeight.toDouble() / a4Height).toInt()
    for (i in 0 until pageCount) {
      val pageInfo = PageInfo.Builder(a4Width, a4Height, i).create()
      val page = pdfDocument.startPage(pageInfo)

      // Draws whatever the WebView shows at its current scroll offset.
      webView.draw(page.canvas)
      pdfDocument.finishPage(page)
      webView.scrollBy(0, a4Height)

      delay(50) // allow rendering next page
    }

    // write the PDF to the app's files dir
    val pdfFile = File(activity.filesDir, "print_temp.pdf")
    // The fixed name means each print overwrites the previous temporary PDF. getUriForFile throws
    // unless a FileProvider with this authority covers the path.
    val pdfUri = FileProvider.getUriForFile(activity, "com.veltavik.team.filemanager-provider", pdfFile)
    FileOutputStream(pdfFile).use { file ->
      pdfDocument.writeTo(file)
    }

    // close the document
    pdfDocument.close()

    val printIntent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "application/pdf"
      putExtra(Intent.EXTRA_STREAM, pdfUri)
      // Lets the receiving app read the content URI without making the file public.
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

      // Sets package name to prompt the built-in Android Print Service
      setPackage("com.android.bips")
    }

    // The retry drops the package so any app accepting a PDF share can handle it. If none exists,
    // the second call throws.
    try {
      // finally, handle the app intent
      activity.startActivity(printIntent)
    } catch (e: ActivityNotFoundException) {
      // Some devices may not be able to handle a default printer.
      printIntent.setPackage(null)
      activity.startActivity(printIntent)
    }

    rootView.removeView(scrollView)

    return true // always true
  }

  private suspend fun printWebView(html: String): Boolean {
    val view = WebView(activity)
    loadHtml(view, html)

    // use app name as default name for the job on print manager
    val jobName = activity.resources.getString(R.string.app_name)
    // Created only after loadHtml resumes, so the adapter prints the loaded page.
    val adapter = view.createPrintDocumentAdapter(jobName)

    // A finishing activity cannot host the print dialog, so no job is started.
    if (activity.isFinishing)
      return false

    if (printManager != null) {
      // No paper size or margins are set, so the print dialog supplies its own defaults.
      val attributes = PrintAttributes.Builder().build()
      printManager.print(jobName, adapter, attributes)
    } else {
      activity.toast(R.string.printing_is_unsupported_on_this_device)
      return false
    }

    return true // the print job was handed to the print manager
  }
}
