/*
 * Checks the profile form: the toast each wrong input gives, the message after a valid save, and
 * that the saved values fill the form when the screen is opened again.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilimTest {

    @Test
    public void degerleriDenetlerVeKaydeder() {
        Anasayfa anasayfa = Uygulama.baslat();
        Uygulama.menudenSec(anasayfa, 0);
        Profilim profilim = (Profilim) Uygulama.ac(anasayfa);
        // A new profile screen starts with all three fields empty.
        assertEquals("", metin(profilim, R.id.editYas) + metin(profilim, R.id.editKilo) + metin(profilim, R.id.editBoy));

        // An empty age gives "Boş bırakmayınız.".
        assertEquals("Boş bırakmayınız.", kaydet(profilim, "", "70", "175"));
        // Age must be 10–99, weight 40–200 and height 50–220. The test uses 5, 201 and 49 as
        // values outside these ranges.
        assertEquals("Yaş aralığı 10-99'dur.", kaydet(profilim, "5", "70", "175"));
        assertEquals("Kilo aralığı 40-200'dür.", kaydet(profilim, "30", "201", "175"));
        assertEquals("Boy aralığı 50-220'dür.", kaydet(profilim, "30", "70", "49"));
        String profilUyarisi = profilim.getString(R.string.profilUyarisi);
        // A weight that is not a number and an empty height both give the general profile warning,
        // not the "Boş bırakmayınız." message.
        assertEquals(profilUyarisi, kaydet(profilim, "30", "yetmiş", "175"));
        assertEquals(profilUyarisi, kaydet(profilim, "30", "70", ""));
        assertEquals("Profiliniz güncellendi.", kaydet(profilim, "30", "70", "175"));

        // Opening Profilim again from its own menu shows the values just saved.
        Uygulama.menudenSec(profilim, 0);
        Profilim yeniden = (Profilim) Uygulama.ac(profilim);
        assertEquals("30 70 175", metin(yeniden, R.id.editYas) + " " + metin(yeniden, R.id.editKilo) + " " + metin(yeniden, R.id.editBoy));
    }

    /**
     * Fills the three fields, presses Kaydet and returns the text of the latest toast.
     */
    private String kaydet(Profilim profilim, String yas, String kilo, String boy) {
        ((EditText) profilim.findViewById(R.id.editYas)).setText(yas);
        ((EditText) profilim.findViewById(R.id.editKilo)).setText(kilo);
        ((EditText) profilim.findViewById(R.id.editBoy)).setText(boy);
        profilim.findViewById(R.id.btnKaydet).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private String metin(Profilim profilim, int id) {
        return ((EditText) profilim.findViewById(id)).getText().toString();
    }
}
