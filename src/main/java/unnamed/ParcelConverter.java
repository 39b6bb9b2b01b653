package unnamed;

import android.os.Parcel;

/** Writes a field type that the generated {@code $$Parcelable} code does not know, and reads it back. */
public interface ParcelConverter<T> {
    void toParcel(T input, Parcel parcel);

    T fromParcel(Parcel parcel);
}
