package izm.yazilim.pedometer;

/**
 * Finds steps in accelerometer readings. The mean of the recent readings gives the direction of
 * gravity; the acceleration along it, less the gravity's magnitude, is smoothed, and each upward
 * crossing of ESIK is one step, reported to the listener at most once per EN_AZ_ARALIK_NS.
 */
public class SimpleStepDetector {
    private static final int ORNEK_SAYISI = 50;
    private static final int YUMUSATMA_SAYISI = 4;
    // m/s² above the gravity's magnitude
    private static final float ESIK = 2f;
    private static final long EN_AZ_ARALIK_NS = 250000000L;

    private final float[] ornekX = new float[ORNEK_SAYISI];
    private final float[] ornekY = new float[ORNEK_SAYISI];
    private final float[] ornekZ = new float[ORNEK_SAYISI];
    private int ornekSayaci = 0;
    private final float[] dikeyler = new float[YUMUSATMA_SAYISI];
    private int dikeySayaci = 0;
    private float oncekiDikey = 0;
    private long sonAdimNs = 0;
    private StepListener dinleyici;

    public void registerListener(StepListener listener) {
        dinleyici = listener;
    }

    public void updateAccel(long timeNs, float x, float y, float z) {
        int yer = ornekSayaci++ % ORNEK_SAYISI;
        ornekX[yer] = x;
        ornekY[yer] = y;
        ornekZ[yer] = z;
        int dolu = Math.min(ornekSayaci, ORNEK_SAYISI);
        float[] yercekimi = {SensorFusionMath.sum(ornekX) / dolu, SensorFusionMath.sum(ornekY) / dolu, SensorFusionMath.sum(ornekZ) / dolu};

        float dikey = SensorFusionMath.dot(SensorFusionMath.normalize(yercekimi), new float[]{x, y, z}) - SensorFusionMath.norm(yercekimi);
        dikeyler[dikeySayaci++ % YUMUSATMA_SAYISI] = dikey;
        float yumusak = SensorFusionMath.sum(dikeyler) / Math.min(dikeySayaci, YUMUSATMA_SAYISI);

        if (yumusak > ESIK && oncekiDikey <= ESIK && timeNs - sonAdimNs > EN_AZ_ARALIK_NS) {
            sonAdimNs = timeNs;
            dinleyici.step(timeNs);
        }
        oncekiDikey = yumusak;
    }
}
