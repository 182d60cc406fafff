/*
 * Turns a KML document behind a Uri into PlaceSuggestion objects by text matching rather than XML
 * parsing. The whole file is read into a string and lowercased, each placemark block is found with
 * a lazy regex, and coordinates, name and description are cut out of it by tag length.
 * capitalizeWords restores capitals in names and addresses after the lowercasing.
 */
package com.veltavik.importer;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class KmlParser {


    // Reads the KML file behind the Uri and outputs a List<PlaceSuggestion> from the
    // placemarks in the KML file, otherwise returns a null if couldnt parse.
    public static ArrayList<PlaceSuggestion> parseKml(Context c, Uri uri) {

        try {

            String fileText;
            try (InputStream in = c.getContentResolver().openInputStream(uri)) {
                // Lowercasing lets the patterns match tags in any case, but every extracted value,
                // the description included, comes out lowercase.
                fileText = readStreamToString(in).toLowerCase();
            }

            // Implement regular expressions to get name, coordinates, address, etc:
            ArrayList<PlaceSuggestion> suggestions = new ArrayList<>();

            // (.|\n)*? is lazy and spans line breaks, so each match ends at the nearest closing
            // tag.
            Pattern placemarkPattern = Pattern.compile("<placemark>(.|\\n)*?<\\/placemark>");
            Pattern coordPattern = Pattern.compile("<coordinates>(.|\\n)*?<\\/coordinates>");
            Pattern namePattern = Pattern.compile("<name>(.|\\n)*?<\\/name>");
            Pattern priorityPattern = Pattern.compile("<description>(.|\\n)*?<\\/description>");

            Matcher placemarkMatches = placemarkPattern.matcher(fileText);

            while (placemarkMatches.find()) {

                String placemarkText = placemarkMatches.group(0);
                PlaceSuggestion suggestion = new PlaceSuggestion();

                Matcher coordMatches = coordPattern.matcher(placemarkText);
                Matcher nameMatches = namePattern.matcher(placemarkText);
                Matcher priorityMatches = priorityPattern.matcher(placemarkText);

                if (coordMatches.find()) {
                    String coordStrRaw = coordMatches.group(0);
                    // 13 and 14 are the lengths of the opening and closing coordinates tags; KML
                    // lists longitude first, so "10.5,59.9,0" gives longitude 10.5 and latitude
                    // 59.9.
                    String coordStr = coordStrRaw.substring(13, coordStrRaw.length() - 14).trim();
                    suggestion.setLatitude(Double.parseDouble(coordStr.split(",")[1]));
                    suggestion.setLongitude(Double.parseDouble(coordStr.split(",")[0]));
                }

                if (nameMatches.find()) {
                    String r = nameMatches.group(0);
                    // 6 and 7 are the lengths of the name tags; text before the first comma
                    // becomes the name and the next part the address, so "joe's cafe, main st"
                    // gives Joe's Cafe and Main St.
                    String nStr = r.substring(6, r.length() - 7).trim();
                    String[] parts = nStr.split(",");

                    suggestion.setName(capitalizeWords(parts[0]));

                    if (parts.length > 1) {
                        suggestion.setAddress(capitalizeWords(parts[1]));

                    } else {
                        suggestion.setAddress("");
                    }
                }

                if (priorityMatches.find()) {
                    String priorityStr = priorityMatches.group(0);
                    // The description text, cut by its 13- and 14-character tags, is stored as the
                    // suggestion's url.
                    suggestion.setUrl(priorityStr.substring(13, priorityStr.length() - 14).trim());
                }

                suggestions.add(suggestion);
            }

            // No placemarks returns null, the same as any exception caught below.
            if (suggestions.size() > 0) {
                return suggestions;
            }

        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Uppercases the first character of each space-separated word and drops empty words, so "main
     * st" becomes "Main St".
     */
    public static String capitalizeWords(String line) {

        String[] parts = line.split(" ");
        String capWords = "";

        for (String p : parts) {

            if (!p.isEmpty()) {
                capWords += p.substring(0, 1).toUpperCase() + p.substring(1) + " ";
            }
        }

        return capWords.trim();
    }

    /**
     * Reads byte by byte until end of stream and decodes with the platform default charset;
     * closing the stream is left to the caller.
     */
    public static String readStreamToString(InputStream in) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(in);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int result = bis.read();
        while (result != -1) {
            byte b = (byte) result;
            buf.write(b);
            result = bis.read();
        }
        return buf.toString();
    }
}
