/*
 * Keeps two stacks while Html.fromHtml streams tags. One holds the open lists, the other the open
 * items with the offset where each item's text began. Closing an item applies spans from that
 * offset to the current end of the output. It uses the innermost open list to choose between
 * numbering and bullets, and the list depth for the indent.
 */
package com.melvinia.beacon.internal.presentation.extensions

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

/**
 * Draws HTML lists, which Html.fromHtml does not: ul items get a bullet, ol items their number,
 * nested lists are indented. The list tags must first be renamed with
 * [replaceHtmlListTagsWithCustomListTags], or the framework handles (and flattens) them itself.
 */
internal class HtmlListTagHandler : Html.TagHandler {

    /**
     * index counts the closed items of this list. It is incremented before printing, so the first
     * item shows 1.
     */
    private class ListLevel(val ordered: Boolean) {
        var index = 0
    }

    /**
     * The output length when the item opened, where its spans and number start.
     */
    private class ItemMark(val start: Int)

    private val lists = ArrayDeque<ListLevel>()
    private val items = ArrayDeque<ItemMark>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            // Closing tags without an open list are ignored.
            UL -> if (opening) lists.addLast(ListLevel(false)) else lists.removeLastOrNull()
            OL -> if (opening) lists.addLast(ListLevel(true)) else lists.removeLastOrNull()
            LI -> if (opening) openItem(output) else closeItem(output)
        }
    }

    private fun openItem(output: Editable) {
        // The item starts on a fresh line, so its span begins at a line start.
        ensureNewLine(output)
        items.addLast(ItemMark(output.length))
    }

    private fun closeItem(output: Editable) {
        // A closing li with no matching open item is ignored.
        val mark = items.removeLastOrNull() ?: return
        ensureNewLine(output)
        // An li outside any list is treated as an unordered item at depth 1.
        val level = lists.lastOrNull() ?: ListLevel(false)
        val depth = lists.size.coerceAtLeast(1)
        // For example, an item in a list nested inside another has depth 2, giving an 80 px
        // indent.
        val indent = INDENT_PX * depth
        // The number is inserted at the item's start before the span is set, so the span also
        // covers the number.
        if (level.ordered) {
            level.index++
            output.insert(mark.start, "${level.index}. ")
            output.setSpan(LeadingMarginSpan.Standard(indent), mark.start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // BulletSpan adds its own leading margin, which includes the gap. The gap is therefore
            // taken off the standard margin.
            output.setSpan(LeadingMarginSpan.Standard(indent - BULLET_GAP_PX), mark.start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            output.setSpan(BulletSpan(BULLET_GAP_PX), mark.start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun ensureNewLine(output: Editable) {
        // Nothing is added at the very start, so a list at the top of the text gets no leading
        // blank line.
        if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
    }

    companion object {
        private const val UL = "hs_ul"
        private const val OL = "hs_ol"
        private const val LI = "hs_li"
        private const val INDENT_PX = 40
        private const val BULLET_GAP_PX = 15

        /**
         * Requires whitespace or ">" right after the name, so tags such as link or lis are not
         * matched. The replacement also lowercases the name to match the handler's constants.
         */
        private val listTag = Regex("<(/?)(ul|ol|li)(\\s[^>]*)?>", RegexOption.IGNORE_CASE)

        /** Renames ul, ol and li tags (keeping their attributes) so this handler receives them. */
        fun replaceHtmlListTagsWithCustomListTags(html: String): String =
            listTag.replace(html) { match ->
                val (slash, name, attributes) = match.destructured
                "<$slash${"hs_" + name.lowercase()}$attributes>"
            }
    }
}
