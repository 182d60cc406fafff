package com.veltavik.ui.home.navigate.map

/**
 * Camera Specifications
 */
sealed class CameraSpec
