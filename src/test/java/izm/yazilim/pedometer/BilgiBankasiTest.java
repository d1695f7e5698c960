/*
 * Opens the knowledge base from menu position 4 while a local HTTP server, started through
 * Uygulama.servis, stands in front of it. The rows it shows are compared with the tab-separated
 * stub file. A row's click opens BilgiBankasiDetay, and that screen's share text and back
 * navigation are checked. Each test gets its own server, started in the @Before method and stopped
 * in the @After method.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** The knowledge base, fetched from the service's replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public class BilgiBankasiTest {
    private HttpServer servis;

    @Before
    public void servisBaslar() throws Exception {
        // A fresh temporary file is passed as the service's message store.
        servis = Uygulama.servis(File.createTempFile("iletiler", ".txt").toPath());
    }

    @After
    public void servisDurur() {
        // A delay of 0 stops the server without waiting for open exchanges.
        servis.stop(0);
    }

    @Test
    public void listeServistenGelirVeDokununcaDetayAcilir() throws Exception {
        // Each stub line holds title, short description and full description separated by tabs,
        // and index 1 is the second entry.
        List<String> bilgiler = Files.readAllLines(Path.of("stubs/servis/bilgibankasi.txt"), StandardCharsets.UTF_8);
        String[] ikinci = bilgiler.get(1).split("\t");
        Anasayfa anasayfa = Uygulama.baslat();
        Uygulama.menudenSec(anasayfa, 4);
        BilgiBankasi bilgiBankasi = (BilgiBankasi) Uygulama.ac(anasayfa);
        ListView liste = bilgiBankasi.findViewById(R.id.lvBilgiBankasi);
        // The list is filled after the fetch completes, so the test polls until an adapter is set.
        Uygulama.bekle(() -> liste.getAdapter() != null);
        ProgressDialog yukleniyor = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The loading dialog must be closed once the list has arrived.
        assertFalse(yukleniyor.isShowing());
        assertEquals(View.VISIBLE, liste.getVisibility());
        // There is one list row per stub line.
        assertEquals(bilgiler.size(), liste.getAdapter().getCount());
        // Builds the second row with no view to reuse, so that its texts and click can be checked
        // directly.
        View satir = liste.getAdapter().getView(1, null, liste);
        assertEquals(ikinci[0], ((TextView) satir.findViewById(R.id.txtBilgiBaslik)).getText().toString());
        assertEquals(ikinci[1], ((TextView) satir.findViewById(R.id.txtBilgiKisaAciklama)).getText().toString());

        satir.performClick();
        // The detail screen shows the title and the full description, the third field.
        BilgiBankasiDetay detay = (BilgiBankasiDetay) Uygulama.ac(bilgiBankasi);
        assertEquals(ikinci[0], ((TextView) detay.findViewById(R.id.txtBilgiBaslik)).getText().toString());
        assertEquals(ikinci[2], ((TextView) detay.findViewById(R.id.txtBilgiTamAciklama)).getText().toString());
    }

    @Test
    public void detayPaylasirVeListeyeDoner() {
        Uygulama.baslat();
        Intent intent = new Intent().putExtra("bilgiBaslik", "Başlık").putExtra("bilgiTamAciklama", "Uzun açıklama");
        // The detail screen is built directly with its two extras, not reached through the list.
        BilgiBankasiDetay detay = org.robolectric.Robolectric.buildActivity(BilgiBankasiDetay.class, intent).setup().get();
        detay.findViewById(R.id.btnPaylas).performClick();
        // The share chooser's title here is "Şununla Paylaş".
        String metin = PaylasTest.paylasilan(detay, "Şununla Paylaş");
        assertTrue(metin.startsWith("Uzun açıklama\n\nAdım Sayar Pedometre ile paylaşıldı."));
        assertTrue(metin.endsWith("https://play.google.com/store/apps/details?id=izm.yazilim.pedometer"));
        assertNotNull(detay.findViewById(R.id.adView));
        // Back from the detail screen leads to BilgiBankasi.
        EkranlarTest.geriDonus(detay, BilgiBankasi.class);
    }
}
