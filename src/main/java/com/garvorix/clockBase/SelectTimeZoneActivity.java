/*
 * Lets the user find a city, with its country label and time zone, in a searchable list whose sort
 * order is chosen from a menu dialog. applyFilter runs on each resume: it reads the search text on
 * the UI thread and queues a background task on a single-thread executor. loadCities parses a gzip
 * asset of tab-separated city records once and keeps the result. getTimeZone resolves each
 * record's zone through a per-id cache, and filterCities narrows a city list by substring.
 * sortOrder survives recreation through the saved instance state.
 */
package com.garvorix.clockBase;

import app.sorting.SortOrders;

import app.ads.ClickHandler;
import app.clock.DialogButtonListener;
import app.clock.DialogClickListener;
import app.constraints.BackgroundTask;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timezones.CityInfo;
import timezone.SearchEditorActionListener;
import timezone.SearchTextWatcher;
import timezone.TimeZoneWrapper;

import reporting.ErrorReporter;

import base.BaseActivity;
import base.TimeZoneTable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import app.work.IoUtils;

public class SelectTimeZoneActivity extends BaseActivity {
  public static final int SORT_ORDER_DEFAULT = 0;

  public int sortOrder;
  public RecyclerView recyclerView;
  public ProgressBar progressBar;

  public ArrayList cities;
  public ArrayList zoneCities;
  public ArrayList manualLocations;
  /**
   * One worker thread runs queued searches one at a time, in the order they were queued, so a
   * later keyword's search never overlaps an earlier one.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  /**
   * Keyed by the zone id as it appears in the asset, including ids resolved through an alias or
   * left unsupported, so each id is resolved and reported at most once per activity.
   */
  public final HashMap timeZoneCache = new HashMap();

