/*
 * Helpers for an import: copying a stream to a file, naming the import from its Uri, and joining
 * the user-picked columns of one row into one string. Failures in the copy and in the naming are
 * caught rather than thrown.
 */
package com.veltavik.importer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ImportUtils {

    /**
     * Copies in 1 KB chunks until read returns 0 or less, then closes both streams in finally; a
     * failure is printed and leaves whatever was already written.
     */
    public static void copyStreamToFile(InputStream is, File file) {

        OutputStream fout = null;

        try {

            fout = new FileOutputStream(file);

            final byte[] buffer = new byte[1024];

            int read;

            while ((read = is.read(buffer)) > 0) {
                fout.write(buffer, 0, read);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            try {
                if (fout != null) {
                    fout.close();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Returns the file name of the Uri without its extension.
    public static String getFileName(Context context, Uri uri) {

        String result = null;

        try {
            if (uri != null) {

                // Content Uris carry their name in the OpenableColumns.DISPLAY_NAME column; other
                // schemes, or a query that finds nothing, fall back to the last path segment
                // below.
                if (uri.getScheme() != null && uri.getScheme().equals("content")) {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } catch (Exception e) {

                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }

            // Keeps only the text before the first dot, so route.kml gives route and my.route.kml
            // gives my; a null uri or any other exception yields imported_route.
            if (result.contains(".")) {
                String[] parts = result.split("\\.");
                return parts[0];
            } else {
                return result;
            }

        } catch (Exception e) {
            return "imported_route";
        }
    }

    // Joins all relevant fields in a row.
    public static String joinSelectedColumns(String[] row, AddressColumnMap columnMap) {


        String s = "";

        // A missing or empty column order, or a null or empty row, gives an empty string.
        if (columnMap.getColumnOrder() == null || columnMap.getColumnOrder().length == 0 || row == null || row.length == 0) {
            return s;
        }

        // Loop through the row and retrieve fields per the column order.
        for (int selectedInt : columnMap.getColumnOrder()) {

            // Column indices at or beyond the row's length are skipped.
            if (row.length > selectedInt) {

                String item = row[selectedInt];

                // Skip empty values and the literal string "null".
                if (item != null && !item.isEmpty() && !item.equals("null")) {
                    s += item + "; ";
                }
            }
        }

        // Drops only the final space, so row {"A", "", "B"} with order {2, 0} gives "B; A;".
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }

        return s;
    }
}
