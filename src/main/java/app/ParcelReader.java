/*
 * Reads one object from the parcel through the creator, appends it to the list, and returns pos
 * advanced by size.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class ParcelReader {
    public static int addFromParcel(Parcelable.Creator creator, Parcel in, ArrayList array, int pos, int size) {
        array.add(creator.createFromParcel(in));
        return pos + size;
    }
}
