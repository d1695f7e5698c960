/*
 * Shows one knowledge-base entry, whose title and full text arrive as Intent extras, and lets the
 * user share the text. It also carries the same slide-in menu and banner ad as the list screen.
 * Ayarlar binds every view and reads the extras before any listener is set. The menu button and
 * the back key both read the visibility of menuView. While the menu is open, the scrolling detail
 * area and the ad are hidden. Leaving the screen always goes to BilgiBankasi.
 */
package izm.yazilim.pedometer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

public class BilgiBankasiDetay extends AppCompatActivity {

    private TextView imgActionBar,btnMenu,btnGeri,txtBilgiBaslik,txtBilgiTamAciklama;
    private View menuView;
    private Button btnPaylas;
    private ListView lvMenu;
    private LinearLayout rL;
    private ListViewAdapterMenu adapter;
    private AdView mAdView;
    private ScrollView scrollView;
    Animation animSol,animSag;
    /**
     * These fields are filled from the launching Intent in Ayarlar and shown unchanged.
     */
    private String bilgiBaslik,bilgiTamAciklama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bilgibankasidetay);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Ayarlar binds btnPaylas, btnMenu and btnGeri, so it must come before the listeners below
        // use them.
        Ayarlar();

        btnPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This builds a plain-text ACTION_SEND through a chooser. The body is whatever
                // txtBilgiTamAciklama currently shows, followed by a fixed Turkish line and a Play
                // Store link built from the package name. The package name also goes in as the
                // subject.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                String packageName = getApplicationContext().getPackageName();
                String metin = txtBilgiTamAciklama.getText().toString() + "\n\nAdım Sayar Pedometre ile paylaşıldı.\n\nhttps://play.google.com/store/apps/details?id=" + packageName;

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, packageName);
                sendIntent.putExtra(Intent.EXTRA_TEXT, metin);

                startActivity(Intent.createChooser(sendIntent, "Şununla Paylaş"));
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same toggle as the list screen, except that scrollView gives way to
                // the menu here instead of rL.
                if(menuView.getVisibility() == View.VISIBLE){
                    menuView.startAnimation(animSag);
                    menuView.setVisibility(View.INVISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    mAdView.setVisibility(View.VISIBLE);
                } else {
                    menuView.startAnimation(animSol);
                    menuView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.INVISIBLE);
                }
            }
        });


        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This returns to BilgiBankasi with no intent flags, unlike onBackPressed.
                Intent intent = new Intent(getApplicationContext(), BilgiBankasi.class);
                startActivity(intent);
            }
        });

    }

    private void Ayarlar() {
        SplashScreen.LayoutSettings(BilgiBankasiDetay.this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Either extra may be missing from the Intent, and getStringExtra then returns null for
        // it.
        bilgiBaslik = getIntent().getStringExtra("bilgiBaslik");
        bilgiTamAciklama = getIntent().getStringExtra("bilgiTamAciklama");

        scrollView = findViewById(R.id.scroll);
        imgActionBar = findViewById(R.id.imgYazi);
        btnMenu = findViewById(R.id.btnMenu);
        btnGeri = findViewById(R.id.btnGeri);
        menuView = findViewById(R.id.menuView);
        rL = findViewById(R.id.rL);
        lvMenu = menuView.findViewById(R.id.lvMenu);

        txtBilgiBaslik = findViewById(R.id.txtBilgiBaslik);
        txtBilgiTamAciklama = findViewById(R.id.txtBilgiTamAciklama);

        btnPaylas = findViewById(R.id.btnPaylas);

        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);

        menuView.setVisibility(View.INVISIBLE); // Menu İlk Başta Gizli

        adapter = new ListViewAdapterMenu(this);
        lvMenu.setAdapter(adapter);

        imgActionBar.setText(getResources().getString(R.string.app_name));

        txtBilgiBaslik.setText(bilgiBaslik);
        txtBilgiTamAciklama.setText(bilgiTamAciklama);

        txtBilgiBaslik.setTypeface(SplashScreen.faceBold);
        txtBilgiTamAciklama.setTypeface(SplashScreen.faceBold);
        btnPaylas.setTypeface(SplashScreen.faceBold);

        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);
    }

    @Override
    public void onBackPressed() { // Cihazdaki geri butonu tetiklendiğinde
        // A visible menu is closed first, restoring scrollView and the banner. Otherwise back
        // starts BilgiBankasi with CLEAR_TOP and NEW_TASK.
        if(menuView.getVisibility()==View.VISIBLE){
            menuView.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(getApplicationContext(), BilgiBankasi.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }



}
