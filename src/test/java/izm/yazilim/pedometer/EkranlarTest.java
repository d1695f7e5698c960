/*
 * Goes through all nine menu positions of the main screen and checks what each one opens.
 * geriDonus checks, for any screen, how Back and Geri deal with an open menu before leaving. The
 * other tests cover Hakkimizda's store links and TemelEgzersizler's layout. geriDonus is static
 * and is also used by BilgiBankasiTest.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EkranlarTest {
    /**
     * Screens opened by menu positions 0–7. Position 5 is null because it only shows a toast, and
     * position 8, past the array's end, opens the share chooser.
     */
    private static final Class<?>[] MENU = {Profilim.class, Istatistiklerim.class, Odullerim.class, BildirimArsivi.class,
            BilgiBankasi.class, null, DestekGorus.class, Hakkimizda.class};

    @Test
    public void menuMaddeleriVeGeriDonus() throws Exception {
        // Positions 4 and 6 open screens that talk to the service, so a local server is running
        // during the loop.
        HttpServer servis = Uygulama.servis(File.createTempFile("iletiler", ".txt").toPath());
        Anasayfa anasayfa = Uygulama.baslat();
        View anaMenu = anasayfa.findViewById(R.id.menuView);
        for (int sira = 0; sira < 9; sira++) {
            Uygulama.menudenSec(anasayfa, sira);
            // Choosing an item leaves the menu open, and btnMenu closes it.
            assertEquals(View.VISIBLE, anaMenu.getVisibility());
            anasayfa.findViewById(R.id.btnMenu).performClick();
            assertEquals(View.INVISIBLE, anaMenu.getVisibility());
            if (sira == 5) {
                assertEquals("Çok yakında..", ShadowToast.getTextOfLatestToast());
                // "Çok yakında.." starts no activity.
                assertNull(shadowOf(anasayfa).getNextStartedActivity());
            } else if (sira == 8) {
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(anasayfa).getNextStartedActivity().getAction());
            } else {
                // Peeking, unlike getNextStartedActivity, leaves the intent in the queue.
                Intent intent = shadowOf(anasayfa).peekNextStartedActivity();
                assertEquals(MENU[sira].getName(), intent.getComponent().getClassName());
                geriDonus(Uygulama.ac(anasayfa), Anasayfa.class);
            }
        }
        servis.stop(0);
    }

    /**
     * Back and Geri close an open menu first, bringing back the content (or the empty list's
     * panel) and the ad, and only then leave for the given screen.
     */
    static void geriDonus(Activity ekran, Class<?> onceki) {
        View menu = ekran.findViewById(R.id.menuView);
        // Hakkimizda and BilgiBankasiDetay wrap their content in a scroll view, and the other
        // screens use rL.
        View icerik = ekran.findViewById(ekran instanceof Hakkimizda || ekran instanceof BilgiBankasiDetay ? R.id.scroll : R.id.rL);
        View bos = ekran.findViewById(R.id.rLBos);
        // When a list is empty, its rLBos panel is what the menu hides and brings back.
        if (bos != null && bos.getVisibility() == View.VISIBLE) icerik = bos;
        View reklam = ekran.findViewById(R.id.adView);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        ekran.findViewById(R.id.btnMenu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.INVISIBLE, icerik.getVisibility());
        // The first Back only closes the menu and brings the content back. It starts nothing.
        ekran.onBackPressed();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, icerik.getVisibility());
        if (reklam != null) assertEquals(View.VISIBLE, reklam.getVisibility());
        assertNull(shadowOf(ekran).getNextStartedActivity());
        // A second Back, with the menu closed, starts the given earlier screen, and the Geri
        // button does the same.
        ekran.onBackPressed();
        assertEquals(onceki.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
        ekran.findViewById(R.id.btnGeri).performClick();
        assertEquals(onceki.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hakkimizdaMagazaSayfalariniAcar() {
        Uygulama.baslat();
        Hakkimizda hakkimizda = Robolectric.buildActivity(Hakkimizda.class).setup().get();
        hakkimizda.findViewById(R.id.txtGooglePlay).performClick();
        // Google Play is first opened through a market: link.
        assertEquals("market", shadowOf(hakkimizda).getNextStartedActivity().getData().getScheme());
        hakkimizda.findViewById(R.id.txtAppStore).performClick();
        assertEquals("itunes.apple.com", shadowOf(hakkimizda).getNextStartedActivity().getData().getHost());

        // without a store app the market: link finds no activity, and the web address opens
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, an intent that no activity can handle fails to start. Only
        // the https developer page is given a handler, so the market: link fails and the web
        // address is used.
        shadowOf(app).checkActivities(true);
        ResolveInfo tarayici = new ResolveInfo();
        tarayici.activityInfo = new android.content.pm.ActivityInfo();
        tarayici.activityInfo.packageName = "tarayici";
        tarayici.activityInfo.name = "Tarayici";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")), tarayici);
        hakkimizda.findViewById(R.id.txtGooglePlay).performClick();
        assertEquals("play.google.com", shadowOf(hakkimizda).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void temelEgzersizlerAfisleAcilir() {
        Uygulama.baslat();
        TemelEgzersizler ekran = Robolectric.buildActivity(TemelEgzersizler.class).setup().get();
        // TemelEgzersizler hides its action bar and carries an ad view.
        assertFalse(ekran.getSupportActionBar().isShowing());
        assertNotNull(ekran.findViewById(R.id.adView));
    }
}
