/*
 * Carries a view's superclass state plus a map of named Bundles across a Parcel, so several
 * separate pieces of state can be saved under string keys. The public constructor wraps the parent
 * state with an empty map, which callers fill through the public states field. writeToParcel
 * flattens the map into a count, a key array and a typed Bundle array, and the private Parcel
 * constructor reads them back in that same order. CREATOR sends both Parcel entry points to that
 * constructor, passing the class loader when the platform supplies one.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * The ClassLoaderCreator form lets the superclass state be rebuilt with the given loader; the
     * plain overload passes null instead.
     */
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
        public ExtendableSavedState[] newArray(final int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count must be read first because readStringArray fills an array of the caller's
        // size. The read order mirrors writeToParcel exactly (super state, count, keys, bundles),
        // so a change on one side must be made on the other.
        final String[] keys = new String[parcel.readInt()];
        parcel.readStringArray(keys);
        final Bundle[] bundles = new Bundle[keys.length];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<String, Bundle>(keys.length);
        // Keys and Bundles are paired by index. For example, keys[2] is stored with bundles[2].
        for (int i = 0; i < keys.length; ++i) {
            this.states.put(keys[i], bundles[i]);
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
    public void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        // Keys and values are copied out by the same index, so keyAt(i) and valueAt(i) land in the
        // same slot, which the reading constructor relies on to pair them. An empty map writes a
        // count of 0 and two empty arrays.
        final int size = this.states.size();
        parcel.writeInt(size);
        final String[] keys = new String[size];
        final Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; ++i) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
