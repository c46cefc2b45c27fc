// Stands in for Google Mobile Ads' SafeParcelable creators (kind 0 StringPairParcel, 5 SizeParcel, 6 StringParcel, 7 VideoOptionsParcel).
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
	public final int kind;

	public ParcelCreator(int kind) {
		this.kind = kind;
	}

	private static int size(Parcel in, int header) {
		return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
	}

	@Override
	public Object createFromParcel(Parcel in) {
		int header = in.readInt();
		int end = size(in, header) + in.dataPosition();
		int[] ints = new int[16];
		String[] strings = new String[16];
		while (in.dataPosition() < end) {
			header = in.readInt();
			int id = header & 0xFFFF;
			int size = size(in, header);
			int start = in.dataPosition();
			// Reads ids under 16 as strings for kinds 0 and 6, else as ints; public SafeParcelable
			// creators read each field by its declared type.
			if (id < 16 && (kind == 0 || kind == 6)) {
				strings[id] = in.readString();
			} else if (id < 16) {
				ints[id] = in.readInt();
			}
			in.setDataPosition(start + size);
		}
		switch (kind) {
			case 0:
				return new StringPairParcel(strings[1], strings[2]);
			case 5:
				return new SizeParcel(ints[1], ints[2]);
			case 6:
				return new StringParcel(strings[15]);
			default:
				return new VideoOptionsParcel(ints[2] != 0, ints[3] != 0, ints[4] != 0);
		}
	}

	@Override
	public Object[] newArray(int size) {
		switch (kind) {
			case 0:
				return new StringPairParcel[size];
			case 5:
				return new SizeParcel[size];
			case 6:
				return new StringParcel[size];
			default:
				return new VideoOptionsParcel[size];
		}
	}
}
