/*
 * Imports a file of stops, maps its columns to address parts, geocodes each row and passes the
 * results to the legacy adapter before finishing. A shared URI, or one picked in onActivityResult,
 * goes to loadFile, which reads KML directly or parses CSV, tab-separated text or a spreadsheet
 * converted to CSV. buildRows and startImport then either open the column-mapping pager or run
 * geocodeAll. Rows geocodeAll cannot resolve are retried with a less specific map, then offered as
 * suggestion cards in showSuggestions. Worker threads share the geocoded array, the resolved-rows
 * list, bounds and totalCount under lock, and post their UI changes to the main thread.
 */
package com.veltavik.importer;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.Config;
import com.veltavik.core.NavigationSource;
import com.veltavik.core.entity.GeocodedAddress;
import com.veltavik.core.entity.PlaceId;
import com.veltavik.kit.entity.Point;
import com.veltavik.kit.utils.GeoUtils;
import com.veltavik.kit.utils.PointBounds;
import com.google.android.gms.maps.model.LatLng;
import com.univocity.parsers.common.processor.RowListProcessor;
import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;
import com.univocity.parsers.tsv.TsvParser;
import com.univocity.parsers.tsv.TsvParserSettings;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Registered as each SuggestionsCard's listener so that text typed into a card reaches
 * onManualTextChanged and the debounced search stream.
 */
public class ImportActivity extends AppCompatActivity implements SuggestionsCard.ManualTextListener {

	/**
	 * These three are read only after the handleImport call at the top of onCreate; authManager is
	 * the first one used, right after setContentView.
	 */
	Lazy<ImportLegacyAdapter> legacyAdapter;
	Lazy<PlacesApiAdapter> placesAdapter;
	AuthManager authManager;

	private ViewPager viewPager;
	private LinearLayout suggestionsContainer;
	private CardView submitButton;
	private TextView introText;
	private ScrollView suggestionsScroll;
	private ConstraintLayout importingLayout;
	private ConstraintLayout headerMappingLayout;
	private ContentLoadingProgressBar progressBar;
	private ConstraintLayout failedImportLayout;
	private CardView fixButton;
	private TextView failedManualText;
	private Uri fileUri;

	/**
	 * Area covering every stop resolved so far; it is passed to each search and used in geocodeAll
	 * to reject outliers, and is extended only under lock.
	 */
	private PointBounds bounds = new PointBounds();

	/**
	 * Carries manual-text events from cards; setupSubject replaces it with a fresh subject that
	 * has the search pipeline attached.
	 */
	private PublishSubject<SuggestionGroup> subject = PublishSubject.create();

	private boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	/**
	 * For each failed row, searches its full address and stores the result list as that row's
	 * candidates; it completes once every search has emitted, and one failed search errors the
	 * whole Completable.
	 */
	private Completable geocodeRows(final AddressColumnMap map, ArrayList<ImportRow> failed) {
		return Completable.fromObservable(Observable.fromIterable(failed)
				.flatMap(r -> placesAdapter.get().getSearchResults(buildFullAddress(map, r.getHeaders()), bounds, rows).flatMap(l -> {
                    r.setCandidates(l);
                    return Observable.just(r);
                })));
	}

