// Stands in for Play services' SafeParcelWriter: numbered fields, each with a header holding its size.
package writer;

import android.os.Parcel;

public final class ParcelWriter {
	public static int beginObject(Parcel dest, int id) {
		dest.writeInt(0xFFFF0000 | id);
		dest.writeInt(0);
		return dest.dataPosition();
	}

	public static void finishObject(Parcel dest, int start) {
		int end = dest.dataPosition();
		dest.setDataPosition(start - 4);
		dest.writeInt(end - start);
		dest.setDataPosition(end);
	}

	public static void writeFieldHeader(Parcel dest, int id, int size) {
		if (size >= 0xFFFF) {
			dest.writeInt(0xFFFF0000 | id);
			dest.writeInt(size);
		} else {
			dest.writeInt(size << 16 | id);
		}
	}

	/** A null string is left out. */
	public static void writeString(Parcel dest, int id, String value) {
		if (value != null) {
			int start = beginObject(dest, id);
			dest.writeString(value);
			finishObject(dest, start);
		}
	}
}
