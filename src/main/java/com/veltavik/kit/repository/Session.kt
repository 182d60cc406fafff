package com.veltavik.kit.repository

/**
 * A session is a snapshot of a transaction which is currently active.
 */
interface Session
