/*
 * Checks the Database rules behind rewards, schema upgrades and the calories stored for a walk,
 * and the vector helpers in SensorFusionMath.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that counting and saving a walk rest on. */
@RunWith(RobolectricTestRunner.class)
public class KurallarTest {
    private final Database db = new Database(RuntimeEnvironment.getApplication());

    @Test
    public void odulEnAz5KaloriIleSecilirYoksaBosDoner() {
        // With no foods stored, OdulEkle finds nothing and returns an empty string.
        assertEquals("", db.OdulEkle(500));
        db.YiyecekIcecekKaloriEkle("Bir dilim domates", 5);
        db.YiyecekIcecekKaloriEkle("Bir adet çilek", 6);
        // With foods of 5 and 6 kcal, OdulEkle(0) picks the 5 kcal one and stores it as a reward.
        assertEquals("Bir dilim domates", db.OdulEkle(0));
        assertEquals(1, db.Odullerim().size());
        assertEquals("5", db.Odullerim().get(0).get("Kalori"));
    }

    @Test
    public void surumYukselinceTablolarBosKurulur() {
        db.YiyecekIcecekKaloriEkle("Bir dilim domates", 5);
        db.OdulEkle(5);
        // Upgrading from version 1 to 2 leaves the tables empty, with no rewards and no foods to
        // choose from.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.Odullerim().size());
        assertEquals("", db.OdulEkle(500));
    }

    @Test
    public void yakilanKaloriKiloAraliginaGore() {
        db.ProfiliOlustur(0, "0", "0");
        // Pairs of weight and calories for 100 steps. 54 kg gives 2.0 and 55 kg gives 3.0, so the
        // rate changes between them. Then 65 gives 4.0, 75 gives 6.0 and 85 gives 9.0.
        String[][] araliklar = {{"54", "2.0"}, {"55", "3.0"}, {"65", "4.0"}, {"75", "6.0"}, {"85", "9.0"}};
        for (String[] aralik : araliklar) {
            db.ProfilGuncelle("30", aralik[0], "175");
            // Saving 100 steps makes the stored calories equal to the per-100-step rate for the
            // current weight.
            db.YuruyusEkle("100", "", "01-12-2026");
        }
        SQLiteDatabase okur = db.getReadableDatabase();
        Cursor cursor = okur.rawQuery("SELECT YuruyusYakilanKalori FROM Yuruyuslerim ORDER BY YuruyusId", null);
        assertEquals(araliklar.length, cursor.getCount());
        for (String[] aralik : araliklar) {
            cursor.moveToNext();
            // The weight is the failure message. Floats are compared within 0.001.
            assertEquals(aralik[0], Float.parseFloat(aralik[1]), cursor.getFloat(0), 0.001f);
        }
        cursor.close();
        okur.close();
    }

    @Test
    public void vektorYardimcilari() {
        // The sum of an empty array is 0.
        assertEquals(0f, SensorFusionMath.sum(new float[0]), 0f);
        assertEquals(6f, SensorFusionMath.sum(new float[]{1, 2, 3}), 0f);
        // The cross product of the x and y unit vectors is the z unit vector.
        assertArrayEquals(new float[]{0, 0, 1}, SensorFusionMath.cross(new float[]{1, 0, 0}, new float[]{0, 1, 0}), 0f);
        assertEquals(5f, SensorFusionMath.norm(new float[]{3, 4}), 0f);
        // dot works on four-element arrays as well as three.
        assertEquals(6f, SensorFusionMath.dot(new float[]{1, 2, 3, 4}, new float[]{1, 1, 1, 1}), 0f);
        assertArrayEquals(new float[]{0.6f, 0.8f, 0}, SensorFusionMath.normalize(new float[]{3, 4, 0}), 1e-6f);
        // Normalising the zero vector divides 0 by 0 and gives NaN.
        assertTrue(Float.isNaN(SensorFusionMath.normalize(new float[]{0, 0, 0})[0]));
    }
}
