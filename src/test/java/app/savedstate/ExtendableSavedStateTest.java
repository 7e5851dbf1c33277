/*
 * Round-trips an ExtendableSavedState through a Parcel and checks that both keyed bundles and the
 * parent state survive.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void keyedBundlesAndParentStateComeBackFromParcel() {
        Bundle parent = new Bundle();
        parent.putString("scroll", "12");
        ExtendableSavedState state = new ExtendableSavedState(parent);
        Bundle first = new Bundle();
        first.putInt("n", 1);
        Bundle second = new Bundle();
        second.putString("s", "two");
        state.states.put("first", first);
        state.states.put("second", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to position 0 is required; without it, createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        assertEquals(2, read.states.size());
        assertEquals(1, read.states.get("first").getInt("n"));
        assertEquals("two", read.states.get("second").getString("s"));
        // The parent bundle comes back through getSuperState, so the scroll value shows that the
        // parent state was parcelled too.
        assertEquals("12", ((Bundle) read.getSuperState()).getString("scroll"));
    }
}
