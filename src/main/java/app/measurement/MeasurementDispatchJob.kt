/*
 * Suspending wrapper that does nothing but pass measurement to E1_2.b.
 */
package app.measurement

import com.google.android.gms.internal.measurement.E1_2

internal suspend fun measurementDispatchJob(measurement: E1_2) {
    E1_2.b(measurement)
}
