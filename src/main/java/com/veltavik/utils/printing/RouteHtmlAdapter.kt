/*
 * Builds a printable HTML page for a route and returns it as a string. renderHtml has
 * createDocument build a DOM with kotlinx.html and then serializes that DOM. The page holds an
 * embedded style sheet, a header block with the title and optional totals, and a table with one
 * row per navigable stop. ApplicationUiFormatters formats dates, durations, distances, addresses
 * and arrival status, and labels come from the Application's resources.
 */
package com.veltavik.utils.printing

import android.app.Application
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.team.R
import com.veltavik.utils.formatters.ApplicationUiFormatters
import java.io.StringWriter
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.dom.createHTMLDocument
import kotlinx.html.dom.write
import kotlinx.html.h1
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.style
import kotlinx.html.table
import kotlinx.html.td
import kotlinx.html.th
import kotlinx.html.thead
import kotlinx.html.tr
import kotlinx.html.unsafe
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.w3c.dom.Document

/**
 * Renders a [Route] and its [Stops] into an HTML document for printing.
 */
class RouteHtmlAdapter(
    val application: Application,
    private val applicationTextCreators: ApplicationUiFormatters
) {

    /**
     * Writes the DOM into an in-memory writer with pretty printing on; no file or stream is
     * involved.
     */
    fun renderHtml(route: Route, stops: Stops): String {
        val writer = StringWriter()
        writer.write(createDocument(route, stops), true)
        return writer.toString()
    }

    private fun createDocument(route: Route, stops: Stops): Document = createHTMLDocument().html {
        head {
            style {
                // Adds the CSS without escaping, so the style sheet reaches the page unchanged.
                unsafe {
                    +styleSheet
                }
            }
        }

        body {
            div("info") {
                h1 {
                    val title = buildString {
                        append(route.title)
                        // Today's date is added only when it differs from the route title. This
                        // keeps a route already titled with today's date from showing the date
                        // twice. For example, "Morning" becomes "Morning - <today> - Powered by
                        // …".
                        val formatterTitle = applicationTextCreators.formatDate(LocalDate.now())
                        if (route.title != formatterTitle) {
                            append(" - ")
                            append(formatterTitle)
                        }
                        append(" - Powered by Circuit")
                    }

                    +title
                }

                // The totals line appears only when both totalTime and totalDistance are non-null;
                // otherwise the info block holds just the heading. The two labels are joined by
                // three spaces.
                stops.totalTime?.let { time ->
                    stops.totalDistance?.let { distance ->
                        text(
                            "${
                                application.resources.getString(
                                    R.string.print_total_time,
                                    applicationTextCreators.formatDuration(time)
                                )
                            }   ${
                                application.resources.getString(
                                    R.string.print_total_distance,
                                    applicationTextCreators.formatDistance(distance)
                                )
                            }"
                        )
                    }
                }
            }

            table("table-style-three") {
                // The actual arrival column only pays off once at least half of the stops are done
                val showActualTimes = stops.doneCount >= stops.waypointCount / 2
                thead {
                    tr {
                        th {
                            text("#")
                        }
                        th {
                            text("Address")
                        }
                        th {
                            text("Estimated Arrival Time")
                        }
                        // This header cell and the row cell guarded by the same flag must stay in
                        // step, or the columns shift under the wrong headings.
                        if (showActualTimes) {
                            th {
                                text("Actual Arrival Time")
                            }
                        }
                        th {
                            text("Notes")
                        }
                    }
                }

                // Only navigable stops get rows, so the row count can differ from the waypoint
                // count used for the threshold above.
                stops.navigableStops.forEach { stop ->
                    tr {
                        td {
                            // A stop without a display index gets an empty number cell instead of
                            // "null".
                            text(stops.displayIndexOf(stop)?.toString() ?: "")
                        }
                        td {
                            text(applicationTextCreators.format(stop.address))
                        }
                        td {
                            // A missing arrival time falls back to the current instant, so the
                            // cell shows the time of printing rather than staying blank.
                            text(
                                applicationTextCreators.formatTime(
                                    stop.arrivalTime ?: Instant.now()
                                )
                            )
                        }
                        if (showActualTimes) {
                            td {
                                text(applicationTextCreators.formatArrivalStatus(stop))
                            }
                        }
                        td {
                            text(
                                when (stop.type) {
                                    // The END stop shows the localized end-location label in place
                                    // of its own notes.
                                    StopType.END ->
                                        application.getString(R.string.print_end_location)

                                    else -> stop.notes
                                }
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * The table is full width minus a 16px margin on each side, which is where calc(100% - 32px) comes
 * from. Even rows are shaded, and break-all lets long unbroken addresses wrap inside their cells.
 */
private const val styleSheet = """
        body,
        html {
            margin: 0px;
            padding: 0px;
            border: 0px;
            width: 100%;
        }
        
        table.table-style-three {
            font-size: 11px;
            color: #333333;
            border-width: 1px;
            border-color: #3A3A3A;
            border-collapse: collapse;
            white-space: normal;
            margin: 16px;
            width: calc(100% - 32px);
        }
        
        table.table-style-three th {
            border-width: 1px;
            padding: 8px;
            border-style: solid;
            border-color: #0451C5;
            background-color: #1874FF;
            color: #ffffff;
        }
        
        table.table-style-three th:first-child {
            min-width:2em;
        }
        
        table.table-style-three tr:nth-child(even) td {
            background-color: #E4EFFF;
        }
        
        table.table-style-three td {
            border-width: 1px;
            padding: 8px;
            border-style: solid;
            border-color: #5D9EFF;
            background-color: #ffffff;
            word-break:break-all;
        }
        
        .info {
            margin-left: 16px;
            font-size: 16px;
            float: left;
            padding-bottom:16px;
        }
        
        h1 {
            font-size: 20px;
            margin: 0px;
            margin-top: 16px;
            margin-bottom: 16px;
        }
    """