	private void updateProgress(float percent) {
		// Stops the fake progress animation so its update listener cannot overwrite the real
		// value; a fraction of 0.42 becomes 420 on the 0–1000 scale.
		animator.cancel();
		progressBar.setProgress((int) (percent * 1000));
		progressBar.setVisibility(View.VISIBLE);
		importingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Guards geocoded, the rows list, bounds, failed and totalCount, which the two pool threads in
	 * geocodeAll touch at the same time.
	 */
	private final Object lock = new Object();
	/**
	 * -1 means unset; the first geocodeAll pass stores the full row count, so retry passes keep
	 * the same denominator for the progress fraction.
	 */
	private int totalCount = -1;

	private int countResolved(PlaceSuggestion[] geocoded) {
		// Java monitors are reentrant, so geocodeAll can call this while it already holds lock.
		// For [p, null, p] it returns 2.
		synchronized (lock) {
			int resolved = 0;

			for (PlaceSuggestion item : geocoded) {
				if (item != null) {
					resolved++;
				}
			}
			return resolved;
		}
	}

	/**
	 * Places resolved so far, passed to every search call; the local rows in geocodeAll shadows
	 * it, hence ImportActivity.this.rows there.
	 */
	private List<PlaceSuggestion> rows = new ArrayList<>();

	private void setupSubject() {
		subject = PublishSubject.create();
		// A search starts only after 750 ms with no new text. Errors become an empty stream so one
		// failed search does not end the subscription, and results are bound to the card on the
		// main thread.
		subject.debounce(750, TimeUnit.MILLISECONDS)
				.flatMap(item -> placesAdapter.get().getSearchResults(item.getAddress(), bounds, rows)
						.onErrorResumeNext(Observable.empty())
						.observeOn(AndroidSchedulers.mainThread()).map(results -> {
							// keep at most the first two suggestions
							if (results.size() >= 2) {
								// subList is only a view of results, so it is copied into its own
								// list before being stored.
								item.setOptions(new ArrayList<>(results.subList(0, 2)));
							} else {
								item.setOptions(results);
							}
							return item;
						})).subscribe(e -> e.getCard().bindSuggestions(null, e.getOptions()), e -> {
        });
	}

	/**
	 * Null slots are rows that were never resolved and are skipped; a PlaceId is built only when
	 * the suggestion has a description.
	 */
	private void finishWithRows(PlaceSuggestion[] geocoded) {
		ArrayList<ImportedStop> importedStops = new ArrayList<>();
		for (PlaceSuggestion item : geocoded) {
			if (item != null) {
				PlaceId placeId = null;
				if (item.getDescription() != null) {
					placeId = new PlaceId(item.getDescription(), item.types);
				}
				GeocodedAddress address = new GeocodedAddress(item.getName(), item.getAddress(), placeId, item.getPhone(), new Point(item.getLatitude(), item.getLongitude()));
				importedStops.add(new ImportedStop(address, item.getUrl()));
			}
		}

		// Needs fileUri, which onCreate or onActivityResult sets before loadFile runs.
		legacyAdapter.get().importFile(ImportUtils.getFileName(this, fileUri), importedStops);
		Intent intent = new Intent();
		intent.setClassName(this, "com.veltavik.ui.MainActivity");
		// The main screen is started only when nobody started this activity for a result;
		// otherwise finishing simply returns to the caller.
		if (getCallingActivity() == null) {
			startActivity(intent);
		}
		finish();
	}

	/**
	 * Adds one single-choice page for each address part the map lacks (index -1), unless
	 * entireSheet is set, plus a final multi-choice page for extra columns. For example, with only
	 * zip, latitude and longitude undetected, the pager shows four pages: zip, latitude, longitude
	 * and extra information.
	 */
	private void showMappingPager(AddressColumnMap map, boolean entireSheet) {

		ArrayList<Fragment> fragments = new ArrayList<>();

		ImportViewPagerHeaderMapFragment streetFragment = null;

		if (map.getAddressOneIndex() == -1 && !entireSheet) {
			streetFragment = new ImportViewPagerHeaderMapFragment();
			streetFragment.setHeaderTitle(getString(R.string.import_select_street_name_title));
			streetFragment.setSingleChoice(true);
			streetFragment.setHeaders(map.getColumns());
			streetFragment.setRows(map.getRows());
			fragments.add(streetFragment);
		}

		ImportViewPagerHeaderMapFragment secondaryStreetFragment = null;

		if (map.getAddressTwoIndex() == -1 && !entireSheet) {
			secondaryStreetFragment = new ImportViewPagerHeaderMapFragment();
			secondaryStreetFragment.setHeaderTitle(getString(R.string.import_select_secondary_street_name_title));
			secondaryStreetFragment.setSingleChoice(true);
			secondaryStreetFragment.setHeaders(map.getColumns());
			secondaryStreetFragment.setRows(map.getRows());
			fragments.add(secondaryStreetFragment);
		}

		ImportViewPagerHeaderMapFragment cityFragment = null;

		if (map.getCityIndex() == -1 && !entireSheet) {
			cityFragment = new ImportViewPagerHeaderMapFragment();
			cityFragment.setHeaderTitle(getString(R.string.import_select_city_title));
			cityFragment.setSingleChoice(true);
			cityFragment.setHeaders(map.getColumns());
			cityFragment.setRows(map.getRows());
			fragments.add(cityFragment);
		}

		ImportViewPagerHeaderMapFragment stateFragment = null;

		if (map.getStateIndex() == -1 && !entireSheet) {
			stateFragment = new ImportViewPagerHeaderMapFragment();
			stateFragment.setHeaderTitle(getString(R.string.import_select_state_title));
			stateFragment.setSingleChoice(true);
			stateFragment.setHeaders(map.getColumns());
			stateFragment.setRows(map.getRows());
			fragments.add(stateFragment);
		}

		ImportViewPagerHeaderMapFragment zipFragment = null;

		if (map.getZipIndex() == -1 && !entireSheet) {
			zipFragment = new ImportViewPagerHeaderMapFragment();
			zipFragment.setHeaderTitle(getString(R.string.import_select_zip_post_code_title));
			zipFragment.setSingleChoice(true);
			zipFragment.setHeaders(map.getColumns());
			zipFragment.setRows(map.getRows());
			fragments.add(zipFragment);
		}

		ImportViewPagerHeaderMapFragment latFragment = null;

		if (map.getLatIndex() == -1 && !entireSheet) {
			latFragment = new ImportViewPagerHeaderMapFragment();
			latFragment.setHeaderTitle(getString(R.string.import_select_latitude_title));
			latFragment.setSingleChoice(true);
			latFragment.setHeaders(map.getColumns());
			latFragment.setRows(map.getRows());
			fragments.add(latFragment);
		}

		ImportViewPagerHeaderMapFragment lngFragment = null;

		if (map.getLngIndex() == -1 && !entireSheet) {
			lngFragment = new ImportViewPagerHeaderMapFragment();
			lngFragment.setHeaderTitle(getString(R.string.import_select_longitude_title));
			lngFragment.setSingleChoice(true);
			lngFragment.setHeaders(map.getColumns());
			lngFragment.setRows(map.getRows());
			fragments.add(lngFragment);
		}

		final ImportViewPagerHeaderMapFragment fragmentArrival = new ImportViewPagerHeaderMapFragment();
		fragmentArrival.setHeaderTitle(getString(R.string.import_select_extra_information_arrival_title));
		fragmentArrival.setSingleChoice(false);
		fragmentArrival.setHeaders(map.getColumns());
		fragmentArrival.setRows(map.getRows());
		fragments.add(fragmentArrival);

		ImportPagerAdapter pagerAdapter = new ImportPagerAdapter(getSupportFragmentManager());

		// Final copies so the anonymous listener below can capture them; a null one means that
		// page was not shown.
		final ImportViewPagerHeaderMapFragment softStreetFragment = streetFragment;
		final ImportViewPagerHeaderMapFragment secondaryStreetFrag = secondaryStreetFragment;
		final ImportViewPagerHeaderMapFragment softCityFragment = cityFragment;
		final ImportViewPagerHeaderMapFragment softStateFragment = stateFragment;
		final ImportViewPagerHeaderMapFragment softZipFragment = zipFragment;
		final ImportViewPagerHeaderMapFragment softLatFragment = latFragment;
		final ImportViewPagerHeaderMapFragment softLngFragment = lngFragment;

		pagerAdapter.setListener(new ImportPagerAdapter.ImportPagerListener() {
			@Override
			public void onDone() {


				// A page left with nothing checked (-1) keeps whatever index detection had set.
				if (softStreetFragment != null && softStreetFragment.getCheckedIndex() != -1) {
					map.setAddressOneIndex(softStreetFragment.getCheckedIndex());
				}

				if (secondaryStreetFrag != null && secondaryStreetFrag.getCheckedIndex() != -1) {
					map.setAddressTwoIndex(secondaryStreetFrag.getCheckedIndex());
				}

				if (softCityFragment != null && softCityFragment.getCheckedIndex() != -1) {
					map.setCityIndex(softCityFragment.getCheckedIndex());
				}

				if (softStateFragment != null && softStateFragment.getCheckedIndex() != -1) {
					map.setStateIndex(softStateFragment.getCheckedIndex());
				}

				if (softZipFragment != null && softZipFragment.getCheckedIndex() != -1) {
					map.setZipIndex(softZipFragment.getCheckedIndex());
				}

				if (softLatFragment != null && softLatFragment.getCheckedIndex() != -1) {
					map.setLatIndex(softLatFragment.getCheckedIndex());
				}

				if (softLngFragment != null && softLngFragment.getCheckedIndex() != -1) {
					map.setLngIndex(softLngFragment.getCheckedIndex());
				}

				// An empty array rather than null when nothing is ticked, so getColumnOrder is
				// non-null and startImport goes to geocoding instead of reopening this pager.
				if (fragmentArrival.getCheckedIndices().length != 0) {
					map.setColumnOrder(fragmentArrival.getCheckedIndices());
				} else {
					map.setColumnOrder(new int[0]);
				}
				if (map.isComplete()) {
					// Records the mapping that geocodeAll later returns to with restoreSnapshot
					// after its decreaseSpecificity retries.
					map.takeSnapshot();
					importingLayout.setVisibility(View.VISIBLE);
					headerMappingLayout.setVisibility(View.GONE);
					startImport(map);
				} else {
					showFailure(true);
				}

			}

			@Override
			public void onNext() {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
			}

			@Override
			public void onBack() {
				viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
			}

			@Override
			public void onCancel() {
				finish();
			}
		});

		pagerAdapter.setFragments(fragments);
		viewPager.setAdapter(pagerAdapter);
		// There are at most eight pages, so a limit of 20 keeps every page alive while the user
		// moves back and forth, and their checked indices are still there for onDone.
		viewPager.setOffscreenPageLimit(20);
	}

	public void showFailure(boolean failed) {
		// Posts to the UI thread, so loadFile's worker and geocodeAll's waiter thread can call it
		// directly; false does nothing. Both buttons end the activity.
		if (failed) {
			runOnUiThread(() -> {
				suggestionsContainer.setVisibility(View.GONE);
				importingLayout.setVisibility(View.GONE);
				headerMappingLayout.setVisibility(View.GONE);
				failedImportLayout.setVisibility(View.VISIBLE);
				fixButton.setOnClickListener(view -> {
					android.content.Intent browserIntent = new android.content.Intent(android.content.Intent.ACTION_VIEW, Config.spreadsheetHelpUrl);
					startActivity(browserIntent);
					finish();
				});
				failedManualText.setOnClickListener(view -> {
					Toast.makeText(ImportActivity.this, R.string.import_spreadsheet_error_title, Toast.LENGTH_SHORT).show();
					finish();
				});
			});
		}
	}

	private ValueAnimator animator;

	private void animateProgress(int progress, final boolean partial) {
		// A simulated fill from the current value (partial) or from 0 up to 1000, lasting progress
		// milliseconds; animateProgress(5000, true) at 600 fills the remaining 400 over five
		// seconds.
		animator = ValueAnimator.ofInt(partial ? progressBar.getProgress() : 0, 1000);
		animator.setDuration(progress);
		animator.setInterpolator(new FastOutSlowInInterpolator());
		animator.addUpdateListener(animation -> progressBar.setProgress((Integer) animation.getAnimatedValue()));

		animator.start();
		progressBar.setVisibility(View.VISIBLE);
		importingLayout.setVisibility(View.VISIBLE);

	}

	private void fillMissingLabels(PlaceSuggestion[] geocoded) {
		for (PlaceSuggestion place : geocoded) {
			// Rows known only by coordinates get them as labels, for example "Lat: 59.9" as name
			// and "Lng: 10.7" as address. geocodeAll calls this only when no row failed.
			if (place.getName() == null || place.getName().isEmpty()) {
				place.setName("Lat: " + place.getLatitude());
				place.setAddress("Lng: " + place.getLongitude());
			}
		}
	}


	private void showTooManyStopsError(int totalStops) {

		// OK finishes the activity; dismissing the dialog closes it without finishing.
		new AlertDialog.Builder(this)
				.setTitle(R.string.import_spreadsheet_error_title)
				.setMessage(R.string.import_error_too_many_stops_message)
				.setPositiveButton("OK", (dialog, which) -> {
					finish();
				})
				.setCancelable(true)
				.show();
	}

	/**
	 * Set when onPause pauses a running animation, which makes onResume show its warning.
	 */
	private boolean wasPaused = false;

	private void showSuggestions(final AddressColumnMap map, final PlaceSuggestion[] geocoded, final ArrayList<ImportRow> failed) {
		// Builds one card per failed row, preloaded with its candidates and with the row's
		// original index as pendingIndex.
		suggestionsScroll.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		suggestionsContainer.removeAllViews();
		for (int i = 0; i < failed.size(); i++) {
			final SuggestionsCard card = new SuggestionsCard(ImportActivity.this, failed.get(i), ImportActivity.this);
			card.pendingIndex = failed.get(i).selectedIndex;
			card.addressParts = failed.get(i).headers;
			card.bindSuggestions(buildFullAddress(map, failed.get(i).getHeaders()), failed.get(i).getCandidates());
			suggestionsContainer.addView(card, i);
		}

		// Posted so the scroll runs after the new cards have been laid out.
		suggestionsScroll.post(() -> suggestionsScroll.scrollTo(0, 0));

		// On submit, cards with help toggled are dropped without geocoding, cards with a chosen
		// suggestion are geocoded, and cards with neither stay for the next round.
		submitButton.setOnClickListener(view -> {

			ArrayList<SuggestionsCard> toDelete = new ArrayList<>();
			ArrayList<PlaceSuggestion> toGeocode = new ArrayList<>();

			for (int i = 0; i < suggestionsContainer.getChildCount(); i++) {
				SuggestionsCard view1 = (SuggestionsCard) suggestionsContainer.getChildAt(i);
				if (view1.isHelpToggled()) {
					// Removing the row from failed is what lets the final check reach zero and
					// finish the import.
					failed.remove(view1.getImportRow());
					toDelete.add(view1);
				} else if (view1.getSelectedSuggestion() != null) {
					toDelete.add(view1);
					failed.remove(view1.getImportRow());
                    if (view1.isHelpToggled()) continue;

                    view1.selectedSuggestion.setUrl(ImportUtils.joinSelectedColumns(view1.getAddressParts(), map));

					PlaceSuggestion suggestion1 = view1.selectedSuggestion;
					// rank carries the row index, so a card built from row 7 writes its geocoded
					// result into geocoded[7].
					suggestion1.rank = view1.pendingIndex;
					toGeocode.add(suggestion1);
				}
			}

			for (SuggestionsCard delete : toDelete) {
				suggestionsContainer.removeView(delete);
			}

			if (failed.size() == 0) {
				animateProgress(5000, false);
				introText.setVisibility(View.GONE);
				submitButton.setVisibility(View.GONE);
			}

			// A geocode that errors is logged and dropped, so its slot stays null and
			// finishWithRows skips it.
			Observable.fromIterable(toGeocode).subscribeOn(Schedulers.io())
					.flatMap(item -> placesAdapter.get().geocode(item)
							.doOnError(e -> Log.e("LOG", "RXError", e))
							.onErrorResumeNext(Observable.empty()))
					.map(item -> {
						// put the result back at the position of its row
						geocoded[item.rank] = item;
						return geocoded;
					}).observeOn(AndroidSchedulers.mainThread())
					.doOnComplete(() -> {
						// Runs after every chosen suggestion has been handled, even when none was
						// chosen: it finishes once no failed rows remain, otherwise it rebuilds
						// the cards for the rest.
						if (failed.size() == 0) {
							finishWithRows(geocoded);
						} else {
							showSuggestions(map, geocoded, failed);
						}
					}).subscribe(res -> {
			}, e -> Log.e("LOG", "RXError", e));


		});
	}

	/**
	 * Body of the search-results step for a card, as ImportListFunction calls it: keeps at most the
	 * first two results as the group's options.
	 */
	static void access$2200(SuggestionGroup item, List<PlaceSuggestion> results) {
		// Five results keep those at indices 0 and 1 in a new list; a single result or an empty
		// list is stored as given.
		if (results.size() >= 2) {
			item.setOptions(new ArrayList<>(results.subList(0, 2)));
		} else {
			item.setOptions(results);
		}
	}

	/**
	 * Body of the geocode step for a chosen suggestion, as PlacemarkFunction calls it: puts the
	 * result back at the position of its row.
	 */
	static void access$2100(PlaceSuggestion[] geocoded, PlaceSuggestion item) {
		// rank is the row index that the submit handler in showSuggestions copies from the card's
		// pendingIndex.
		geocoded[item.rank] = item;
	}

	@Override
	public void onManualTextChanged(SuggestionsCard card, String text) {
		// Sent on every text change; the options list starts empty and the debounced search in
		// setupSubject fills it.
		subject.onNext(new SuggestionGroup(card, text, new ArrayList<>()));
	}

	/**
	 * Returns null unless both coordinate columns are mapped and both cells are present and parse;
	 * "59.91" and "10.75" give a LatLng, while "59,91" throws and yields null, so the row falls
	 * back to address geocoding.
	 */
	public LatLng parseLatLng(AddressColumnMap map, String[] line) {
		LatLng ll = null;
		try {

			if (map.getLatIndex() != -1 && map.getLngIndex() != -1) {
				String latStr = line[map.getLatIndex()];
				String lngStr = line[map.getLngIndex()];
				if (latStr != null && lngStr != null) {
					double lat = Double.parseDouble(latStr);
					double lng = Double.parseDouble(lngStr);
					ll = new LatLng(lat, lng);
					return ll;
				}
			}
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * Parses on the calling thread, taking the first row as headers and detecting the delimiter
	 * and line endings, then decides on the UI thread: no headers or no rows fails, more than 2000
	 * rows (2001 or more) shows the limit dialog, anything else goes to buildRows.
	 */
	public void importCsv(Uri uri) {

		CsvParserSettings settings = new CsvParserSettings();
		settings.setHeaderExtractionEnabled(true);
		settings.setDelimiterDetectionEnabled(true);
		RowListProcessor rowProcessor = new RowListProcessor();
		settings.setProcessor(rowProcessor);
		settings.setLineSeparatorDetectionEnabled(true);

		CsvParser parser = new CsvParser(settings);

		parser.parse(openReader(uri));

		String[] headers = rowProcessor.getHeaders();

		List<String[]> rs = rowProcessor.getRows();

		ColumnHeader[] columnHeaders = new ColumnHeader[headers.length];
		for (int i = 0; i < headers.length; i++) {
			columnHeaders[i] = new ColumnHeader(headers[i]);
		}

		runOnUiThread(() -> {
			if (columnHeaders.length > 0 && rs.size() > 0) {
                if (rs.size() > 2000) {
                    showTooManyStopsError(rs.size());
                } else {
                    buildRows(columnHeaders, rs);
                }
			} else {
				showFailure(true);
			}
		});
	}

	/**
	 * Chooses the .xlsx or .xls extension from the MIME type, copies the content to a temp file,
	 * converts it to CSV on the IO scheduler and imports that file with importCsv; a conversion
	 * error shows the failure screen.
	 */
	public void importSpreadsheet(Uri uri) {

		String fileName = "";
		if (getContentResolver().getType(uri).equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
			fileName = "xlsx";
		} else {
			fileName = "xls";
		}

		File f = null;

		try {
			f = File.createTempFile("prefix", "." + fileName);
			ImportUtils.copyStreamToFile(getContentResolver().openInputStream(uri), f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		final File sheetFile = f;
		final String endWith = fileName;
		Observable.just("").subscribeOn(Schedulers.io())
				.map(s -> FileConverter.convertFile(sheetFile, endWith, "csv"))
				.subscribe(convertedFile -> importCsv(Uri.fromFile(convertedFile)), e -> runOnUiThread(() -> ImportActivity.this.showFailure(true)));
	}

	/**
	 * Same flow and 2000-row limit as importCsv, but with a fixed tab delimiter, so no delimiter
	 * detection is needed.
	 */
	public void importTabSeparated(Uri uri) {

		TsvParserSettings settings = new TsvParserSettings();
		settings.setHeaderExtractionEnabled(true);
		RowListProcessor rowProcessor = new RowListProcessor();
		settings.setProcessor(rowProcessor);
		settings.setLineSeparatorDetectionEnabled(true);

		TsvParser parser = new TsvParser(settings);

		parser.parse(openReader(uri));

		String[] headers = rowProcessor.getHeaders();

		List<String[]> rs = rowProcessor.getRows();

		ColumnHeader[] columnHeaders = new ColumnHeader[headers.length];
		for (int i = 0; i < headers.length; i++) {
			columnHeaders[i] = new ColumnHeader(headers[i]);
		}
		runOnUiThread(() -> {
			if (columnHeaders.length > 0 && rs.size() > 0) {
                if (rs.size() > 2000) {
                    showTooManyStopsError(rs.size());
                } else {
                    buildRows(columnHeaders, rs);
                }
			} else {
				showFailure(true);
			}
		});
	}

	/**
	 * Resolves rows on two threads, from coordinates when parseLatLng succeeds and otherwise by
	 * geocoding the full address. A success is stored at geocoded[index] and its row is set to
	 * null in the map, so a retry pass skips it; a failure is queued. A separate thread waits for
	 * the pool and then retries, fails, offers suggestions or finishes.
	 */
	public void geocodeAll(final AddressColumnMap map, final PlaceSuggestion[] geocoded) {
		ExecutorService executor = Executors.newFixedThreadPool(2);

		final List<String[]> rows = map.getRows();
		final ArrayList<ImportRow> failed = new ArrayList<>();
		if (totalCount == -1) {
			totalCount = rows.size();
		}
		for (int i = 0; i < rows.size(); i++) {
			final String[] r = rows.get(i);

			// Null rows were resolved in an earlier pass.
			if (r == null) {
				continue;
			}
			final int index = i;
			executor.submit(() -> {
				PlaceSuggestion place = null;
				try {
					LatLng latLng = parseLatLng(map, r);
					if (latLng == null) {
						String addr = buildFullAddress(map, r);
						if (addr == null) {
							throw new IllegalArgumentException();
						}
						// Periods are removed before the query, so "12 Main St." is searched as
						// "12 Main St".
						addr = addr.replace(".", "");
						// blockingFirst runs on a pool thread; if the query errors, the exception
						// is caught below and the row counts as failed.
						place = (PlaceSuggestion) placesAdapter.get().geocodeQuery(addr, bounds, ImportActivity.this.rows).blockingFirst();
						place.setUrl(ImportUtils.joinSelectedColumns(r, map));
						synchronized (lock) {
							// drop results lying far outside the area of the stops found so far
							if (bounds.hasBounds()) {
								// origin is the diagonal span of the stops so far. Once it exceeds
								// 0.05, a result more than five spans from the centre is rejected,
								// so with a span of 0.1 anything farther than 0.5 is dropped.
								double origin = GeoUtils.INSTANCE.planarDistance(bounds.getNorthEast(), bounds.getSouthWest());
								double dist = GeoUtils.INSTANCE.planarDistance(bounds.getCenter(), new Point(place.getLatitude(), place.getLongitude()));
								if (origin > 0.05 && dist > (origin * 5)) {
									place = null;
								}
							}
						}
					} else {
						place = new PlaceSuggestion();
						place.setUrl(ImportUtils.joinSelectedColumns(r, map));
						place.setLatitude(latLng.latitude);
						place.setLongitude(latLng.longitude);
						String address = buildStreetAddress(map, r);
						// The street address is split at its first comma: "Main St 1, Oslo, Viken"
						// gives the name "Main St 1" and the address " Oslo, Viken", where the +1
						// skips the comma.
						String[] split = address.split(",");
						String name = split[0];
						place.setName(name);
						if (split.length > 1) {
							place.setAddress(address.substring(name.length() + 1));
						} else {
							place.setAddress("");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (place != null) {
					place.setKey(System.currentTimeMillis() / 1000);
					final float percentDone;
					synchronized (lock) {
						geocoded[index] = place;
						// Nulling the row marks it done for the next pass.
						rows.set(index, null);
						// The fraction is taken inside the lock so it matches the slot just
						// written; it is posted to the UI thread below.
						percentDone = countResolved(geocoded) * 1f / totalCount;
						ImportActivity.this.rows.add(place);
						bounds.extend(place.getLatitude(), place.getLongitude());
					}

					runOnUiThread(() -> updateProgress(percentDone));
				} else {
					synchronized (lock) {
						ImportRow importRow = new ImportRow(r);
						// Keeps the row's position so a suggestion picked later can be put back at
						// the same slot.
						importRow.selectedIndex = index;
						failed.add(importRow);
					}
				}
			});
		}

		new Thread(() -> {
			try {
				executor.shutdown();
				executor.awaitTermination(10, TimeUnit.MINUTES);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Read only after the pool has terminated or the ten-minute wait has ended.
			if (failed.size() > 0) {
				if (map.decreaseSpecificity()) {
					// Runs another pass with the less specific map; only rows still non-null are
					// tried.
					geocodeAll(map, geocoded);
				} else {
					int resolved = countResolved(geocoded);
					// With 10 resolved and 3 failed the ratio is 0.3 and the import fails; with 10
					// resolved and 2 failed it is 0.2, and candidates are fetched for the
					// suggestion cards.
					if (resolved == 0 || (failed.size() * 1f / resolved) > 0.25) {
						showFailure(true);
					} else {
						ImportActivity.this.runOnUiThread(() -> animateProgress(5000, true));
						geocodeRows(map, failed)
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(() -> {
									map.restoreSnapshot();
									showSuggestions(map, geocoded, failed);
								}, e -> {
									Log.e("LOG", "err", e);
									map.restoreSnapshot();
									showSuggestions(map, geocoded, failed);
								});
					}
				}
			} else {
				fillMissingLabels(geocoded);
				runOnUiThread(() -> finishWithRows(geocoded));
			}
		}).start();
	}

	/**
	 * Joins address one, address two, city and state, skipping unmapped or null cells; ["Main 1",
	 * "Oslo", "Viken"] becomes "Main 1, Oslo, Viken", and no usable cell gives "".
	 */
	public String buildStreetAddress(AddressColumnMap map, String[] r) {
		String addr = "";
		if (map.getAddressOneIndex() != -1 && r[map.getAddressOneIndex()] != null) {
			addr += r[map.getAddressOneIndex()] + ", ";
		}
		if (map.getAddressTwoIndex() != -1 && r[map.getAddressTwoIndex()] != null) {
			addr += r[map.getAddressTwoIndex()] + ", ";
		}
		if (map.getCityIndex() != -1 && r[map.getCityIndex()] != null) {
			addr += r[map.getCityIndex()] + ", ";
		}
		if (map.getStateIndex() != -1 && r[map.getStateIndex()] != null) {
			addr += r[map.getStateIndex()] + ", ";
		}
		// Removes the trailing ", " left by the last part that was added.
		if (addr.length() > 2) {
			addr = addr.substring(0, addr.length() - 2);
		}

		return addr;
	}

	/**
	 * Joins the full address, address one, address two, city, zip, state and country. Every part
	 * except the full address is checked against the row length, and country is followed by ","
	 * with no space.
	 */
	public String buildFullAddress(AddressColumnMap map, String[] r) {
		String addr = "";
		if (map.getFullAddressIndex() != -1) {
			addr += r[map.getFullAddressIndex()] + ", ";

		}
		if (map.getAddressOneIndex() >= 0 && map.getAddressOneIndex() < r.length) {
			addr += r[map.getAddressOneIndex()] + ", ";
		}
		if (map.getAddressTwoIndex() >= 0 && map.getAddressTwoIndex() < r.length) {
			addr += r[map.getAddressTwoIndex()] + ", ";
		}
		if (map.getCityIndex() >= 0 && map.getCityIndex() < r.length) {
			addr += r[map.getCityIndex()] + ", ";
		}
		if (map.getZipIndex() >= 0 && map.getZipIndex() < r.length) {
			addr += r[map.getZipIndex()] + ", ";
		}
		if (map.getStateIndex() >= 0 && map.getStateIndex() < r.length) {
			addr += r[map.getStateIndex()] + ", ";
		}
		if (map.getCountryIndex() >= 0 && map.getCountryIndex() < r.length) {
			addr += r[map.getCountryIndex()] + ",";
		}
		// A null cell appends "null, "; removing "null," strips it from the text.
		addr = addr.replace("null,", "");
		if (addr.length() > 1) {
			// Drops the final separator: address one "Main 1", city "Oslo" and country "NO" give
			// "Main 1, Oslo, NO,", which ends in a bare comma, so one character is cut, giving
			// "Main 1, Oslo, NO".
			addr = addr.substring(0, addr.length() - (addr.endsWith(", ") ? 2 : 1));
		}

		return addr;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent resultData) {
		// No result data, as when the picker is closed without a choice, ends the activity.
		if (resultData == null) {
			finish();
			return;
		}
		// 45 is the request code of the document picker started in onCreate
		if (requestCode == 45) {
			// Stored for finishWithRows, which derives the imported file's name from it.
			fileUri = resultData.getData();
			loadFile(resultData.getData());
		}
		super.onActivityResult(requestCode, resultCode, resultData);

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {

		((ImportHandler) ((NavigationSource) getApplication()).getAction()).handleImport(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_activity);

		if (!authManager.isLoggedIn()) {
			Toast.makeText(this, R.string.intro_session_expired_title, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		// mutate keeps the white tint from reaching other users of the same drawable.
		toolbar.getNavigationIcon().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		toolbar.setNavigationOnClickListener((v) -> finish());

		viewPager = findViewById(R.id.header_mapping_viewpager);
		suggestionsContainer = findViewById(R.id.suggestions_manual_entry_container);
		submitButton = findViewById(R.id.suggestions_manual_submit);
		introText = findViewById(R.id.suggestions_manual_intro_text);
		suggestionsScroll = findViewById(R.id.suggestions_manual_scrollview);
		importingLayout = findViewById(R.id.import_activity_importing);
		headerMappingLayout = findViewById(R.id.import_activity_header_mapping);
		progressBar = findViewById(R.id.import_progress);
		failedImportLayout = findViewById(R.id.import_activity_failed_import);
		fixButton = findViewById(R.id.failed_import_fix_button);
		failedManualText = findViewById(R.id.failed_import_manual_text);
		Window window = getWindow();

		window.setStatusBarColor(getResources().getColor(R.color.md_blue_700));
		// Must run before any card exists so its manual text has a pipeline to go to.
		setupSubject();

		Uri mImportUri = getIntent().getData();
		if (mImportUri != null) {
			// Cleared so that later reads of getIntent() see no data to import.
			getIntent().setData(null);
			try {
				fileUri = mImportUri;
				loadFile(mImportUri);
			} catch (Exception e) {
				finish();
				return;
			}
		} else {
			// The picker accepts all types but suggests these document, spreadsheet and text
			// types.
			String[] mimetypes={"application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/msword","application/vnd.openxmlformats-officedocument.spreadsheetml.sheet","application/vnd.ms-excel","text/*"};
			android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
			intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivityForResult(intent, 45);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the simulated progress so it does not fill while the activity is in the
		// background.
		if (animator != null && animator.isStarted()) {
			animator.pause();
			wasPaused = true;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wasPaused) {
			// Shown on every resume after a pause, whether or not the animation is still running.
			Toast.makeText(this, R.string.import_message_circuit_must_be_open, Toast.LENGTH_LONG).show();
			if (animator != null && animator.isStarted()) {
				animator.resume();
			}
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Fragments exist once the mapping pager has been set up, so leaving the screen during or
		// after mapping ends the import.
		if (getSupportFragmentManager().getFragments().size() > 0) {
			finish();
		}
	}

	/**
	 * start is passed as entireSheet, so true shows only the extra-information page.
	 */
	public void openMappingStep(AddressColumnMap map, boolean start) {
		showMappingPager(map, start);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Returns null when the content cannot be opened; the reader uses the platform's default
	 * charset.
	 */
	public Reader openReader(Uri uri) {
		try {
			return new InputStreamReader(getContentResolver().openInputStream(uri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Starts a 30-second simulated progress and then works off the main thread. It tries KML first
	 * and finishes directly on a non-null result; otherwise it picks a parser by MIME type: Excel
	 * types go to importSpreadsheet, text types go to the tab or comma parser, and anything else
	 * fails.
	 */
	public void loadFile(final Uri uri) {
		animateProgress(30000, false);

		new Thread(() -> {
			String type = getContentResolver().getType(uri);
			ArrayList<PlaceSuggestion> suggestions;

			suggestions = KmlParser.parseKml(ImportActivity.this, uri);

			if (suggestions != null) {
				final PlaceSuggestion[] results = suggestions.toArray(new PlaceSuggestion[0]);
				runOnUiThread(() -> finishWithRows(results));
				return;
			}

			if (type == null) {
				showFailure(true);
				return;
			}

			try {
				if (type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || type.equals("application/vnd.ms-excel")) {
					importSpreadsheet(uri);
				} else if (type.contains("text")) {
					// pick the parser by whether tabs or commas are more frequent
					int commas = 0;
					int tabs = 0;
					try {
						InputStream is = getContentResolver().openInputStream(uri);
						BufferedReader counter = new BufferedReader(new InputStreamReader(is));
						String firstLine;
						while ((firstLine = counter.readLine()) != null) {
							// Occurrences are measured as the length lost when the character is
							// removed: "a,b,c" is 5 long and 3 without commas, which gives 2.
							commas += firstLine.length() - firstLine.replace(",", "").length();
							tabs += firstLine.length() - firstLine.replace("\t", "").length();
						}
						counter.close();
					} catch (Exception e) {
						Log.e("LOG", "", e);
					}
					if (tabs > commas) {
						importTabSeparated(uri);
					} else {
						importCsv(uri);
					}

				} else {
					showFailure(true);
				}
			} catch (Exception e) {
				showFailure(true);
			}
		}).start();
	}

	/**
	 * A complete map with a column order goes straight to geocoding; complete without an order
	 * shows only the extra-information page; incomplete shows pages for the missing parts. The
	 * geocoded array has one slot per row so indices line up.
	 */
	public void startImport(final AddressColumnMap map) {

		if (map.isComplete()) {
			if (map.getColumnOrder() != null) {
				map.takeSnapshot();
				PlaceSuggestion[] geocoded = new PlaceSuggestion[map.getRows().size()];
				geocodeAll(map, geocoded);
			} else {
				openMappingStep(map, true);
			}
		} else {
			openMappingStep(map, false);
		}
	}

	/**
	 * Keeps lines that have at least one non-blank cell, so ["", " ", null] is dropped and ["",
	 * "Oslo"] is kept. The column detection and the import then run on the UI thread that parsing
	 * posted to.
	 */
	public void buildRows(ColumnHeader[] columnHeaders, List<String[]> lines) {
		final ArrayList<String[]> rows = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			String[] line = lines.get(i);
			for (String item : line) {
				if (!isBlank(item)) {
					rows.add(line);
					break;
				}
			}
		}

		AddressColumnMap map = new AddressColumnMap(columnHeaders, rows);

		map.detectColumns();
		// An empty map gets one row added before startImport runs.
		if (map.isEmpty()) {
			map.addRow();
		}

		startImport(map);
	}
}
