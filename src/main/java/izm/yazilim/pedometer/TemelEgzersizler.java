/*
 * Screen that shows only its layout and a banner ad, with the support action bar hidden. onCreate
 * starts the ads SDK, hides the bar, then calls Ayarlar, which applies the shared status-bar and
 * task settings from SplashScreen and loads the banner.
 */
package izm.yazilim.pedometer;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

public class TemelEgzersizler extends AppCompatActivity {
    private ActionBar actionBar;
    private View menuView;
    private RelativeLayout rL; // menü açıldıktan sonra etkisizleştirmek için kullanıyorum.
    private ListView lvMenu;
    private ListViewAdapterMenu adapter;
    private ImageView imgActionBar;
    private TextView btnMenu, btnGeri;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temelegzersizler);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        actionBar = getSupportActionBar();
        // getSupportActionBar is used with no null check, so the activity's theme must provide an
        // action bar.
        actionBar.hide();
        Ayarlar();
    }

    private void Ayarlar() {
        // Uses the same static color as the other screens, which SplashScreen.onCreate sets.
        SplashScreen.LayoutSettings(this);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
