/*
 * Startup screen that loads saved step counters, typefaces, menu labels and the accent colour into
 * public static fields that other screens read. Profilim, for example, uses these typefaces and
 * calls LayoutSettings. It also makes sure the SQLite file Pedometre.db has its tables, fills the
 * food-calorie table once, and after about one second opens Anasayfa from a background thread. The
 * order in onCreate matters: color must be set before LayoutSettings, and the tables must exist
 * before the seeding loop writes to them.
 */
package izm.yazilim.pedometer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SplashScreen extends AppCompatActivity {
    public static final String NAMESPACE = "http://service.example/AdimSayarPedometre/";
    public static String URL = "http://service.example/AdimSayarPedometre/Service1.asmx";
    public static String[] yiyecekIcecekler;
    public static String[] kaloriler;
    /**
     * Step counts read back from SharedPreferences in onCreate. adimBugun is set to zero when the
     * stored day differs from today.
     */
    public static int adimTum, adimBugun, adimRekor;
    public static String bugun;
    public static Boolean veritabaniVarMi;
    public static ConnectivityManager cm;
    public static NetworkInfo activeNetwork;
    public static boolean isConnected;
    public static SharedPreferences SP;
    public static SharedPreferences.Editor SPE;
    public static String dil;
    public static Typeface face, faceBold, awesomeFontSolid, awesomeFontRegular, awesomeFontBrands;
    public static ArrayList<String> menu;
    /**
     * Accent colour that onCreate reads and LayoutSettings passes to the recent-apps entry. It
     * stays 0 until SplashScreen.onCreate has run.
     */
    static int color;
    public static ArrayList<ClassYiyecekIcecekKalori> yiyecekIcecekKaloris;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        yiyecekIcecekKaloris = new ArrayList<>();

        // Must come before LayoutSettings below, which reads this static colour.
        color= getResources().getColor(R.color.renk1); //méthode pour récuperer une couleur et mettre sur le variable

        LayoutSettings(this);

        // The step counters and the seeding flag are kept in this file.
        SP = getSharedPreferences("GirisYapmisMi", MODE_PRIVATE);
        SPE = SP.edit();
        // Missing keys fall back to 0, an empty date and false, so a first launch starts with zero
        // counts and an unseeded database.
        adimTum = SP.getInt("adimTum", 0);
        adimRekor = SP.getInt("adimRekor", 0);
        bugun = SP.getString("bugun", "");
        veritabaniVarMi = SP.getBoolean("veritabani", false);
        dil = Locale.getDefault().getDisplayLanguage();

        // Days are compared as "dd-MM-yyyy" strings in the default time zone. Any stored value
        // that differs, including the empty default, resets today's count.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDateandTime = sdf.format(new Date());

        if (bugun.equals(currentDateandTime))
        {
            adimBugun = SP.getInt("adimBugun", 0);
        } else {
            adimBugun = 0;
            SPE.putInt("adimBugun", 0);
            // commit writes synchronously, so the zeroed count is saved before onCreate goes on.
            SPE.commit();
        }


        SplashScreen.face = Typeface.createFromAsset(getApplicationContext().getAssets(), "BuxtonSketch.ttf");
        SplashScreen.faceBold = Typeface.createFromAsset(getApplicationContext().getAssets(), "verdanab.ttf");
        SplashScreen.awesomeFontRegular = Typeface.createFromAsset(getApplicationContext().getAssets(), "fa-regular-400.ttf");
        SplashScreen.awesomeFontSolid = Typeface.createFromAsset(getApplicationContext().getAssets(), "fa-solid-900.ttf");
        SplashScreen.awesomeFontBrands = Typeface.createFromAsset(getApplicationContext().getAssets(), "fa-brands-400.ttf");

        menu = new ArrayList<>();
        // Copies the menu string-array resource, in order, into the static list.
        int uzunluk = getResources().getStringArray(R.array.menu).length;
        for (int i = 0; i < uzunluk; i++) {
            menu.add(getResources().getStringArray(R.array.menu)[i]);
        }

        // Each check opens and closes Pedometre.db by itself. They run before the seeding block
        // because that block inserts into YiyecekIcecekKalori.
        isTableExists();
        isTableExists1();
        isTableExists3();
        isTableExists4();
        isTableExists5();

        // Food names and calories are paired by index, so kaloriler needs a parseable integer for
        // every entry of yiyecekicecek, or parseInt or the indexing throws. The flag is saved only
        // after the loop ends, so a failure partway through leaves it false and seeding runs again
        // on the next launch.
        if (!veritabaniVarMi) {
            Database db = new Database(getApplicationContext());
            yiyecekIcecekler = getResources().getStringArray(R.array.yiyecekicecek);
            kaloriler = getResources().getStringArray(R.array.kaloriler);
            for (int ii = 0; ii < yiyecekIcecekler.length; ii++) {
                db.YiyecekIcecekKaloriEkle(yiyecekIcecekler[ii], Integer.parseInt(kaloriler[ii]));
            }
            db.close();

            SPE.putBoolean("veritabani", true);
            SPE.commit();
        }

        // Sleeps one second off the main thread, then starts Anasayfa inside finally, so it still
        // opens if the sleep is interrupted.
        Thread anasayfayaGecis = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent ii = new Intent(SplashScreen.this, Anasayfa.class);
                    startActivity(ii);
                }
            }
        };
        anasayfayaGecis.start();
    }

    /**
     * Checks for the table with a query. A missing table makes the query throw, and the catch
     * creates the table. The cursor is closed at once because only the query's success matters.
     */
    public void isTableExists() {
        SQLiteDatabase mDatabase = openOrCreateDatabase("Pedometre.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        try {
            mDatabase.query("YiyecekIcecekKalori", null, null, null, null, null, null).close();
        } catch (Exception e) {
            mDatabase.execSQL("CREATE TABLE YiyecekIcecekKalori ("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Adi TEXT,"
                    + "Kalori INTEGER)");
        }
        mDatabase.close();
    }
    public void isTableExists1() {
        SQLiteDatabase mDatabase = openOrCreateDatabase("Pedometre.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        try {
            mDatabase.query("Odullerim", null, null, null, null, null, null).close();
        } catch (Exception e) {
            mDatabase.execSQL("CREATE TABLE Odullerim ("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Adi TEXT,"
                    + "Kalori INTEGER)");

        }
        mDatabase.close();
    }

    public void isTableExists3() {
        SQLiteDatabase mDatabase = openOrCreateDatabase("Pedometre.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        try {
            mDatabase.query("YiyecekIcecekKalori", null, null, null, null, null, null).close();
        } catch (Exception e) {
            mDatabase.execSQL("CREATE TABLE YiyecekIcecekKalori ("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Adi TEXT,"
                    + "Kalori INTEGER)");
        }
        mDatabase.close();
    }

    public void isTableExists4() {
        SQLiteDatabase mDatabase = openOrCreateDatabase("Pedometre.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        try {
            mDatabase.query("Yuruyuslerim", null, null, null, null, null, null).close();
        } catch (Exception e) {
            mDatabase.execSQL("CREATE TABLE Yuruyuslerim ("
                    + "YuruyusId INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "YuruyusAdimSayisi INTEGER,"
                    + "YuruyusYakilanKalori INTEGER,"
                    + "YuruyusTarihi DATE)");
        }
        mDatabase.close();
    }

    public void isTableExists5() {
        SQLiteDatabase mDatabase = openOrCreateDatabase("Pedometre.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);

        try {
            mDatabase.query("Profilim", null, null, null, null, null, null).close();
        } catch (Exception e) {
            mDatabase.execSQL("CREATE TABLE Profilim ("
                    + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "Yas TEXT,"
                    + "Boy TEXT,"
                    + "Kilo TEXT)");

            // The default profile row is inserted only when the table has just been created, so
            // ProfilimiCek finds a row of zeros until the user saves.
            Database db = new Database(getApplicationContext());
            db.ProfiliOlustur(0, "0", "0");
            db.close();
        }
        mDatabase.close();
    }

    /**
     * Called from each activity's setup. On API 19+ it clears the translucent status flag. On API
     * 21+ it draws the status bar in renk1 and gives the recent-apps entry the app logo, a label
     * and the static color.
     */
    public static void LayoutSettings(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.renk1));
        }
        Bitmap image= BitmapFactory.decodeResource(activity.getResources(), R.mipmap.pedometerlogo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.setTaskDescription(new ActivityManager.TaskDescription("Adım Sayar Pedometre", image, color));
        }
    }
}