  /**
   * Appends to filteredCities without clearing it first. keyword must already be trimmed and
   * lower-cased, as applyFilter makes it, because it is matched against lower-cased names. An
   * empty keyword copies every city; "ber" keeps any city whose lower-cased name contains "ber".
   */
  public static void filterCities(String keyword, ArrayList cities, ArrayList filteredCities) {
    if ("".equals(keyword)) {
      filteredCities.addAll(cities);
      return;
    }
    for (int i = 0; i < cities.size(); ++i) {
      final CityInfo city = (CityInfo) cities.get(i);
      // Lower-cased name is computed lazily and cached on the city
      if (city.lowerCaseName == null)
        city.lowerCaseName = city.name.toLowerCase();
      if (city.lowerCaseName.contains(keyword))
        filteredCities.add(city);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_time_zone_activity);
    sortOrder = 1;
    progressBar = (ProgressBar) findViewById(R.id.select_time_zone_progress_bar);
    recyclerView = (RecyclerView) findViewById(R.id.select_time_zone_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    final EditText search = (EditText) findViewById(R.id.select_time_zone_search);
    search.setOnEditorActionListener(new SearchEditorActionListener(this));
    search.addTextChangedListener(new SearchTextWatcher(this, 0));
    final Button searchCancel = (Button) findViewById(R.id.select_time_zone_cancel);
    searchCancel.setOnClickListener(new ClickHandler(this, 2));
    // Unless another setResult call follows, closing the screen returns RESULT_CANCELED.
    setResult(RESULT_CANCELED);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_timezone_activity, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_settings) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.title_sort_order);
      builder.setItems(
        R.array.sort_dialog_items,
        new DialogClickListener(this, 2)
      );
      builder.setNegativeButton(android.R.string.cancel, new DialogButtonListener(4));
      builder.show();
      return true;
    }
    else
      return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Searches again with the field's current text whenever the screen returns to the foreground,
    // including the first start after onCreate.
    applyFilter();
  }

  @Override
  public final void onDestroy() {
    // Lets the filter thread end once its queued searches are done.
    executor.shutdown();
    super.onDestroy();
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // The bundle holds a position rather than the order itself; it is mapped back through
    // SortOrders.orderValues(3), and a position outside that array throws.
    sortOrder = SortOrders.orderValues(3)[savedInstanceState.getInt("mSortOrder")];
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("mSortOrder", SortOrders.indexOf(sortOrder));
  }

  public void onCityClick(CityInfo selectedCity) {}

  /** The cancel button next to the search field: empties it, and the text watcher searches again. */
  public final void onCloseClicked() {
    ((EditText) findViewById(R.id.select_time_zone_search)).setText("");
  }

  public final void applyFilter() {
    String keyword = ((EditText) findViewById(R.id.select_time_zone_search))
      .getText().toString().trim().toLowerCase();
    executor.execute(new BackgroundTask(this, 5, keyword));
  }

  /**
   * Returns the kept list when one exists; otherwise parses the asset. On an IOException it
   * returns the records read before the failure, without keeping them, so the next call reads the
   * asset again.
   */
  public final ArrayList loadCities() {
    ArrayList cities;
    if (this.cities != null)
      cities = this.cities;
    else {
      // countries is looked up by a record's second field; codes by the second and third fields
      // joined with a dot.
      final HashMap countries = IoUtils.loadMap(this, "countries");
      final HashMap codes = IoUtils.loadMap(this, "codes");
      cities = new ArrayList();
      BufferedReader sfr = null;
      try {
        sfr = new BufferedReader(new InputStreamReader(
          new GZIPInputStream(getAssets().open("cities"))
        ));
        String[] parts;
        String line;
        while ((line = sfr.readLine()) != null) {
          parts = line.split("\t");
          // Lines with fewer than four tab-separated fields are skipped. For "A\tXX\t07\tZ",
          // countries["XX"] = "C" and codes["XX.07"] = "R", the city is named "A", labelled "R, C"
          // and gets zone "Z"; with no codes entry the label is just "C".
          if (parts.length >= 4) {
            String country = (String) countries.get(parts[1]);
            // A second field missing from countries stops the whole load with a RuntimeException,
            // which the IOException catch lets through, so nothing is kept.
            if (country != null) {
              String code = (String) codes.get(parts[1] + "." + parts[2]);
              if (code != null)
                country = code + ", " + country;
              cities.add(new CityInfo(parts[0], country, getTimeZone(parts[3])));
            } else
              throw new RuntimeException("NULL country for code: " + parts[1]);
          }
        }
        // Only a completely read list is cached
        this.cities = cities;
      } catch (IOException e) {}
      finally {
        // Runs on every exit path, including the RuntimeException, so the asset stream is closed.
        IoUtils.closeQuietly(sfr);
      }
    }
    return cities;
  }

  /**
   * Resolves in three steps: the id itself if supported, else its alias if that alias is
   * supported, else the raw id after logging and reporting it. The wrapper is cached under the
   * requested id in every case.
   */
  public final TimeZoneWrapper getTimeZone(String id) {
    TimeZoneWrapper tz = (TimeZoneWrapper) timeZoneCache.get(id);
    if (tz == null) {
      if (TimeZoneTable.supportedZones.contains(id))
        tz = new TimeZoneWrapper(id);
      else {
        // Try a supported alias; otherwise report and use the id as is
        String tmp = TimeZoneTable.aliases.get(id);
        // An alias that is itself unsupported is treated the same as having no alias.
        if (!TimeZoneTable.supportedZones.contains(tmp))
          tmp = null;
        if (tmp == null) {
          tmp = "Usupported time zone: " + id;
          Log.e("SelectTimeZoneActivity", tmp);
          ErrorReporter.reportMessage(tmp);
          // After the report the raw id is still wrapped, so the city keeps a zone and loading
          // goes on.
          tmp = id;
        }
        tz = new TimeZoneWrapper(tmp);
      }
      timeZoneCache.put(id, tz);
    }
    return tz;
  }
}
