package izm.yazilim.pedometer;

/**
 * Static float-vector helpers; the private constructor prevents instances.
 */
public class SensorFusionMath {

    /**
     * Versteckter Konstruktor
     *
     */
    private SensorFusionMath() {
    }

    /**
     * Gibt die Summe aller Komponenten vom Vektor zurück.
     *
     * @param vector - betrachter Vector.
     * @return - Summe aller Komponenten.
     */
    public static float sum(float[] vector) {
        // An empty array gives 0.
        float sum = 0;
        for (int i=0; i<vector.length; i++) {
            sum += vector[i];
        }
        return sum;
    }

    /**
     * Gibt das Kreuzprodukt von v1 x v2 zurück
     *
     * @param v1 Vector 1 (3 Komponenten)
     * @param v2 Vector 2 (3 Komponenten)
     * @return das Ergebnis des Kreuzproduktes (3 Komponenten)
     */
    public static float[] cross(float[] v1, float[] v2) {
        // Only the first three components are read, and shorter arrays throw. Example: (1,0,0) x
        // (0,1,0) = (0,0,1).
        float[] result = new float[3];
        result[0] = v1[1]*v2[2] - v1[2]*v2[1];
        result[1] = v1[2]*v2[0] - v1[0]*v2[2];
        result[2] = v1[0]*v2[1] - v1[1]*v2[0];
        return result;
    }

    /**
     * Gibt die euklidische Länge des Vektors zurück.
     *
     * @param vector betrachteter Vector
     * @return die Länge des Vektors
     */
    public static float norm(float[] vector) {
        float norm = 0;
        for (int i=0; i< vector.length; i++) {
            norm += vector[i] * vector[i];
        }
        return (float) Math.sqrt(norm);
    }

    /**
     * Gibt ein Skalarprodukt v1 . v2 zurück.
     *
     * @param v1 Vector 1 (3 Komponenten)
     * @param v2 Vector 2 (3 Komponenten)
     * @return Ergebnis des Skalarproduktes der beiden Vektoren
     */
    public static float dot(float[] v1, float[] v2) {
        // Uses only the first three components, so longer vectors are truncated:
        // (1,2,3,4)·(1,1,1,1) = 6.
        return v1[0] * v2[0] + v1[1] * v2[1] + v1[2] * v2[2];
    }

    /**
     * Gibt eine normalisierte Kopie des Vektors zurück.
     *
     * @param vector betrachteter Vector
     * @return die normalisierten Vector-Komponenten
     */
    public static float[] normalize(float[] vector) {
        float[] result = new float[vector.length];
        // A zero vector has norm 0, so every component becomes 0/0 = NaN.
        float norm = norm(vector);
        for (int i=0; i<vector.length; i++) {
            result[i] = vector[i] / norm;
        }
        return result;
    }
}
