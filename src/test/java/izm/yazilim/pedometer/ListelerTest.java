/*
 * Opens İstatistiklerim, Ödüllerim and Bildirim Arşivi through menu positions 1–3 and checks the
 * rows their adapters build. It also checks the picture shown when a list is empty, which depends
 * on the default locale. The default locale is saved at construction and restored after each test,
 * because one test changes it.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** İstatistiklerim, Ödüllerim and Bildirim Arşivi: their lists, and the picture when empty. */
@RunWith(RobolectricTestRunner.class)
public class ListelerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale dil = Locale.getDefault();

    @After
    public void dilDoner() {
        Locale.setDefault(dil);
    }

    @Test
    public void istatistiklerTarihBasinaToplanir() {
        Anasayfa anasayfa = Uygulama.baslat();
        Database db = new Database(context);
        // Two walks on one date and one on another must become two rows.
        db.YuruyusEkle("1000", "", "01-12-2026");
        db.YuruyusEkle("500", "", "01-12-2026");
        db.YuruyusEkle("200", "", "02-12-2026");
        ListView liste = ac(anasayfa, 1).findViewById(R.id.lvIstatistiklerim);
        assertEquals(2, liste.getAdapter().getCount());
        View gun = satir(liste.getAdapter(), "01-12-2026", R.id.txtYuruyusTarihi);
        // no profile yet: weight 0, so 0.02 calories a step
        assertEquals("Yakılan kalori: 30", metin(gun, R.id.txtYuruyusYakilanKalori));
        // 1000 + 500 = 1500 steps for the shared date, and 1500 × 0.02 = 30 kcal.
        assertEquals("Adım sayısı: 1500", metin(gun, R.id.txtYuruyusAdimSayisi));
    }

    @Test
    public void odullerMadalyaVeKupaIleListelenir() {
        Anasayfa anasayfa = Uygulama.baslat();
        SQLiteDatabase db = new Database(context).getWritableDatabase();
        // Rewards are inserted straight into the table, so their calories are fixed.
        for (String[] odul : new String[][]{{"Bir adet muz", "105"}, {"Bir adet simit", "280"}}) {
            ContentValues satir = new ContentValues();
            satir.put("Adi", odul[0]);
            satir.put("Kalori", odul[1]);
            db.insert("Odullerim", null, satir);
        }
        db.close();
        ListAdapter oduller = ((ListView) ac(anasayfa, 2).findViewById(R.id.lvOdullerim)).getAdapter();
        View muz = satir(oduller, "Bir adet muz", R.id.txtAd);
        // Calories show with a " kal." suffix.
        assertEquals("105 kal.", metin(muz, R.id.txtKalori));
        // 105 kcal shows a medal and 280 kcal shows a cup.
        assertEquals(R.drawable.pedometremadalya, resim(muz.findViewById(R.id.imgOdul)));
        assertEquals(R.drawable.pedometrekupa, resim(satir(oduller, "Bir adet simit", R.id.txtAd).findViewById(R.id.imgOdul)));
    }

    @Test
    public void bildirimlerEnYenisiBastaHtmlOlarakListelenir() {
        Anasayfa anasayfa = Uygulama.baslat();
        Database db = new Database(context);
        db.BildirimArsivineEkle("<b>Hedefine</b> ulaştın", "01-12-2026");
        db.BildirimArsivineEkle("Yürüyüş zamanı", "02-12-2026");
        ListView liste = ac(anasayfa, 3).findViewById(R.id.lvBildirimArsivi);
        // The notification added last, which also has the later date, is the first row.
        View ilk = liste.getAdapter().getView(0, null, liste);
        assertEquals("Yürüyüş zamanı", metin(ilk, R.id.txtBildirimIcerik));
        assertEquals("02-12-2026", metin(ilk, R.id.txtBildirimTarih));
        // HTML markup in a notification is rendered, so only its text remains.
        assertEquals("Hedefine ulaştın", metin(liste.getAdapter().getView(1, null, liste), R.id.txtBildirimIcerik));
    }

    @Test
    public void bosListelerDileGoreResimGosterir() {
        // The test locale shows the ...ing pictures, and the Turkish locale shows the other set.
        bosResim(Uygulama.baslat(), 1, R.drawable.bosistatistiking);
        bosResim(Uygulama.baslat(), 2, R.drawable.bosoduling);
        bosResim(Uygulama.baslat(), 3, R.drawable.bosbildiriming);
        // The locale is changed before the screens are started, so the new screens use it.
        Locale.setDefault(new Locale("tr", "TR"));
        bosResim(Uygulama.baslat(), 1, R.drawable.bosistatistik);
        bosResim(Uygulama.baslat(), 2, R.drawable.bosodul);
        bosResim(Uygulama.baslat(), 3, R.drawable.bosbildirim);
    }

    /** The empty picture shows, gives way to the open menu and comes back when it closes. */
    private void bosResim(Anasayfa anasayfa, int sira, int resim) {
        Activity ekran = ac(anasayfa, sira);
        View bos = ekran.findViewById(R.id.rLBos);
        // With no data, rL is hidden and the empty panel shows.
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.rL).getVisibility());
        assertEquals(View.VISIBLE, bos.getVisibility());
        assertEquals(resim, resim(ekran.findViewById(R.id.imgBulut)));
        // Opening the menu hides the empty panel, and closing it brings the panel back.
        ekran.findViewById(R.id.btnMenu).performClick();
        assertEquals(View.INVISIBLE, bos.getVisibility());
        ekran.findViewById(R.id.btnMenu).performClick();
        assertEquals(View.VISIBLE, bos.getVisibility());
    }

    private Activity ac(Anasayfa anasayfa, int sira) {
        Uygulama.menudenSec(anasayfa, sira);
        return Uygulama.ac(anasayfa);
    }

    /**
     * Looks a row up by the text in one of its views, not by its position, and fails the test if
     * no row matches.
     */
    private View satir(ListAdapter adapter, String deger, int id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Null is passed for the view to reuse, so each call builds a new row.
            View satir = adapter.getView(i, null, null);
            if (metin(satir, id).equals(deger)) return satir;
        }
        throw new AssertionError("no row " + deger);
    }

    private String metin(View satir, int id) {
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    private int resim(ImageView resim) {
        // Gives the resource id the image's drawable was loaded from.
        return shadowOf(resim.getDrawable()).getCreatedFromResId();
    }
}
