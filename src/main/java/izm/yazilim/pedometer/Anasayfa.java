/*
 * Runs the main pedometer screen. Accelerometer readings go to a SimpleStepDetector, which calls
 * back step(); steps are counted only while the start/stop toggle is on. Stopping a session adds
 * its count to today's and the all-time totals, may replace the record, stores these through
 * SplashScreen.SPE and Database, and can show a reward dialog with a circular reveal. Three tabs
 * show the totals, each with a button that shares them as plain text. The sensor listener is
 * registered in onResume and removed in onPause, so steps are read only while the screen is in the
 * foreground.
 */
package izm.yazilim.pedometer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterMenu;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Anasayfa extends AppCompatActivity implements SensorEventListener, StepListener {
    private SensorManager sensorManager;
    /**
     * True while a session is running; btnBaslat flips it, and step() counts only while it is
     * true.
     */
    private boolean basladiMi = false;
    private Sensor accel;
    private SimpleStepDetector simpleStepDetector;
    /**
     * Steps in the current session only; the stop branch adds it to the stored totals and then
     * resets it to 0.
     */
    int numSteps;
    TextView txtAdim, imgActionBar, btnPaylasBugun, btnPaylasTum, btnPaylasRekor, btnMenu, txtAdimBugun, txtAdimTum, txtAdimRekor, txtBugun, txtTum, txtRekor;
    Button btnBaslat;
    View menuView;
    TabLayout tabLayout;
    private com.google.android.gms.ads.AdView mAdView;
    ListView lvMenu;
    ListViewAdapterMenu adapter;
    Animation animSol, animSag;
    RelativeLayout rL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anasayfa);
        // The Mobile Ads SDK is initialized before Ayarlar() calls loadAd on the banner.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Must run before the listeners below are attached, because it binds btnBaslat, the share
        // buttons and btnMenu; without it those fields are null.
        Ayarlar();
        btnBaslat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click starts a session (false to true); the next click stops it and
                // runs the save branch.
                basladiMi = !basladiMi;
                if (basladiMi) {
                    btnBaslat.setText(R.string.btnDurdur);
                } else {
                    btnBaslat.setText(R.string.btnBaslat);
                    // The stored value and the static field get the same sum, so preferences and
                    // memory stay equal. Example: adimBugun 120 and numSteps 40 store 160 and set
                    // adimBugun to 160.
                    SplashScreen.SPE.putInt("adimBugun", SplashScreen.adimBugun + numSteps);
                    SplashScreen.adimBugun += numSteps;
                    txtAdimBugun.setText(String.valueOf(SplashScreen.adimBugun));

                    SplashScreen.SPE.putInt("adimTum", SplashScreen.adimTum + numSteps);
                    SplashScreen.adimTum += numSteps;
                    txtAdimTum.setText(String.valueOf(SplashScreen.adimTum));

                    // The record is the best single session, not a daily total, and only a
                    // strictly larger count replaces it. Example: record 500 and session 600 give
                    // 600; a session of exactly 500 leaves it unchanged.
                    if (numSteps > SplashScreen.adimRekor) {
                        SplashScreen.SPE.putInt("adimRekor", numSteps);
                        SplashScreen.adimRekor = numSteps;
                        txtAdimRekor.setText(String.valueOf(SplashScreen.adimRekor));
                    }

                    // The date string in dd-MM-yyyy form is kept as "bugun" in preferences and is
                    // also passed to YuruyusEkle as the session's date.
                    String bugun = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                    SplashScreen.SPE.putString("bugun", bugun);
                    // The puts above stay pending until this commit writes them together.
                    SplashScreen.SPE.commit();

                    Database db = new Database(getApplicationContext());
                    // The reward level is found by integer division by 33. Example: 100 steps give
                    // 3 and 32 steps give 0. The returned text is what the dialog shows.
                    String odul = db.OdulEkle(numSteps / 33);
                    // Saves the session with the step count as a string, an empty second field and
                    // today's date.
                    db.YuruyusEkle(String.valueOf(numSteps), "", bugun);
                    db.close();
                    // The dialog appears only when the count is strictly above 33. Example: 34
                    // steps show the text from OdulEkle(1), and exactly 33 show nothing.
                    if (numSteps > 33) {
                        showDialog(odul);
                    }
                    // Resets the count so the next session starts from zero. The sensor stays
                    // registered, so step() keeps firing but does not count while stopped.
                    numSteps = 0;
                    txtAdim.setText(String.valueOf(numSteps));
                }
            }
        });

        // Shares today's total. The three share listeners build the same intent and differ only in
        // the total and the wording.
        btnPaylasBugun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                String message;
                String sharevia;
                intent.setType("text/plain");
                // Character.toChars returns two chars (a surrogate pair) for a code point above
                // 0xFFFF, so the result is built as a String from that array.
                String yuz = new String(Character.toChars(0x1F60A));
                // Turkish text is used only when dil equals "Türkçe" exactly; any other value
                // falls through to English.
                if (SplashScreen.dil.equals("Türkçe")) {
                    sharevia = "Şununla paylaş";
                    message = getResources().getString(R.string.app_name) + "\n\nBugün " + SplashScreen.adimBugun + " adım yürüdüm " + yuz + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/id0000000000?mt=8";
                } else {
                    sharevia = "Share via";
                    message = getResources().getString(R.string.app_name) + "\n\nI walked " + SplashScreen.adimBugun + " step(s) today " + yuz + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/id0000000000?mt=8";
                }
                // The package name is passed as the subject for apps that read EXTRA_SUBJECT.
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getPackageName());
                intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                // createChooser always shows an app picker, titled in the chosen language.
                startActivity(Intent.createChooser(intent, sharevia));
            }
        });

        // Shares the all-time total, SplashScreen.adimTum.
        btnPaylasTum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                String message;
                String sharevia;
                intent.setType("text/plain");
                String yuz = new String(Character.toChars(0x1F60A));
                if (SplashScreen.dil.equals("Türkçe")) {
                    sharevia = "Şununla paylaş";
                    message = getResources().getString(R.string.app_name) + "\n\nBu uygulamayı yüklediğimden beri " + SplashScreen.adimTum + " adım yürüdüm " + yuz + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/id0000000000?mt=8";
                } else {
                    sharevia = "Share via";
                    message = getResources().getString(R.string.app_name) + "\n\nI walked " + SplashScreen.adimTum + " step(s) since I installed this app " + yuz + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/id0000000000?mt=8";
                }
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getPackageName());
                intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, sharevia));
            }
        });
        // Shares the best single-session count, SplashScreen.adimRekor.
        btnPaylasRekor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                String message;
                String sharevia;
                intent.setType("text/plain");
                String yuz = new String(Character.toChars(0x1F60A));
                if (SplashScreen.dil.equals("Türkçe")) {
                    sharevia = "Şununla Paylaş";
                    message = getResources().getString(R.string.app_name) + "\n\nRekor adım sayım " + SplashScreen.adimRekor + " adımmış " + yuz + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/id0000000000?mt=8";
                } else {
                    sharevia = "Share via";
                    message = getResources().getString(R.string.app_name) + "\n\nMy record is " + SplashScreen.adimRekor + " step(s) " + yuz + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/id0000000000?mt=8";
                }
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getPackageName());
                intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(intent, sharevia));
            }
        });

        // Toggles the side menu. Closing plays animSag and brings back the content and the ad;
        // opening plays animSol and hides both so the menu covers the screen.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    }

    /**
     * Binds the views, loads the banner ad, builds the three tabs, applies the fonts and prepares
     * the sensor and step detector. It relies on SplashScreen's static fonts and totals being set
     * before this activity starts.
     */
    private void Ayarlar() {
        SplashScreen.LayoutSettings(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        imgActionBar = findViewById(R.id.imgYazi);
        txtAdim = findViewById(R.id.txtAdim);
        btnBaslat = findViewById(R.id.btnBaslat);
        btnMenu = findViewById(R.id.btnMenu);
        menuView = findViewById(R.id.menuView);
        rL = findViewById(R.id.rL);
        // The menu list is looked up inside menuView, not in the activity layout.
        lvMenu = menuView.findViewById(R.id.lvMenu);
        // The menu starts hidden, so the first btnMenu click takes the opening branch.
        menuView.setVisibility(View.INVISIBLE);
        adapter = new ListViewAdapterMenu(this);
        lvMenu.setAdapter(adapter);
        imgActionBar.setText(getResources().getString(R.string.app_name));
        // Each tab has its own inflated custom view. All three use the same ids (btnPaylas,
        // txtAdimSayisi, txtTab), so each lookup below must be made on its own custom view rather
        // than on the activity.
        View customView = getLayoutInflater().inflate(R.layout.custom_view_bugun, null);
        View customView2 = getLayoutInflater().inflate(R.layout.custom_view_tum, null);
        View customView3 = getLayoutInflater().inflate(R.layout.custom_view_rekor, null);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView2));
        tabLayout.addTab(tabLayout.newTab().setCustomView(customView3));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        btnPaylasBugun = customView.findViewById(R.id.btnPaylas);
        btnPaylasTum = customView2.findViewById(R.id.btnPaylas);
        btnPaylasRekor = customView3.findViewById(R.id.btnPaylas);
        txtAdimBugun = customView.findViewById(R.id.txtAdimSayisi);
        txtAdimTum = customView2.findViewById(R.id.txtAdimSayisi);
        txtAdimRekor = customView3.findViewById(R.id.txtAdimSayisi);
        txtBugun = customView.findViewById(R.id.txtTab);
        txtTum = customView2.findViewById(R.id.txtTab);
        txtRekor = customView3.findViewById(R.id.txtTab);
        // The tab counters start from SplashScreen's static totals; the stop branch in onCreate
        // updates them later.
        txtAdimBugun.setText(String.valueOf(SplashScreen.adimBugun));
        txtAdimTum.setText(String.valueOf(SplashScreen.adimTum));
        txtAdimRekor.setText(String.valueOf(SplashScreen.adimRekor));

        btnBaslat.setTypeface(SplashScreen.face);
        txtAdimBugun.setTypeface(SplashScreen.face);
        txtAdimTum.setTypeface(SplashScreen.face);
        txtAdimRekor.setTypeface(SplashScreen.face);
        txtBugun.setTypeface(SplashScreen.face);
        txtTum.setTypeface(SplashScreen.face);
        txtRekor.setTypeface(SplashScreen.face);
        txtAdim.setTypeface(SplashScreen.face);


        btnPaylasBugun.setTypeface(SplashScreen.awesomeFontSolid);
        btnPaylasRekor.setTypeface(SplashScreen.awesomeFontSolid);
        btnPaylasTum.setTypeface(SplashScreen.awesomeFontSolid);
        btnMenu.setTypeface(SplashScreen.awesomeFontSolid);
        imgActionBar.setTypeface(SplashScreen.face);
        animSol = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusol);
        animSag = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menusag);
        // The accelerometer is only looked up here; listening starts in onResume.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        simpleStepDetector = new SimpleStepDetector();
        // Registers this activity as the StepListener, so the detector calls step() for each step
        // it detects.
        simpleStepDetector.registerListener(this);

    }

    /**
     * Shows the reward text in a custom untitled dialog with a transparent window. On API 21 and
     * above, opening, the close icon and Back all run revealShow; closing dismisses the dialog
     * only when the collapse animation ends.
     */
    private void showDialog(String odul) {
        final View dialogView = View.inflate(this, R.layout.dialogodul, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        ImageView kapat = dialog.findViewById(R.id.btnKapat);
        final TextView txtOdul = dialog.findViewById(R.id.txtOdul);
        final TextView txtTebrikler = dialog.findViewById(R.id.txtTebrikler);
        final TextView txtKazandin = dialog.findViewById(R.id.txtKazandin);

        txtOdul.setTypeface(SplashScreen.face);
        txtTebrikler.setTypeface(SplashScreen.face);
        txtKazandin.setTypeface(SplashScreen.face);

        txtOdul.setText(odul);

        kapat.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // Below Lollipop there is no circular reveal, so the close icon dismisses the
                // dialog at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    revealShow(dialogView, false, dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Expands from radius 0. No dialog is passed because the show path never
                    // dismisses.
                    revealShow(dialogView, true, null);
                }
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back is consumed by returning true, so the default cancel is skipped. On API 21
                // and above the collapse animation does the dismissing.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        revealShow(dialogView, false, dialog);
                    }
                    return true;
                }
                return false;
            }
        });

        try {
            // A transparent window background lets only the layout's own shape show; getWindow()
            // can return null, which the catch covers.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * With b true it expands the dialog's root view from the centre point; with b false it
     * collapses it and then dismisses the dialog, which must not be null in that case.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The diagonal as the radius covers the whole view from any point inside it. Example: 300
        // by 400 gives 500.
        int endRadius = (int) Math.hypot(w, h);

        // The centre is btnBaslat's horizontal middle in its parent's coordinates. Example: x 100
        // and width 200 give cx 200. cy is 56 px below the button's bottom edge.
        int cx = (int) (btnBaslat.getX() + btnBaslat.getWidth() / 2);
        int cy = (int) btnBaslat.getY() + btnBaslat.getHeight() + 56;


        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            // Made visible before start so the growing circle is drawn.
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Dismissing in onAnimationEnd lets the collapse finish before the window goes
                    // away.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);
                }
            });
            anim.setDuration(700);
            anim.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the session count that numSteps still holds, since the field survives pause and
        // resume.
        txtAdim.setText(String.valueOf(numSteps));
        // The listener stays registered only between onResume and onPause.
        sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters while paused, so no readings arrive and no steps are counted in the
        // background.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if(simpleStepDetector != null) {
                // Passes the event timestamp in nanoseconds and the x, y and z acceleration
                // values.
                simpleStepDetector.updateAccel(event.timestamp, event.values[0], event.values[1], event.values[2]);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void step(long timeNs) {
        // Only increments while a session is running, but the label is refreshed on every detected
        // step.
        if (basladiMi)
            numSteps++;
        txtAdim.setText(String.valueOf(numSteps));
    }
}
