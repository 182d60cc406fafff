package com.veltavik;

import com.veltavik.utils.UserSessionManager;

/**
 * Sets the UserSessionManager on a CircuitApp.
 */
public final class SessionBinder {
    /**
     * Stores the given UserSessionManager in the CircuitApp.
     */
    public static void bindSession(CircuitApp app, UserSessionManager mgr) {
        // Overwrites any manager already set; a null mgr is stored as is.
        app.userSessionManager = mgr;
    }
}
