/*
 * Drives the main screen with synthetic accelerometer events through Robolectric's shadow sensor
 * manager. It checks that steps are counted only after Başlat is pressed, that the sensor listener
 * follows the screen's lifecycle, and that stopping a session saves the walk, a reward and the tab
 * and preference totals. oku builds one reading, yuru strings readings into a walk, and oturum
 * wraps a walk in a start and a stop click. All three share the zamanNs clock, which only moves
 * forward, so event timestamps keep rising within a test.
 */
package izm.yazilim.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AnasayfaTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Sensor ivmeOlcer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensorler;
    /**
     * Clock for sensor event timestamps in nanoseconds, starting at one second. Each oku call
     * moves it on by 20 ms.
     */
    private long zamanNs = 1_000_000_000L;
    private Anasayfa anasayfa;

    @Before
    public void baslat() {
        // The accelerometer is added to the shadow manager before the screen starts, so the screen
        // finds the sensor when it registers.
        sensorler = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensorler.addSensor(ivmeOlcer);
        // The 60 still readings below give 1.2 s of resting data before any test walks.
        anasayfa = Uygulama.baslat();
        // the phone is held tilted: gravity lies between its y and z axes
        for (int i = 0; i < 60; i++) oku(0);
    }

    @Test
    public void baslatildiktanSonraHerSalinimBirAdim() {
        // Five steps walked before Başlat is pressed must leave the count at "0".
        yuru(5);
        assertEquals("0", metin(R.id.txtAdim));

        // The first click starts counting, and the button's label turns to "Durdur".
        anasayfa.findViewById(R.id.btnBaslat).performClick();
        assertEquals("Durdur", metin(R.id.btnBaslat));
        // Twelve steps are 300 readings, six seconds at 50 readings a second, and must give
        // exactly "12".
        yuru(12);
        assertEquals("12", metin(R.id.txtAdim));
        // Two seconds of still readings after the walk must add no step.
        for (int i = 0; i < 100; i++) oku(0);
        assertEquals("12", metin(R.id.txtAdim));
    }

    @Test
    public void ekrandanCikincaSensorBirakilirDonunceYenidenDinlenir() {
        // Uses its own activity built through an ActivityController, so that pause, stop and
        // resume can be driven step by step.
        ActivityController<Anasayfa> ekran = Robolectric.buildActivity(Anasayfa.class).setup();
        assertTrue(sensorler.hasListener(ekran.get()));
        // After pause and stop the screen must have released the accelerometer.
        ekran.pause().stop();
        assertFalse(sensorler.hasListener(ekran.get()));
        ekran.restart().start().resume();
        assertTrue(sensorler.hasListener(ekran.get()));
    }

    @Test
    public void durdurYuruyusuVeOduluKaydeder() {
        // A weight of 70 sets the calorie rate used below. KurallarTest has 65 kg giving 4.0 and
        // 75 kg giving 6.0 per 100 steps, and 70 kg gives 0.04 a step.
        new Database(context).ProfilGuncelle("30", "70", "175");
        // After the stop click the label is back to "Başlat", the live count resets to "0", and a
        // reward dialog shows.
        oturum(40);
        assertEquals("Başlat", metin(R.id.btnBaslat));
        assertEquals("0", metin(R.id.txtAdim));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<HashMap<String, String>> oduller = new Database(context).Odullerim();
        // The dialog shows the name of the first stored reward.
        assertEquals(oduller.get(0).get("Adi"), ((TextView) dialog.findViewById(R.id.txtOdul)).getText().toString());
        assertTrue(Integer.parseInt(oduller.get(0).get("Kalori")) <= 5);
        dialog.findViewById(R.id.btnKapat).performClick();
        // Idling the main looper for a second lets the dismissal triggered by Kapat take effect
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        // A second session of 20 steps stores a second reward, yet the list of shown dialogs still
        // holds only one.
        oturum(20);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, new Database(context).Odullerim().size());
        // Today and all-time are 40 + 20 = 60. The record is 40, the longest single session, not
        // the sum.
        assertEquals("[60, 60, 40]", sekmeler());
        // The same three totals are kept in the "GirisYapmisMi" preferences.
        SharedPreferences sp = context.getSharedPreferences("GirisYapmisMi", Context.MODE_PRIVATE);
        assertEquals(60, sp.getInt("adimBugun", 0));
        assertEquals(60, sp.getInt("adimTum", 0));
        assertEquals(40, sp.getInt("adimRekor", 0));

        SQLiteDatabase db = new Database(context).getReadableDatabase();
        // Ordering by YuruyusId returns the walks in the order they were saved.
        Cursor yuruyusler = db.rawQuery("SELECT YuruyusAdimSayisi, YuruyusYakilanKalori FROM Yuruyuslerim ORDER BY YuruyusId", null);
        yuruyusler.moveToFirst();
        // 40 steps × 0.04 = 1.6 kcal, and below 20 × 0.04 = 0.8 kcal.
        assertEquals("40 1.6", yuruyusler.getString(0) + " " + yuruyusler.getString(1));
        yuruyusler.moveToNext();
        assertEquals("20 0.8", yuruyusler.getString(0) + " " + yuruyusler.getString(1));
        yuruyusler.close();
        db.close();
    }

    @Test
    public void diyalogGeriTusuylaKapanir() {
        // A 34-step session is enough to bring up the reward dialog that the back key must close.
        oturum(34);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    /**
     * Start, walk, stop, then run the main looper's pending tasks so the stop's dialog and saving
     * have happened before the caller asserts.
     */
    private void oturum(int adim) {
        anasayfa.findViewById(R.id.btnBaslat).performClick();
        yuru(adim);
        anasayfa.findViewById(R.id.btnBaslat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the step counts from the custom views of tabs 0, 1 and 2, in that order, as a list
     * string such as "[60, 60, 40]".
     */
    private String sekmeler() {
        TabLayout tabLayout = anasayfa.findViewById(R.id.tab_layout);
        ArrayList<String> sayilar = new ArrayList<>();
        for (int i = 0; i < 3; i++)
            sayilar.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.txtAdimSayisi)).getText().toString());
        return sayilar.toString();
    }

    private String metin(int id) {
        return ((TextView) anasayfa.findViewById(id)).getText().toString();
    }

    /** Walking: a swing of 4 m/s² along gravity at two steps a second, read 50 times a second. */
    private void yuru(int adim) {
        // Each step spans 25 readings, one full sine period, so the swing goes from 0 up to +4,
        // down to −4 and back once per step. Along gravity the magnitude ranges from 5.81 to 13.81
        // m/s².
        for (int i = 0; i < adim * 25; i++) oku((float) (4 * Math.sin(2 * Math.PI * i / 25)));
    }

    private void oku(float salinim) {
        // y and z both get (9.81 + salinim) × 0.7071, roughly 1/√2, so the vector's length is 9.81
        // + salinim and it points along the tilted gravity direction.
        float eksen = (9.81f + salinim) * 0.7071f;
        // 20 ms between readings gives 50 readings a second.
        zamanNs += 20_000_000L;
        // Delivers the event to every listener registered for the shadow accelerometer.
        sensorler.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ivmeOlcer)
                .setTimestamp(zamanNs).setValues(new float[]{0, eksen, eksen}).build());
    }
}
