package izm.yazilim.pedometer;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: builds SplashScreen, lets its one-second wait pass
 * and prints the screen that then shows. -Dservis.url points the app at the service.
 * Run: mvn -q test -Dtest=UygulamayiBaslat
 */
@RunWith(RobolectricTestRunner.class)
public class UygulamayiBaslat {

    @Test
    public void baslat() {
        String url = System.getProperty("servis.url");
        if (url != null) SplashScreen.URL = url;
        Anasayfa anasayfa = Uygulama.baslat();
        StringBuilder ekran = new StringBuilder(anasayfa.getClass().getSimpleName() + ": "
                + ((TextView) anasayfa.findViewById(R.id.imgYazi)).getText() + "\n  adım: "
                + ((TextView) anasayfa.findViewById(R.id.txtAdim)).getText());
        TabLayout sekmeler = anasayfa.findViewById(R.id.tab_layout);
        for (int i = 0; i < sekmeler.getTabCount(); i++) {
            TabLayout.Tab sekme = sekmeler.getTabAt(i);
            ekran.append("\n  ").append(((TextView) sekme.getCustomView().findViewById(R.id.txtTab)).getText())
                    .append(": ").append(((TextView) sekme.getCustomView().findViewById(R.id.txtAdimSayisi)).getText());
        }
        System.out.println(ekran.append("\n  [").append(((TextView) anasayfa.findViewById(R.id.btnBaslat)).getText()).append("]"));
    }
}
