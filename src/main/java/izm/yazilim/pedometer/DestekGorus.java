/*
 * Shows a form where the user types a message, and submits it with DestekGorusAsyncTask when a
 * network connection is found. onCreate loads the layout, starts the ad SDK, binds views in
 * Ayarlar, and then attaches click listeners to the fields Ayarlar filled. A side menu takes turns
 * with the content area rL and the banner: opening the menu hides both, and closing it shows them
 * again. The connectivity result is written into static fields on SplashScreen, so other screens
 * that read them see the latest check.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.AsyncTasks.DestekGorusAsyncTask;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

public class DestekGorus extends AppCompatActivity
{
    private TextView btnMenu;
    private TextView btnGeri;
    private TextView imgActionBar;
    private View menuView;
    private LinearLayout rL;
    private ListViewAdapterMenu adapter;
    private ListView lvMenu;
    Animation animSol;
    Animation animSag;
    private AdView mAdView; // admob

    private TextView txtBaslik;
    private EditText editIcerik;
    private Button btnGonder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destekgorus);
        // The ad SDK is started with the app id before Ayarlar builds and loads the banner
        // request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000"); // ADMOB
        // Must run before the listeners below, because it assigns btnGeri, btnMenu and btnGonder;
        // setting a listener on a still-null field would throw NullPointerException.
        Ayarlar();

        btnGeri.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Unlike onBackPressed, this adds no intent flags, so the back stack that results
                // depends on how Anasayfa is launched.
                Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
                startActivity(intent);
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The menu's own visibility is the toggle state. The slide animation starts before
                // the visibility change, and content and banner always take the opposite
                // visibility of the menu.
                if (menuView.getVisibility() == View.VISIBLE)
                {
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);
                    rL.setVisibility(View.VISIBLE);
                    mAdView.setVisibility(View.VISIBLE); // admob
                }
                else
                {
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    rL.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.INVISIBLE); // admob
                }
            }
        });

        btnGonder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only an exactly empty string is rejected; text of spaces alone, such as " ",
                // passes on to the network check.
                if (editIcerik.getText().toString().equals(""))
                {
                    Toast.makeText(DestekGorus.this, "Mesajınızı giriniz..", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // İnternet bağlantısı varmı yokmu kontrolü
                    SplashScreen.cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    SplashScreen.activeNetwork = SplashScreen.cm.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no network, so the null test
                    // must come first. A network that is still connecting already counts as
                    // connected.
                    SplashScreen.isConnected = SplashScreen.activeNetwork != null && SplashScreen.activeNetwork.isConnectedOrConnecting();
                    // When offline, the tap does nothing further and shows no message.
                    if (SplashScreen.isConnected)
                    {
                        // The text is read again at send time. Each tap builds and executes its
                        // own task, so repeated taps start separate tasks.
                        DestekGorusAsyncTask destekGorusAsyncTask = new DestekGorusAsyncTask(getApplicationContext(), editIcerik.getText().toString());
                        destekGorusAsyncTask.execute();
                    }
                }
            }
        });
    }

    private void Ayarlar()
    {
        // The shared SplashScreen layout setup runs before any view lookup.
        SplashScreen.LayoutSettings(this);

        mAdView = findViewById(R.id.adView); // admob
        AdRequest adRequest = new AdRequest.Builder().build(); // admob
        // A default request is built and loaded right away, while the banner is still visible.
        mAdView.loadAd(adRequest); // admob

        imgActionBar = findViewById(R.id.imgYazi);
        btnMenu      = findViewById(R.id.btnMenu);
        btnGeri      = findViewById(R.id.btnGeri);
        menuView     = findViewById(R.id.menuView);
        rL           = findViewById(R.id.rL);

        // The lookup runs inside menuView, so lvMenu is resolved within the menu layout.
        lvMenu       = menuView.findViewById(R.id.lvMenu);
        txtBaslik    = findViewById(R.id.txtBaslik);
        editIcerik   = findViewById(R.id.editIcerik);
        btnGonder    = findViewById(R.id.btnGonder);

        // The menu starts hidden, which the btnMenu toggle and onBackPressed treat as the closed
        // state.
        menuView.setVisibility(View.INVISIBLE);
        adapter = new ListViewAdapterMenu ( this);
        lvMenu.setAdapter(adapter);
        // animSol plays when the menu opens and animSag when it closes.
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);
        imgActionBar.setText(getResources().getString(R.string.app_name));  // anasayfa actionbar yazısını oluşuturyor

        // The typefaces are static fields on SplashScreen and are shared by every screen. The two
        // icon buttons use the solid icon font.
        txtBaslik.setTypeface(SplashScreen.faceBold);
        editIcerik.setTypeface(SplashScreen.faceBold);
        btnGonder.setTypeface(SplashScreen.faceBold);
        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open menu first, without the slide animation that btnMenu plays.
        if (menuView.getVisibility() == View.VISIBLE)
        {
            menuView.setVisibility(View.INVISIBLE);
            rL.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE); // admob
        }
        else
        {
            Intent i = new Intent(getApplicationContext(), Anasayfa.class);
            // With CLEAR_TOP, if Anasayfa already exists in the task, the activities above it are
            // finished instead of stacking a new copy.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }
}
