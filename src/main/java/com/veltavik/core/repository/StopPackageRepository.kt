/*
 * Declares non-suspending calls that set a stop's PackageState, with a barcode Uri, or reset it.
 */
package com.veltavik.core.repository

import android.net.Uri
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.StopId

interface StopPackageRepository {
  fun updatePackageState(stopId: StopId, barcodeText: android.net.Uri, packageState: PackageState)
  fun resetPackage(stopId: StopId)
}
