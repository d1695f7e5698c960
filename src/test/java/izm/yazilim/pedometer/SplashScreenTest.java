package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void acilistaAnasayfaAcilirVeKatalogBirKezDoldurulur() {
        Anasayfa anasayfa = Uygulama.baslat();
        assertEquals("0", ((TextView) anasayfa.findViewById(R.id.txtAdim)).getText().toString());

        int katalog = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.yiyecekicecek).length;
        assertEquals(katalog, satirSayisi("YiyecekIcecekKalori"));
        for (String tablo : new String[]{"Odullerim", "BildirimArsivi", "Yuruyuslerim"})
            assertEquals(0, satirSayisi(tablo));
        assertEquals(1, satirSayisi("Profilim"));

        Uygulama.ac(Robolectric.buildActivity(SplashScreen.class).setup().get());
        assertEquals(katalog, satirSayisi("YiyecekIcecekKalori"));
    }

    private int satirSayisi(String tablo) {
        SQLiteDatabase db = new Database(RuntimeEnvironment.getApplication()).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + tablo, null);
        assertNotNull(cursor);
        cursor.moveToFirst();
        int sayi = cursor.getInt(0);
        cursor.close();
        db.close();
        return sayi;
    }
}
