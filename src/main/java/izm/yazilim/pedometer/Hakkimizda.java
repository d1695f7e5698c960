/*
 * Shows fixed about text and two store links, with a side menu that takes turns with the scroll
 * view. The activity itself is the single click listener for the four clickable views, and onClick
 * dispatches on the view id. Ayarlar binds the views, applies the shared fonts and registers the
 * listeners. Back, and the on-screen back button, close an open menu first and otherwise return to
 * Anasayfa. This screen has no banner ad.
 */
package izm.yazilim.pedometer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

public class Hakkimizda extends AppCompatActivity implements View.OnClickListener
{
    private TextView btnMenu, btnGeri;
    TextView imgActionBar;
    TextView txtHakkimizda1;
    TextView txtHakkimizda2;
    TextView txtHakkimizda3;
    TextView txtGooglePlay;
    TextView txtAppStore;
    RelativeLayout rL;
    View menuView;
    ListViewAdapterMenu adapter;
    ScrollView scroll;
    ListView lvMenu;
    Animation animSol;
    Animation animSag;
    RelativeLayout rLToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hakkimizda);
        // Ayarlar needs the layout from setContentView, because every lookup in it reads that view
        // hierarchy.
        Ayarlar();
    }

    private void Ayarlar()
    {
        SplashScreen.LayoutSettings(this);

        imgActionBar = findViewById(R.id.imgYazi);
        txtHakkimizda1 = findViewById(R.id.txtHakkimizda1);
        txtHakkimizda2 = findViewById(R.id.txtHakkimizda2);
        txtHakkimizda3 = findViewById(R.id.txtHakkimizda3);
        txtGooglePlay = findViewById(R.id.txtGooglePlay);
        txtAppStore = findViewById(R.id.txtAppStore);
        btnGeri = findViewById(R.id.btnGeri);
        rLToolbar  = findViewById(R.id.rLToolbar);
        rL = findViewById(R.id.rL);
        menuView     = findViewById(R.id.menuView);
        // This lookup searches the whole activity hierarchy rather than only inside menuView, so
        // it returns the first view with this id.
        lvMenu = findViewById(R.id.lvMenu);
        btnMenu = findViewById(R.id.btnMenu);
        scroll = findViewById(R.id.scroll);
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);
        imgActionBar.setText(getResources().getString(R.string.app_name));  // anasayfa actionbar yazısını oluşuturyor

        // The plain shared font is used for body text and links; the solid icon font is used for
        // the two toolbar buttons.
        txtHakkimizda1.setTypeface(SplashScreen.face);
        txtHakkimizda2.setTypeface(SplashScreen.face);
        txtHakkimizda3.setTypeface(SplashScreen.face);
        txtGooglePlay.setTypeface(SplashScreen.face);
        txtAppStore.setTypeface(SplashScreen.face);
        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);

        // The menu starts hidden, so the first btnMenu tap takes the opening branch.
        menuView.setVisibility(View.INVISIBLE);
        adapter = new ListViewAdapterMenu ( this);
        lvMenu.setAdapter(adapter);

        // All four views share this activity as their listener, so a new clickable view also needs
        // its own case in onClick.
        txtGooglePlay.setOnClickListener(this);
        txtAppStore.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btnGeri.setOnClickListener(this);
    }

    @Override
    public void onBackPressed()
    {
        if (menuView.getVisibility() == View.VISIBLE)
        {
            menuView.setVisibility(View.INVISIBLE);
            // Only the scroll view is restored; the menu toggle below swaps the same two views.
            scroll.setVisibility(View.VISIBLE);
        }
        else
        {
            // NEW_TASK together with CLEAR_TOP brings back an existing Anasayfa and finishes
            // whatever is above it.
            Intent i = new Intent(this, Anasayfa.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txtGooglePlay:
                try
                {
                    // The market scheme is handled by an installed store app. If no app can handle
                    // it, startActivity throws ActivityNotFoundException and the catch opens the
                    // same developer page as a web address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=Example+Developer")));
                }
                catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }
                break;

            case R.id.txtAppStore:
                // Unlike the entry above, this has no catch, so an ActivityNotFoundException here
                // is not handled inside this method.
                startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://itunes.apple.com/us/developer/example-developer/id0000000000?mt=8")));
                break;

            case R.id.btnMenu:

                // The slide animation starts before the visibility change; the scroll view always
                // takes the opposite visibility of the menu.
                if (menuView.getVisibility() == View.VISIBLE)
                {
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);
                    scroll.setVisibility(View.VISIBLE);
                }
                else
                {
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    scroll.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.btnGeri:
                // Routing through onBackPressed means the on-screen button also closes an open
                // menu before leaving the screen.
                onBackPressed();
                break;

        }
    }
}
