/*
 * Holds named int constants for plural resources, with a private constructor so the class is never
 * instantiated.
 */
package com.veltavik.core;

public final class R$plurals {

        private R$plurals() {}

        /**
         * These six values run consecutively, one apart.
         */
        public static final int count_miles = 2131820544;
        public static final int count_mins = 2131820545;
        public static final int count_mins_long = 2131820546;
        public static final int count_secs_long = 2131820547;
        public static final int count_stops = 2131820548;
        public static final int count_stops_remaining = 2131820549;
    }
