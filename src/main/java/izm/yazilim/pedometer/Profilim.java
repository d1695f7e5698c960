/*
 * Shows and edits the user's age, weight and height, next to a slide-in menu and a banner ad.
 * onCreate binds the views in Ayarlar, fills the fields from the database in ProfilimiCek, and
 * then wires three buttons: menu toggle, save and back. Save checks the three text fields in a
 * fixed order and passes them as strings to Database.ProfilGuncelle, then shows the message it
 * returns. The menu toggle and onBackPressed follow one visibility rule: while menuView is
 * visible, rL and the ad are hidden, and back closes the menu before it leaves for Anasayfa.
 */
package izm.yazilim.pedometer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

import java.util.ArrayList;
import java.util.HashMap;

public class Profilim extends AppCompatActivity {
    Animation animSol, animSag;
    private View menuView;
    private RelativeLayout rL; // menü açıldıktan sonra etkisizleştirmek için kullanıyorum.
    private ListView lvMenu;
    private ListViewAdapterMenu adapter;
    private TextView btnGeri,txtKilo,txtYas, txtBoy;
    private Button btnKaydet;
    private TextView btnMenu, imgActionBar;
    private EditText editYas, editKilo, editBoy;
    private AdView mAdView;
    /**
     * Rows from Database.Profilim; only the Yas, Kilo and Boy keys of the first row are read.
     */
    ArrayList<HashMap<String,String>> profilim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profilim);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Ayarlar must run before ProfilimiCek and the listeners below, because it assigns every
        // view field they use.
        Ayarlar();
        ProfilimiCek();

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing slides the menu out with animSag and shows rL and the ad again. Opening
                // does the reverse with animSol, so the menu never sits over live content.
                if (menuView.getVisibility() == View.VISIBLE) {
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

        btnKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Weight and height are parsed before any check, so non-numeric text such as
                    // "abc" throws here and is handled by the catch below.
                    float kiloveri = Float.parseFloat(editKilo.getText().toString());
                    float boyveri = Float.parseFloat(editBoy.getText().toString());

                    if (editYas.getText().toString().equals("") || editKilo.getText().toString().equals("") || editBoy.getText().toString().equals("")) {//Boş bırakılmış alan varsa
                        Toast.makeText(getApplicationContext(), "Boş bırakmayınız.", Toast.LENGTH_SHORT).show();
                    }
                    else if (editYas.getText().toString().length() != 2) { //Yaş aralığı uygun değil
                        Toast.makeText(getApplicationContext(), "Yaş aralığı 10-99'dur.", Toast.LENGTH_SHORT).show();
                    }
                    else if (kiloveri > 200 || kiloveri < 40) { //Kilo aralığı uygun değil
                        Toast.makeText(getApplicationContext(), "Kilo aralığı 40-200'dür.", Toast.LENGTH_SHORT).show();
                    }
                    else if (boyveri > 220 || boyveri < 50) { //Boy aralığı uygun değil
                        Toast.makeText(getApplicationContext(), "Boy aralığı 50-220'dür.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The raw text of each field is stored, not the parsed floats, and the
                        // string ProfilGuncelle returns becomes the toast.
                        Database obj = new Database(getApplicationContext());
                        String msj = obj.ProfilGuncelle(editYas.getText().toString(), editKilo.getText().toString(), editBoy.getText().toString());
                        Toast.makeText(getApplicationContext(), msj, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception ex) {
                    Toast.makeText(Profilim.this, getResources().getString(R.string.profilUyarisi), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Anasayfa with no flags, unlike onBackPressed, so this screen stays in the
                // back stack.
                Intent intent = new Intent(getApplicationContext(), Anasayfa.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Needs Profilim() to return at least one row, because get(0) is read with no size check. A
     * "0" in any of the three values marks the zero-filled row made when the Profilim table is
     * created, and in that case the fields stay empty.
     */
    private void ProfilimiCek() {
        Database dbCek = new Database(getApplicationContext());
        profilim = dbCek.Profilim();

        if (!profilim.get(0).get("Yas").equals("0") && !profilim.get(0).get("Kilo").equals("0") && !profilim.get(0).get("Boy").equals("0")) {
            editYas.setText(profilim.get(0).get("Yas"));
            editKilo.setText(profilim.get(0).get("Kilo"));
            editBoy.setText(profilim.get(0).get("Boy"));
        }
    }

    /**
     * Binds the views, loads the banner and the two menu animations, and applies typefaces from
     * static fields that SplashScreen.onCreate assigns.
     */
    private void Ayarlar() {
        SplashScreen.LayoutSettings(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        editYas = findViewById(R.id.editYas);
        editKilo = findViewById(R.id.editKilo);
        editBoy = findViewById(R.id.editBoy);
        btnKaydet = findViewById(R.id.btnKaydet);

        imgActionBar = findViewById(R.id.imgYazi);
        btnMenu = findViewById(R.id.btnMenu);
        btnGeri = findViewById(R.id.btnGeri);

        menuView = findViewById(R.id.menuView);
        rL = findViewById(R.id.rL);

        lvMenu = menuView.findViewById(R.id.lvMenu);
        txtYas = findViewById(R.id.txtYas);
        txtKilo = findViewById(R.id.txtKilo);
        txtBoy = findViewById(R.id.txtBoy);

        // The menu starts hidden, so the first btnMenu tap takes the opening branch.
        menuView.setVisibility(View.INVISIBLE); //Anfangs Menü ausgeschalten
        adapter = new ListViewAdapterMenu(this);
        lvMenu.setAdapter(adapter); //Listview der Menü fullen
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol); //Für Anmieren von Menü
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);

        editYas.setTypeface(SplashScreen.faceBold); //Bruchstaben ändern
        editKilo.setTypeface(SplashScreen.faceBold);
        editBoy.setTypeface(SplashScreen.faceBold);
        btnKaydet.setTypeface(SplashScreen.faceBold);
        txtYas.setTypeface(SplashScreen.faceBold);
        txtKilo.setTypeface(SplashScreen.faceBold);
        txtBoy.setTypeface(SplashScreen.faceBold);
        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        btnGeri.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);
        imgActionBar.setText(getResources().getString(R.string.app_name));
    }

    @Override
    public void onBackPressed() { //Bei drücken von Geri knopf
        // Closes the menu with no animation and leaves the same visibility state as the closing
        // branch of the btnMenu handler.
        if (menuView.getVisibility() == View.VISIBLE) {
            menuView.setVisibility(View.INVISIBLE);
            rL.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE);
        }
        else
        {
            Intent intent = new Intent(getApplicationContext(), Anasayfa.class); //Bei drücken von Geri knopf wird zu Anasayfa weitergeleitet
            // CLEAR_TOP finishes any activities above an Anasayfa that is already in the task, so
            // this screen is removed instead of staying under a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
