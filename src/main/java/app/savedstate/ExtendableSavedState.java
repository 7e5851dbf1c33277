package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that carries, along with the parent's state, a map from String keys to Bundles.
 */
public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public ExtendableSavedState[] newArray(final int n) {
            return new ExtendableSavedState[n];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must mirror writeToParcel: the count first, then that many strings, then that many
        // Bundles. Reordering either side corrupts restore.
        final String[] array = new String[parcel.readInt()];
        parcel.readStringArray(array);
        final Bundle[] array2 = new Bundle[array.length];
        parcel.readTypedArray(array2, Bundle.CREATOR);
        this.states = new SimpleArrayMap<String, Bundle>(array.length);
        // Keys and Bundles are paired by index. For example, array[2] is stored with array2[2].
        for (int i = 0; i < array.length; ++i) {
            this.states.put(array[i], array2[i]);
        }
    }

    public ExtendableSavedState(final Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<String, Bundle>();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The parent's data is written first because the parcel constructor passes the parcel to
        // super before reading the count.
        super.writeToParcel(parcel, n);
        final int size = this.states.size();
        parcel.writeInt(size);
        final String[] array = new String[size];
        final Bundle[] array2 = new Bundle[size];
        for (int i = 0; i < size; ++i) {
            array[i] = this.states.keyAt(i);
            array2[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(array);
        parcel.writeTypedArray(array2, 0);
    }
}
