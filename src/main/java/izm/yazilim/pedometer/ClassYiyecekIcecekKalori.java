/*
 * Holds one food or drink record: an id, a name and a calorie count, each read and written through
 * a matching getter and setter.
 */
package izm.yazilim.pedometer;

public class ClassYiyecekIcecekKalori {
    int id,kaloriMiktari;
    String yiyecekIcecekAdi;

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return this.id;
    }
    public void setYiyecekIcecekAdi(String yiyecekIcecekAdi) {
        this.yiyecekIcecekAdi = yiyecekIcecekAdi;
    }
    public String getYiyecekIcecekAdi() {
        return this.yiyecekIcecekAdi;
    }
    public void setKaloriMiktari(int kaloriMiktari) {
        this.kaloriMiktari = kaloriMiktari;
    }
    public int getKaloriMiktari() {
        return this.kaloriMiktari;
    }
}
