package app.repository;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.sensor.Geomagnetic;
import app.sensor.OrientationSensor;

public final class SensorState {

    public final OrientationSensor sensorManager;

    public final LiveData<Geomagnetic> sensorState;

    public SensorState(Context context) {
        if (context == null) {
            n.q.c.g_2.e("context");
        }
        sensorManager = new OrientationSensor(context);

        sensorState = new i.p.r_2<Geomagnetic>() {
            public l.a.v.c subscription;

            @Override
            public void g() {
                // 加速度センサーと磁気センサーの変化を受け取る
                OrientationSensor orientationSensor = SensorState.this.sensorManager;
                Sensor accelerometer = orientationSensor.manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // getDefaultSensor returns null on devices without that sensor, and registration
                // is then skipped. Updates may come from one sensor or from none.
                if (accelerometer != null) {
                    orientationSensor.manager.registerListener(orientationSensor, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
                }
                Sensor magneticField = orientationSensor.manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (magneticField != null) {
                    orientationSensor.manager.registerListener(orientationSensor, magneticField, SensorManager.SENSOR_DELAY_NORMAL);
                }
                l.a.b0.d_2 subject = SensorState.this.sensorManager.geomagneticSubject;
                l.a.q_2 scheduler = l.a.a0.a.b;
                Objects.requireNonNull(subject);
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Each value from geomagneticSubject is posted to this LiveData as a Geomagnetic.
                // h() disposes this subscription.
                this.subscription = new l.a.y.e.d.k_2<>(subject, scheduler)
                        .f(o -> i((Geomagnetic) o), l.a.y.b.a.d, l.a.y.b.a.b, l.a.y.b.a.c);
            }

            @Override
            public void h() {
                if (this.subscription != null) subscription.dispose();
                OrientationSensor orientationSensor = SensorState.this.sensorManager;
                // Removes the listener from every sensor it was registered for, so both sensors
                // stop together.
                orientationSensor.manager.unregisterListener(orientationSensor);
            }
        };
    }
}
