package izm.yazilim.pedometer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import pedometre.Service1;

/**
 * Test helper: runs the app as its users do, SplashScreen first, then the screens that taps open.
 */
class Uygulama {

    /** Starts SplashScreen and opens the screen that it starts after its wait (Anasayfa). */
    static Anasayfa baslat() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return (Anasayfa) ac(splash);
    }

    /** Starts the service's replacement on a free port of this machine and points the app at it. */
    static HttpServer servis(Path iletiler) throws IOException {
        HttpServer servis = Service1.baslat(0, Path.of("stubs/servis/bilgibankasi.txt"), iletiler);
        SplashScreen.URL = "http://localhost:" + servis.getAddress().getPort() + "/Service1.asmx";
        return servis;
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void bekle(BooleanSupplier kosul) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("waited in vain");
    }

    /** The next intent that the activity started, waiting for background work to start it. */
    static Intent sonrakiIntent(Activity activity) {
        Intent[] intent = new Intent[1];
        bekle(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Opens the activity that the given one started. */
    static Activity ac(Activity activity) {
        Intent intent = sonrakiIntent(activity);
        try {
            Class<? extends Activity> ekran = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(ekran, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the menu button, then the menu item at the given position. */
    static void menudenSec(Activity activity, int sira) {
        activity.findViewById(R.id.btnMenu).performClick();
        ListView lvMenu = activity.findViewById(R.id.lvMenu);
        View satir = lvMenu.getAdapter().getView(sira, null, lvMenu);
        satir.performClick();
    }
}
