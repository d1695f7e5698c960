/*
 * Lists the user's rewards from Database.Odullerim, or shows an empty-state picture chosen by the
 * app language when there are none. The rows are read directly in onCreate after Ayarlar binds the
 * views. The list is kept in a field, so the menu toggle and back can choose between the list area
 * rL and the empty area rLBos. The list is used with size() and no null test, so the code requires
 * Odullerim() to return a list, which may be empty.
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

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterOdullerim;

import java.util.ArrayList;
import java.util.HashMap;

public class Odullerim extends AppCompatActivity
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

    private ListView lvOdullerim;
    private ListViewAdapterOdullerim adapterr;
    ArrayList<HashMap<String, String>> odullerim;
    private RelativeLayout rLBos;
    private ImageView imgBulut;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.odullerim);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000"); // ADMOB
        // Must run before the database read, because the result branch uses rL, rLBos, imgBulut
        // and lvOdullerim, which Ayarlar assigns.
        Ayarlar();

        // A new Database object is created for this single load, using the application context.
        Database databaseOdullerim = new Database(getApplicationContext());

        // burada tüm ödülleri çekiciz
        odullerim = databaseOdullerim.Odullerim();

        // Zero rows selects the empty state; any positive count shows the list area.
        if (odullerim.size() == 0)
        {
            rL.setVisibility(View.INVISIBLE);
            rLBos.setVisibility(View.VISIBLE);

            // Only the exact language value "Türkçe" selects the Turkish picture; every other
            // value selects the alternative.
            if (SplashScreen.dil.equals("Türkçe"))
                imgBulut.setImageResource(R.drawable.bosodul);
            else
                imgBulut.setImageResource(R.drawable.bosoduling);
        }
        else
        {
            rL.setVisibility(View.VISIBLE);
            rLBos.setVisibility(View.INVISIBLE);

            // The adapter is set only when there are rows; with none, lvOdullerim keeps no
            // adapter.
            adapterr = new ListViewAdapterOdullerim(this, odullerim);
            lvOdullerim.setAdapter(adapterr);
        }

        btnGeri.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The activity itself is the context, and no flags are added, unlike
                // onBackPressed.
                Intent intent = new Intent(Odullerim.this, Anasayfa.class);
                startActivity(intent);
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The menu's visibility is the toggle state; the slide animation is started before
                // visibility changes.
                if (menuView.getVisibility() == View.VISIBLE)
                {
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);
                    // Closing recomputes the content area from odullerim. For example, with two
                    // rewards rL is shown and rLBos is hidden.
                    if (odullerim.size() == 0)
                    {
                        rL.setVisibility(View.INVISIBLE);
                        rLBos.setVisibility(View.VISIBLE);

                        if (SplashScreen.dil.equals("Türkçe"))
                            imgBulut.setImageResource(R.drawable.bosodul);
                        else
                            imgBulut.setImageResource(R.drawable.bosoduling);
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
                    // Opening hides both content areas and the banner, so only the menu is
                    // visible.
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    rL.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.INVISIBLE); // admob
                    rLBos.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void Ayarlar()
    {
        SplashScreen.LayoutSettings(this);

        mAdView = findViewById(R.id.adView); // admob
        AdRequest adRequest = new AdRequest.Builder().build(); // admob
        mAdView.loadAd(adRequest); // admob

        imgActionBar = findViewById(R.id.imgYazi);
        btnGeri = findViewById(R.id.btnGeri);
        rL = findViewById(R.id.rL);
        rLBos = findViewById(R.id.rLBos);
        imgBulut = findViewById(R.id.imgBulut);
        menuView = findViewById(R.id.menuView);
        // This lookup searches the whole activity, not only inside menuView, and returns the first
        // view with this id.
        lvMenu = findViewById(R.id.lvMenu);
        lvOdullerim = findViewById(R.id.lvOdullerim);
        btnMenu = findViewById(R.id.btnMenu);
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);
        imgActionBar.setText(getResources().getString(R.string.app_name));  // anasayfa actionbar yazısını oluşuturyor
        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);
        // The menu starts hidden, so the first btnMenu tap opens it.
        menuView.setVisibility(View.INVISIBLE);
        adapter = new ListViewAdapterMenu ( this);
        lvMenu.setAdapter(adapter);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open menu first, without animation, and restores only the content area
        // that matches the data.
        if (menuView.getVisibility() == View.VISIBLE)
        {
            menuView.setVisibility(View.INVISIBLE);
            if (odullerim.size() == 0)
                rLBos.setVisibility(View.VISIBLE);
            else
                rL.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE); // admob
        }
        else
        {
            Intent i = new Intent(this, Anasayfa.class);
            // CLEAR_TOP with NEW_TASK returns to an existing Anasayfa and finishes what is above
            // it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }
}
