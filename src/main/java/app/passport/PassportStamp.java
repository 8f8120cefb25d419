/*
 * Value object for one passport stamp, an image URL plus a rotation angle, that can travel in a
 * Bundle as a Parcelable. Equality and hash use both fields. The parcel format is the URL string
 * followed by the angle int.
 */
package app.passport;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ParcelCreator"})
public final class PassportStamp implements Parcelable {
    // Parcelable needs this to rebuild stamps, such as the list PassportFragment reads from its
    // arguments.
    public static final Creator CREATOR = new PassportStampCreator();
    public final String imageUrl;
    public final int angle;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PassportStamp) {
                PassportStamp passportStamp = (PassportStamp) obj;
                if (Intrinsics.areEqual(this.imageUrl, passportStamp.imageUrl)) {
                    if (this.angle == passportStamp.angle) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.imageUrl;
        // Example: a URL whose hash is 10 and an angle of 15 give 10 * 31 + 15 = 325.
        return ((str != null ? str.hashCode() : 0) * 31) + this.angle;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PassportStamp(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(")");
        return sb.toString();
    }

    public PassportStamp(String str, int i) {
        // A null URL is rejected with an exception, so imageUrl is never null once an object is
        // built.
        if (str != null) {
            this.imageUrl = str;
            this.angle = i;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "imageUrl");
        throw null;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            // The write order must match createFromParcel, which reads the string first and then
            // the int.
            parcel.writeString(this.imageUrl);
            parcel.writeInt(this.angle);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    public static final class PassportStampCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // If the parcel holds a null string, the constructor throws.
                return new PassportStamp(parcel.readString(), parcel.readInt());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        public final Object[] newArray(int i) {
            return new PassportStamp[i];
        }
    }
}
