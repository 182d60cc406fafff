// Stand-in for the file conversion service that importer/FileConverter posts spreadsheets to (a
// server at a fixed address): the same multipart form (apikey, inputformat, outputformat, input,
// wait, download, file), answered with the converted file itself. It converts XLS and XLSX to CSV
// for real with Apache POI: the first sheet, each cell as the spreadsheet shows it.
package com.veltavik.stubserver

import com.sun.net.httpserver.HttpExchange
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory

internal object FileConversion {
  fun convert(exchange: HttpExchange) {
    val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
    val form = if (boundary.isNullOrEmpty()) emptyMap() else multipart(exchange.requestBody.readBytes(), boundary)
    val input = form["inputformat"]?.toString(Charsets.UTF_8)
    val output = form["outputformat"]?.toString(Charsets.UTF_8)
    val file = form["file"]
    val problem = when {
      file == null -> "no file"
      input != "xls" && input != "xlsx" -> "cannot convert $input"
      output != "csv" -> "cannot convert to $output"
      else -> null
    }
    if (problem != null) return exchange.respond(422, mapOf("error" to mapOf("type" to "conversion_failed", "message" to problem)))
    val csv = StringBuilder()
    WorkbookFactory.create(file!!.inputStream()).use { workbook ->
      val formatter = DataFormatter()
      for (row in workbook.getSheetAt(0)) {
        val cells = (0 until maxOf(row.lastCellNum.toInt(), 0)).map { formatter.formatCellValue(row.getCell(it)) }
        csv.append(cells.joinToString(",") { quote(it) }).append("\r\n")
      }
    }
    exchange.respondText(200, csv.toString(), "text/csv")
  }

  /** A CSV field: quoted when it holds a comma, a quote or a line break. */
  private fun quote(value: String): String =
    if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + value.replace("\"", "\"\"") + "\"" else value

  /** The parts of a multipart/form-data body by name (ISO-8859-1 keeps each byte as one char). */
  private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").mapNotNull { part ->
      val head = part.substringBefore("\r\n\r\n", "")
      val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
      name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }.toMap()
  }
}
