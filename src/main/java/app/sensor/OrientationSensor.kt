/*
 * Turns accelerometer and magnetometer events into orientation angles published on
 * geomagneticSubject. Each sensor's reading is low-pass filtered. Once both sensors have reported,
 * every further event remaps both vectors for the display rotation and builds a rotation matrix.
 * The resulting orientation is then emitted with an accuracy weight.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OrientationSensor(context: Context) : SensorEventListener{

    /**
     * This must hold a Surface.ROTATION_* value, since anything else makes rotateVector throw on
     * the next event with both readings present.
     */
    var rotation = 0
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * The array stays empty until the first reading arrives, and that emptiness is how a sensor
     * counts as not yet seen.
     */
    var accel: FloatArray = FloatArray(0)
    var magnetic: FloatArray = FloatArray(0)
    var accelAccuracy: Int = -1
    var magneticAccuracy: Int = -1
    val geomagneticSubject: Subject<Geomagnetic> = PublishSubject.create()
    /**
     * Keeps 60% of the previous value, e.g. previous 10 and current 0 give 6; previous must be at
     * least as long as current.
     */
    fun lowPass(previous: FloatArray, current: FloatArray): FloatArray =
            current.mapIndexed { i, f -> previous[i]*0.6F + f*0.4F }.toFloatArray()

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The first reading is copied so that the stored array stays independent of the
                // event's array.
                accel = if (accel.isEmpty()) event.values.copyOf() else lowPass(accel, event.values)
                accelAccuracy = event.accuracy
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                magnetic = if (magnetic.isEmpty()) event.values.copyOf() else lowPass(magnetic, event.values)
                magneticAccuracy = event.accuracy
            }
        }

        if (accel.isNotEmpty() && magnetic.isNotEmpty()) {
            val orientation = FloatArray(3)
            val R = FloatArray(9)
            // The weaker sensor decides the reported accuracy; a status of -1 (no contact)
            // gives 0.
            val accuracy = minOf(accuracyWeight(accelAccuracy), accuracyWeight(magneticAccuracy))
            val newAccel = rotateVector(accel, rotation)
            val newMagnetic = rotateVector(magnetic, rotation)
            SensorManager.getRotationMatrix(R, null, newAccel, newMagnetic)
            // orientation receives azimuth, pitch and roll in radians.
            SensorManager.getOrientation(R, orientation)

            geomagneticSubject.onNext(Geomagnetic(accuracy, orientation))
        }

    }

    fun accuracyWeight(status: Int): Float {
        return when (status) {
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> 1F
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> 0.66F
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> 0.33F
            SensorManager.SENSOR_STATUS_UNRELIABLE, SensorManager.SENSOR_STATUS_NO_CONTACT -> 0F
            else -> 0F
        }
    }

    // remaps the device axes for the given display rotation
    fun rotateVector(v: FloatArray, orientationType: Int): FloatArray {
        // ROTATION_0 returns the same array, not a copy. ROTATION_90 maps (x, y, z) to (-y, x, z),
        // e.g. (1, 2, 9) becomes (-2, 1, 9).
        return when (orientationType) {
            Surface.ROTATION_0 -> v
            Surface.ROTATION_90 -> floatArrayOf(-v[1], v[0], v[2])
            Surface.ROTATION_180 -> floatArrayOf(-v[0], -v[1], v[2])
            Surface.ROTATION_270 -> floatArrayOf(v[1], -v[0], v[2])
            else -> throw  IllegalArgumentException()
        }
    }

}
