/*
 * Presses the share button of each of the three main-screen tabs and chooses menu position 8. For
 * each, it checks the chooser title and the shared text under a Turkish locale and under another
 * locale, where the text is English. The Turkish test sets the static counters of SplashScreen to
 * fix the numbers that the tab texts show. The default locale is restored after each test.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The share buttons of the three tabs and the menu's last item. */
@RunWith(RobolectricTestRunner.class)
public class PaylasTest {
    private final Locale dil = Locale.getDefault();

    @After
    public void dilDoner() {
        Locale.setDefault(dil);
    }

    @Test
    public void turkceCihazdaTurkcePaylasir() {
        Locale.setDefault(new Locale("tr", "TR"));
        Anasayfa anasayfa = Uygulama.baslat();
        // The counters are set after the screen has started, yet the shared texts below contain
        // them, because the texts are built when the buttons are clicked.
        SplashScreen.adimBugun = 120;
        SplashScreen.adimTum = 4500;
        SplashScreen.adimRekor = 900;
        assertTrue(sekme(anasayfa, 0, "Şununla paylaş").contains("Bugün 120 adım yürüdüm"));
        assertTrue(sekme(anasayfa, 1, "Şununla paylaş").contains("yüklediğimden beri 4500 adım yürüdüm"));
        // The record tab's chooser title spells "Paylaş" with a capital P, unlike the other two
        // tabs.
        assertTrue(sekme(anasayfa, 2, "Şununla Paylaş").contains("Rekor adım sayım 900 adımmış"));
        Uygulama.menudenSec(anasayfa, 8);
        assertTrue(paylasilan(anasayfa, "Şununla Paylaş").startsWith("Sen de her gün attığın adımları saysana!"));
    }

    @Test
    public void baskaDildeIngilizcePaylasir() {
        // A German locale gets the English texts. With no steps recorded, each count is 0.
        Locale.setDefault(Locale.GERMANY);
        Anasayfa anasayfa = Uygulama.baslat();
        String metin = sekme(anasayfa, 0, "Share via");
        assertTrue(metin.startsWith("Adım Sayar Pedometre\n\nI walked 0 step(s) today"));
        assertTrue(metin.contains("https://play.google.com/store/apps/details?id=izm.yazilim.pedometer"));
        assertTrue(sekme(anasayfa, 1, "Share via").contains("I walked 0 step(s) since I installed this app"));
        assertTrue(sekme(anasayfa, 2, "Share via").contains("My record is 0 step(s)"));
        Uygulama.menudenSec(anasayfa, 8);
        assertTrue(paylasilan(anasayfa, "Share via").startsWith("You also take the steps you take every day!"));
    }

    private String sekme(Anasayfa anasayfa, int sira, String baslik) {
        TabLayout tabLayout = anasayfa.findViewById(R.id.tab_layout);
        tabLayout.getTabAt(sira).getCustomView().findViewById(R.id.btnPaylas).performClick();
        return paylasilan(anasayfa, baslik);
    }

    /** The text sent through the system's share chooser, whose title is checked. */
    static String paylasilan(Activity activity, String baslik) {
        Intent secici = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        assertEquals(baslik, secici.getStringExtra(Intent.EXTRA_TITLE));
        Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        assertEquals("text/plain", paylas.getType());
        return paylas.getStringExtra(Intent.EXTRA_TEXT);
    }
}
