/*
 * Parcelable creator that rebuilds a FavaDiagnosticsEntity from a SafeParcel-encoded parcel. It
 * reads field headers up to the object's end position, takes field 1 as an int version, field 2 as
 * a string and field 3 as an int code, and skips every other field id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // A typed array lets callers cast the result to FavaDiagnosticsEntity[].
        return new FavaDiagnosticsEntity[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so reading stops at the end of this object
        // even when more data follows it in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int version = 0;
        int code = 0;
        // Fields that are absent keep their defaults of version 0, a null string and code 0. If an
        // id repeats, the last value read wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                code = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at the object's end before the entity is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(version, str, code);
    }
}
