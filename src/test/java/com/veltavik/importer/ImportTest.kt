package com.veltavik.importer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.veltavik.launcher.PickedFiles
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J42: a route imported from a file through the import screen, as the route menu opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone on which the route menu shows all its items
class ImportTest : RouteScreenTest() {
  private lateinit var import: ImportActivity
  private val header = "Address,City,Postcode,Notes\n"

  @Before
  fun filePicker() {
    Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
  }

  /** The route menu's Import spreadsheet, then the file picker's answer: [name] with [text]. */
  private fun pick(name: String, text: String? = null, bytes: ByteArray? = null) {
    val file = File(app.cacheDir, name).apply { if (text != null) writeText(text) else writeBytes(bytes!!) }
    click(R.id.editRoute)
    tap("Import spreadsheet")
    import = Robolectric.buildActivity(ImportActivity::class.java, started(ImportActivity::class.java)).setup().get()
    val picker = shadowOf(import).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
    shadowOf(import).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(PickedFiles.uri(file)))
  }

  /** Taps the view of the import screen that shows [text], once it shows. */
  private fun tapIn(text: String) = eventually { tap(text, import) }

  /** Through the mapping pager: its notes page takes the Notes column. */
  private fun mapColumns() {
    tapIn("Continue")
    tapIn("Notes")
    tapIn("Next")
    tapIn("Import")
  }

  /** The stops of the route named [title] (not its start and end), once it has [count] of them. */
  private fun routeStops(title: String, count: Int) = eventually {
    val route = db.collection("teams/$team/routes").whereEqualTo("title", title).get().result.documents.single()
    route.reference.collection("stops").get().result.documents.filter { it.getString("type") == "stop" }.map { it.getString("addressLineOne")!! }.sorted()
      .also { assertEquals(count, it.size) }
  }

  @Test
  fun aCsvFileBecomesARouteWithItsGeocodedStops() {
    driverWithRoute(dorset)
    pick("thursday.csv", header + "12 Baker Street,London,W1U 3BW,Blue door\n8 Dorset Street,London,W1U 6QW,\n17 Wigmore Street,London,W1U 1PE,\n")
    mapColumns()

    assertEquals(listOf("12 Baker Street", "17 Wigmore Street", "8 Dorset Street"), routeStops("thursday", 3))
    eventually { assertTrue(import.isFinishing) }
    assertEquals(MainActivity::class.java.name, shadowOf(import).nextStartedActivity.component!!.className)
  }

  @Test
  fun rowsThatCantBeFoundGetCardsUnlessTheyAreMoreThanAQuarter() {
    driverWithRoute(dorset)
    // One of five can't be found: a card to fix it by a search
    pick("friday.csv", header + "12 Baker Street,London,,\n8 Dorset Street,London,,\n17 Wigmore Street,London,,\n" +
      "45 Gloucester Place,London,,\n99 Nowhere Lane,Atlantis,,\n")
    mapColumns()
    eventually(20) { withText("99 Nowhere Lane", import) }
    import.findViewById<TextView>(R.id.suggestions_manual_entry)!!.text = "30 Chiltern Street"
    tapIn("London W1U 7QF, UK")
    import.findViewById<View>(R.id.suggestions_manual_submit)!!.performClick()
    assertTrue("30 Chiltern Street" in routeStops("friday", 5))

    // Two of four: the import fails
    pick("saturday.csv", header + "12 Baker Street,London,,\n8 Dorset Street,London,,\n99 Nowhere Lane,Atlantis,,\n1 Lost Road,Atlantis,,\n")
    mapColumns()
    eventually(20) { withText("We couldn't read your file", import) }
  }

  @Test
  fun tabsTellATsvFileAndSpreadsheetsAreConvertedToCsv() {
    driverWithRoute(dorset)
    // Commas inside the cells: more tabs than commas, so it is read as TSV
    pick("tabs.tsv", "Address\tCity, area\tNotes\n12 Baker Street\tLondon, Marylebone\tBlue door, left\n")
    tapIn("Continue")
    eventually { withText("London, Marylebone", import); withText("City, area", import) }

    val sheet = org.apache.poi.xssf.usermodel.XSSFWorkbook().apply {
      createSheet("Stops").apply {
        createRow(0).apply { createCell(0).setCellValue("Address"); createCell(1).setCellValue("Notes") }
        createRow(1).apply { createCell(0).setCellValue("8 Dorset Street"); createCell(1).setCellValue("Side door, blue") }
      }
    }
    pick("sheet.xlsx", bytes = java.io.ByteArrayOutputStream().also { sheet.write(it) }.toByteArray())
    tapIn("Continue")
    eventually { withText("Side door, blue", import) }
  }

  @Test
  fun kmlPlacemarksGiveTheirPointNameAddressAndNotes() {
    val file = File(app.cacheDir, "drops.kml").apply {
      writeText("<kml><Document><Placemark><name>Cafe Rouge, 12 baker street</name><description>Back door</description>" +
        "<Point><coordinates>-0.15687,51.51989,0</coordinates></Point></Placemark><Placemark><name>Depot</name></Placemark></Document></kml>")
    }
    val places = KmlParser.parseKml(app, PickedFiles.uri(file))!!

    assertEquals(listOf("Cafe Rouge" to "12 Baker Street", "Depot" to ""), places.map { it.name to it.address })
    assertEquals(51.51989 to -0.15687, places[0].latitude to places[0].longitude)
    assertEquals("back door", places[0].url)
    // Not KML: the other importers are tried
    assertNull(KmlParser.parseKml(app, PickedFiles.uri(File(app.cacheDir, "plain.csv").apply { writeText(header) })))
  }

  @Test
  fun columnsAreMappedByTheirNames() {
    val map = AddressColumnMap(arrayOf("Full address", "Address 2", "Address", "Town", "County", "Postal code", "Lat", "Long", "Notes")
      .map(::ColumnHeader).toTypedArray(), mutableListOf())
    map.detectColumns()

    assertEquals(listOf(0, 1, 2, 3, 4, 5, 6, 7), listOf(map.fullAddressIndex, map.addressTwoIndex, map.addressOneIndex,
      map.cityIndex, map.stateIndex, map.zipIndex, map.latIndex, map.lngIndex))

    // A row's search text ends with its whole country
    val withCountry = AddressColumnMap(arrayOf("Address", "City", "Country").map(::ColumnHeader).toTypedArray(), mutableListOf())
    withCountry.detectColumns()
    assertEquals("12 Baker Street, London, UK",
      Robolectric.buildActivity(ImportActivity::class.java).get().buildFullAddress(withCountry, arrayOf("12 Baker Street", "London", "UK")))
  }
}
