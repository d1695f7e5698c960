/*
 * Sends a message from Destek & Görüş, reached through menu position 6, to a local service started
 * by Uygulama.servis. It checks the toast for an empty message, the line appended to the store
 * file on success, and the failure toast both when the service answers a fault and when it has
 * been stopped.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Destek & Görüş, sending to the service's replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DestekGorusTest {

    @Test
    public void iletiServiseUlasir() throws Exception {
        // The store path is inside a new temporary directory and does not exist yet, so its
        // absence can show that nothing was sent.
        Path iletiler = Files.createTempDirectory("servis").resolve("iletiler.txt");
        HttpServer servis = Uygulama.servis(iletiler);
        DestekGorus destekGorus = ac();
        destekGorus.findViewById(R.id.btnGonder).performClick();
        assertEquals("Mesajınızı giriniz..", ShadowToast.getTextOfLatestToast());
        // An empty message must not reach the service, so the store file is still missing.
        assertTrue(Files.notExists(iletiler));

        gonder(destekGorus, "Uygulamanız çok güzel, elinize sağlık!", "Başarılı");
        // The stored line ends with a tab, the message text and a newline.
        assertTrue(Files.readString(iletiler, StandardCharsets.UTF_8).endsWith("\tUygulamanız çok güzel, elinize sağlık!\n"));
        // After a successful send the app goes on to Anasayfa.
        assertEquals(Anasayfa.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        servis.stop(0);
    }

    @Test
    public void servisHataVerinceYaDaKapaliykenBasarisiz() throws Exception {
        // the service answers a SOAP fault when it can't store the message
        HttpServer servis = Uygulama.servis(Files.createTempDirectory("servis"));
        DestekGorus destekGorus = ac();
        gonder(destekGorus, "Merhaba", "Başarısız, tekrar deneyiniz.");
        servis.stop(0);
        // Clearing the toasts keeps the wait in gonder from being satisfied by the failure toast
        // left over from the first attempt.
        ShadowToast.reset();
        gonder(destekGorus, "Merhaba", "Başarısız, tekrar deneyiniz.");
    }

    private DestekGorus ac() {
        Anasayfa anasayfa = Uygulama.baslat();
        Uygulama.menudenSec(anasayfa, 6);
        return (DestekGorus) Uygulama.ac(anasayfa);
    }

    /**
     * Types the message, presses Gönder and polls until the latest toast equals the expected
     * answer.
     */
    private void gonder(DestekGorus destekGorus, String ileti, String cevap) {
        ((EditText) destekGorus.findViewById(R.id.editIcerik)).setText(ileti);
        destekGorus.findViewById(R.id.btnGonder).performClick();
        // Sending happens off the click, so the test polls instead of reading the toast at once.
        Uygulama.bekle(() -> cevap.equals(ShadowToast.getTextOfLatestToast()));
    }
}
