/*
 * Stands in for a document picker by serving local files. uri turns a file into a content URI
 * whose path is the file's absolute path, and each provider call turns the URI back into that file
 * through file. getType takes the MIME type from the file's extension, query gives the file's name
 * and size, and openFile opens it for reading. Writes through the provider are refused.
 */
package com.veltavik.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Map;

/**
 * The documents of the system's file picker (the host's part): a file of this machine as the
 * content URI that the picker hands to the app, with its name, size and MIME type.
 */
public class PickedFiles extends ContentProvider {
  /**
   * Every URI built by uri carries this authority, the one used by Android's external storage
   * documents provider.
   */
  public static final String AUTHORITY = "com.android.externalstorage.documents";

  private static final Map<String, String> TYPES = Map.of(
      "csv", "text/csv",
      "tsv", "text/tab-separated-values",
      "txt", "text/plain",
      "kml", "application/vnd.google-earth.kml+xml",
      "xls", "application/vnd.ms-excel",
      "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

  public static Uri uri(File file) {
    return new Uri.Builder().scheme("content").authority(AUTHORITY).path(file.getAbsolutePath()).build();
  }

  private static File file(Uri uri) {
    return new File(uri.getPath());
  }

  @Override public boolean onCreate() { return true; }

  @Override public String getType(Uri uri) {
    String name = file(uri).getName();
    // With no dot in the name, lastIndexOf gives -1, so the whole name is used as the extension:
    // README is looked up as readme and gets application/octet-stream. Stops.CSV maps to text/csv,
    // and Locale.ROOT keeps the lowercasing the same on any device locale.
    return TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
  }

  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // mode is not read, so the file always opens read-only, and a missing file throws
    // FileNotFoundException.
    return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
    MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
    // One row, whatever the projection or selection; a missing file shows size 0, as File.length
    // returns.
    cursor.addRow(new Object[] {file(uri).getName(), file(uri).length()});
    return cursor;
  }

  @Override public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }

  @Override public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException(); }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException(); }
}
