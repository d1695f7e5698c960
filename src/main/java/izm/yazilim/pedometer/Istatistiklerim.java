/*
 * Lists the user's stored statistics from Database. If there are none, it shows an empty-state
 * picture chosen by the app language. onCreate starts the ad SDK, binds views in Ayarlar, then
 * loads the rows in IstatistiklerimiCek. The loaded list is kept in a field, so the menu toggle
 * and back can decide whether to restore the list area rL or the empty area rLBos. Opening the
 * menu hides rL, rLBos and the banner together; closing recomputes which content area to show.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterIstatistiklerim;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class Istatistiklerim extends AppCompatActivity
{
    private TextView btnMenu;
    private TextView btnGeri;
    private TextView imgActionBar;
    private View menuView;
    private RelativeLayout rL;
    private ListViewAdapterMenu adapter;
    private ListView lvMenu;
    Animation animSol;
    Animation animSag;
    private AdView mAdView; // admob

    private ListView lvIstatistiklerim;
    private ListViewAdapterIstatistiklerim adapterr;
    /**
     * Stays null until IstatistiklerimiCek runs. Every branch below treats null and empty alike as
     * having no statistics.
     */
    ArrayList<HashMap<String, String>> istatistiklerim;
    private RelativeLayout rLBos;
    private ImageView imgBulut;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.istatistiklerim);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000"); // ADMOB
        Ayarlar();
        // Must follow Ayarlar, because it uses rL, rLBos, imgBulut and lvIstatistiklerim, which
        // are assigned there.
        IstatistiklerimiCek();

        btnMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (menuView.getVisibility() == View.VISIBLE)
                {
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);

                    // Closing the menu repeats the empty check from IstatistiklerimiCek. For
                    // example, with three loaded rows rL is shown and rLBos stays hidden; with
                    // none, the picture is set again.
                    if (istatistiklerim == null || istatistiklerim.size() <= 0)
                    {
                        rL.setVisibility(View.INVISIBLE);
                        rLBos.setVisibility(View.VISIBLE);

                        // SplashScreen.dil must be non-null here, since equals is called on it.
                        // Only the exact value "Türkçe" selects the Turkish picture; any other
                        // value selects the other one.
                        if (SplashScreen.dil.equals("Türkçe"))
                            imgBulut.setImageResource(R.drawable.bosistatistik);
                        else
                            imgBulut.setImageResource(R.drawable.bosistatistiking);
                    }
                    else
                    {
                        rL.setVisibility(View.VISIBLE);
                        rLBos.setVisibility(View.INVISIBLE);
                    }
                    mAdView.setVisibility(View.VISIBLE); // admob
                }
                else
                {
                    // Opening hides both content areas whichever one was showing, which is why the
                    // closing branch has to work out again which one to bring back.
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    rL.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.INVISIBLE); // admob
                    rLBos.setVisibility(View.INVISIBLE);
                }
            }
        });

        btnGeri.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // No intent flags are added here, unlike onBackPressed.
                Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
                startActivity(intent);
            }
        });
    }

    private void IstatistiklerimiCek()
    {
        // A new Database object is created for each load, using the application context.
        Database databaseIstatistiklerim = new Database(getApplicationContext());

        // burada istatistiklerimi çekiciz
        istatistiklerim = databaseIstatistiklerim.Istatistiklerim();

        // size() is never negative, so the second test means the list is empty.
        if (istatistiklerim == null || istatistiklerim.size() <= 0)
        {
            rL.setVisibility(View.INVISIBLE);
            rLBos.setVisibility(View.VISIBLE);

            if (SplashScreen.dil.equals("Türkçe"))
                imgBulut.setImageResource(R.drawable.bosistatistik);
            else
                imgBulut.setImageResource(R.drawable.bosistatistiking);
        }
        else
        {
            rL.setVisibility(View.VISIBLE);
            rLBos.setVisibility(View.INVISIBLE);

            // The adapter is created only when rows exist; in the empty case lvIstatistiklerim
            // keeps no adapter.
            adapterr = new ListViewAdapterIstatistiklerim(this, istatistiklerim);
            lvIstatistiklerim.setAdapter(adapterr);
        }
    }

    private void Ayarlar()
    {
        SplashScreen.LayoutSettings(this);

        mAdView = findViewById(R.id.adView); // admob
        AdRequest adRequest = new AdRequest.Builder().build(); // admob
        mAdView.loadAd(adRequest); // admob

        imgActionBar = findViewById(R.id.imgYazi);
        btnMenu = findViewById(R.id.btnMenu);
        btnGeri = findViewById(R.id.btnGeri);
        menuView = findViewById(R.id.menuView);
        rL = findViewById(R.id.rL);
        rLBos = findViewById(R.id.rLBos);
        imgBulut = findViewById(R.id.imgBulut);
        // The menu list is looked up inside menuView rather than across the whole activity.
        lvMenu = menuView.findViewById(R.id.lvMenu);
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);
        // The menu starts hidden, which the btnMenu toggle and onBackPressed treat as closed.
        menuView.setVisibility(View.INVISIBLE);
        adapter = new ListViewAdapterMenu (this);
        lvMenu.setAdapter(adapter);
        // Bound here so IstatistiklerimiCek can attach its adapter right after Ayarlar returns.
        lvIstatistiklerim = findViewById(R.id.lvIstatistiklerim);

        imgActionBar.setText(getResources().getString(R.string.app_name));  // anasayfa actionbar yazısını oluşuturyor
        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);
    }

    @Override
    public void onBackPressed()
    {
        // Only the content area that matches the data is made visible; the other keeps the
        // invisible state set when the menu opened.
        if (menuView.getVisibility() == View.VISIBLE)
        {
            menuView.setVisibility(View.INVISIBLE);
            if (istatistiklerim == null || istatistiklerim.size() <= 0)
                rLBos.setVisibility(View.VISIBLE);
            else
                rL.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE); // admob
        }
        else
        {
            Intent i = new Intent(getApplicationContext(), Anasayfa.class);
            // CLEAR_TOP with NEW_TASK returns to an existing Anasayfa and finishes the activities
            // above it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }
}
