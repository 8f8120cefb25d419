/*
 * Exposes device orientation data as LiveData that uses the sensors only while it is observed. On
 * activation, the OrientationSensor is registered for the accelerometer and magnetic field
 * sensors, and its geomagnetic subject is subscribed so that each value is posted as a
 * Geomagnetic. On deactivation, both the subscription and the listener are removed.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.sensor.Geomagnetic;
import app.sensor.OrientationSensor;

public final class SensorState {

    /**
     * Created once per SensorState and reused across activations. It is both the listener
     * registered with the SensorManager and the source of geomagneticSubject.
     */
    public final OrientationSensor sensorManager;

    public final LiveData<Geomagnetic> sensorState;

    public SensorState(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
        }
        sensorManager = new OrientationSensor(context);

        // LiveData calls onActive when the number of active observers goes from zero to one and
        // onInactive when it goes back to zero, so registration and unregistration alternate.
        sensorState = new MutableLiveData<Geomagnetic>() {
            public Disposable subscription;

            @Override
            public void onActive() {
                // 加速度センサーと磁気センサーの変化を受け取る
                OrientationSensor orientationSensor = SensorState.this.sensorManager;
                // The display rotation of this start, which rotateVector remaps the vectors to
                orientationSensor.setRotation(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation());
                Sensor accelerometer = orientationSensor.getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // getDefaultSensor returns null on a device that lacks that sensor; the other
                // sensor is still registered and no exception is raised.
                if (accelerometer != null) {
                    orientationSensor.getSensorManager().registerListener(orientationSensor, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                }
                Sensor magneticField = orientationSensor.getSensorManager().getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (magneticField != null) {
                    orientationSensor.getSensorManager().registerListener(orientationSensor, magneticField, SensorManager.SENSOR_DELAY_NORMAL);
                }
                Subject subject = SensorState.this.sensorManager.getGeomagneticSubject();
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(subject);
                // Each of these null checks throws NullPointerException before anything is
                // subscribed.
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Each value from geomagneticSubject is posted to this LiveData as a Geomagnetic.
                // onInactive disposes this subscription.
                this.subscription = subject.subscribeOn(scheduler)
                        .subscribe(o -> postValue((Geomagnetic) o), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }

            @Override
            public void onInactive() {
                // unregisterListener with only the listener removes it from every sensor it was
                // registered for, which covers both registrations made in onActive.
                if (this.subscription != null) subscription.dispose();
                OrientationSensor orientationSensor = SensorState.this.sensorManager;
                orientationSensor.getSensorManager().unregisterListener(orientationSensor);
            }
        };
    }
}
