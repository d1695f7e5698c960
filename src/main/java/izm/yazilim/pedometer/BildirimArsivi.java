/*
 * Shows the notification archive that Database.BildirimArsivi() returns. A non-empty list fills
 * lvBildirimArsivi inside rL; a null or empty result shows rLBos with an empty-state image that
 * depends on the language. It shares the main screen's slide-in menu and banner ad, and it loads
 * the data once in onCreate, after Ayarlar() has bound the views. Both Back (when the menu is
 * closed) and btnGeri return to Anasayfa.
 */
package izm.yazilim.pedometer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterBildirimArsivi;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class BildirimArsivi extends AppCompatActivity implements View.OnClickListener{
    private ImageView imgBulut;
    private com.google.android.gms.ads.AdView mAdView;
    private TextView imgActionBar, btnMenu, btnGeri;
    private View menuView;
    private ListView lvMenu, lvBildirimArsivi;
    private ListViewAdapterMenu adapter;
    private RelativeLayout rL, rLBos;
    Animation animSol, animSag;
    /**
     * Null or empty decides which panel, rL or rLBos, is shown when the menu closes.
     */
    ArrayList<HashMap<String, String>> bildirimArsivi;
    ListViewAdapterBildirimArsivi adapterr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bildirimarsivi);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Must come before BildirimleriCek(), which uses rL, rLBos, imgBulut and lvBildirimArsivi.
        Ayarlar();
        BildirimleriCek();

    }

    private void BildirimleriCek() {
        Database db = new Database(getApplicationContext());
        bildirimArsivi = db.BildirimArsivi();
        // A null result and an empty list both lead to the empty-state panel.
        if (bildirimArsivi != null && bildirimArsivi.size() > 0) {
            rL.setVisibility(View.VISIBLE);
            rLBos.setVisibility(View.INVISIBLE);
            adapterr = new ListViewAdapterBildirimArsivi(this, bildirimArsivi);
            lvBildirimArsivi.setAdapter(adapterr);
        } else {
            rL.setVisibility(View.INVISIBLE);
            rLBos.setVisibility(View.VISIBLE);
            // Only an exact "Türkçe" selects the Turkish image; any other value gets the other
            // drawable.
            if (SplashScreen.dil.equals("Türkçe")) {
                imgBulut.setImageResource(R.drawable.bosbildirim);
            } else {
                imgBulut.setImageResource(R.drawable.bosbildiriming);
            }
        }
    }

    private void Ayarlar() {
        SplashScreen.LayoutSettings(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        imgActionBar = findViewById(R.id.imgYazi);
        btnMenu = findViewById(R.id.btnMenu);
        btnGeri = findViewById(R.id.btnGeri);
        menuView = findViewById(R.id.menuView);
        rL = findViewById(R.id.rL);
        rLBos = findViewById(R.id.rLBos);
        imgBulut = findViewById(R.id.imgBulut);
        lvMenu = menuView.findViewById(R.id.lvMenu);
        // The menu starts hidden, so the first btnMenu click opens it.
        menuView.setVisibility(View.INVISIBLE);
        adapter = new ListViewAdapterMenu(this);
        lvMenu.setAdapter(adapter);
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);
        lvBildirimArsivi = findViewById(R.id.lvBildirimArsivi);
        imgActionBar.setText(getResources().getString(R.string.app_name));

        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);

        // Both buttons share this activity's onClick, which tells them apart by view id.
        btnMenu.setOnClickListener(this);
        btnGeri.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // With the menu open, Back only closes it, without the slide animation btnMenu uses. rL is
        // restored only if the list has items.
        if (menuView.getVisibility() == View.VISIBLE) {
            menuView.setVisibility(View.INVISIBLE);
            if (bildirimArsivi != null && bildirimArsivi.size() > 0) {
                rL.setVisibility(View.VISIBLE);
            } else {
                rLBos.setVisibility(View.VISIBLE);
            }
            mAdView.setVisibility(View.VISIBLE);
        } else {
            // CLEAR_TOP finishes any activities above an existing Anasayfa in the task, so this
            // screen does not stay on the back stack.
            Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMenu:
                if (menuView.getVisibility() == View.VISIBLE) {
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);
                    // Repeats the choice made in BildirimleriCek, because opening the menu hid
                    // both panels.
                    if (bildirimArsivi != null && bildirimArsivi.size() > 0) {
                        rL.setVisibility(View.VISIBLE);
                        rLBos.setVisibility(View.INVISIBLE);
                    } else {
                        rL.setVisibility(View.INVISIBLE);
                        rLBos.setVisibility(View.VISIBLE);
                        if (SplashScreen.dil.equals("Türkçe")) {
                            imgBulut.setImageResource(R.drawable.bosbildirim);
                        } else {
                            imgBulut.setImageResource(R.drawable.bosbildiriming);
                        }
                    }
                    mAdView.setVisibility(View.VISIBLE);
                } else {
                    // Opening hides both content panels and the ad, so only the menu is visible.
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    rL.setVisibility(View.INVISIBLE);
                    rLBos.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.btnGeri:
                // Same navigation as Back with the menu closed.
                Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
