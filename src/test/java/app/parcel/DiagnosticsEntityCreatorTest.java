/*
 * Round-trips a FavaDiagnosticsEntity through a Parcel with DiagnosticsEntityCreator, and checks
 * newArray. The entity is written, the parcel is rewound, and the creator reads it back. The two
 * fields zab and zac are checked directly, and every other field is checked by comparing the
 * marshalled bytes of the written and read entities.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsEntityCreatorTest {

    /**
     * Returns an entity's parcel form as raw bytes, so two entities can be compared field by field
     * without relying on equals.
     */
    private static byte[] marshall(FavaDiagnosticsEntity entity) {
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void readsWhatTheEntityWrote() {
        FavaDiagnosticsEntity written = new FavaDiagnosticsEntity(1, "fava", 42);
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be reset before the creator reads.
        parcel.setDataPosition(0);
        FavaDiagnosticsEntity read = (FavaDiagnosticsEntity) new DiagnosticsEntityCreator().createFromParcel(parcel);
        assertEquals("fava", read.zab);
        assertEquals(42, read.zac);
        assertArrayEquals(marshall(written), marshall(read));

        Object[] array = new DiagnosticsEntityCreator().newArray(3);
        // The array must have the entity's own component type, not Object, with the requested
        // length.
        assertTrue(array instanceof FavaDiagnosticsEntity[]);
        assertEquals(3, array.length);
    }
}
