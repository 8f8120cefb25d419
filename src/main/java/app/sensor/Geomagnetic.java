/*
 * Immutable value holding an accuracy and a rotation in degrees taken from the first element of
 * values, with equality, hashing and text built from both fields.
 */
package app.sensor;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class Geomagnetic {

    public final float accuracy;
    public final float rotation;

    public Geomagnetic(float accuracy, float[] values) {
        // radians to degrees
        float rotation = (float) + (values[0] * 360 / (Math.PI * 2));

        this.accuracy = accuracy;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Geomagnetic) {
                Geomagnetic other = (Geomagnetic) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the floatToIntBits used by hashCode.
                if (Float.compare(this.accuracy, other.accuracy) == 0 && Float.compare(this.rotation, other.rotation) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(this.accuracy);
        result = result * 31 + Float.floatToIntBits(this.rotation);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("Geomagnetic(accuracy=").append(this.accuracy).append(", rotation=").append(this.rotation).append(")").toString();
    }

    /**
     * Empty companion holder with no members.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
