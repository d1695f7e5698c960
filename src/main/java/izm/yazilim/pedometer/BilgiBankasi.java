/*
 * Shows the knowledge-base list screen with a slide-in menu and a banner ad. onCreate loads the
 * layout and starts Mobile Ads, then binds views, then starts the list load, then wires the
 * buttons. The list is filled by BilgiBankasiAsyncTask, which receives lvBilgiBankasi, and it is
 * started only when a network connection is found. The menu button and the device back key share
 * one state, the visibility of menuView. While the menu is open, the content area rL and the ad
 * are hidden.
 */
package izm.yazilim.pedometer;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.AsyncTasks.BilgiBankasiAsyncTask;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterBilgiBankasi;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class BilgiBankasi extends AppCompatActivity {

    private TextView imgActionBar,btnMenu,btnGeri;
    private View menuView;
    private ListView lvMenu,lvBilgiBankasi;
    private ListViewAdapterMenu adapter;
    private RelativeLayout rL;
    ArrayList<HashMap<String, String>> bilgiBankasi;
    private AdView mAdView;
    Animation animSol,animSag;
    private ListViewAdapterBilgiBankasi adapterr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bilgibankasi);

        // Mobile Ads is initialised here, before Ayarlar builds and loads the banner request
        // through mAdView.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Ayarlar must run before BilgiBankasiniCek and before the listeners below. It assigns
        // lvBilgiBankasi, btnGeri, btnMenu and the other views they use, so those fields would
        // still be null if it ran later.
        Ayarlar();

        BilgiBankasiniCek();

        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This opens Anasayfa with no intent flags, unlike onBackPressed.
                Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
                startActivity(intent);
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the menu is shown, it slides out with animSag and rL and the banner come
                // back. Otherwise it slides in with animSol and both are hidden, so the menu alone
                // fills the screen.
                if(menuView.getVisibility() == View.VISIBLE){
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);
                    rL.setVisibility(View.VISIBLE);
                    mAdView.setVisibility(View.VISIBLE);
                } else {
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    rL.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The connectivity service, the active network and the connected flag are written into
     * SplashScreen's static fields, overwriting what was there. The list task runs only when a
     * network is connected or connecting. With no network, lvBilgiBankasi stays empty and nothing
     * retries the load.
     */
    private void BilgiBankasiniCek() { // Bilgi Bankası İnternetten Çekiliyor
        SplashScreen.cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        SplashScreen.activeNetwork = SplashScreen.cm.getActiveNetworkInfo();

        SplashScreen.isConnected = (SplashScreen.activeNetwork != null && SplashScreen.activeNetwork.isConnectedOrConnecting());
        if(SplashScreen.isConnected) {
            new BilgiBankasiAsyncTask(this,lvBilgiBankasi).execute();
        }
    }

    private void Ayarlar() {
        SplashScreen.LayoutSettings(BilgiBankasi.this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        imgActionBar = findViewById(R.id.imgYazi);
        btnMenu = findViewById(R.id.btnMenu);
        btnGeri = findViewById(R.id.btnGeri);
        menuView = findViewById(R.id.menuView);
        rL = findViewById(R.id.rL);
        lvMenu = menuView.findViewById(R.id.lvMenu);

        menuView.setVisibility(View.INVISIBLE); // Menu İlk Başta Gizli

        adapter = new ListViewAdapterMenu(this);
        lvMenu.setAdapter(adapter);

        lvBilgiBankasi = findViewById(R.id.lvBilgiBankasi);

        imgActionBar.setText(getResources().getString(R.string.app_name));

        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);

        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);

    }

    @Override
    public void onBackPressed() { // Cihazdaki geri butonu tetiklendiğinde
        // Back closes a visible menu first, without animation, and restores rL and the banner.
        // Only when the menu is already hidden does it leave for Anasayfa, with CLEAR_TOP and
        // NEW_TASK, so activities above an existing Anasayfa are cleared.
        if(menuView.getVisibility()==View.VISIBLE){
            menuView.setVisibility(View.INVISIBLE);
            rL.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
