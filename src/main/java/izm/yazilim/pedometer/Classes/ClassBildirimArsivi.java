/*
 * Plain data holder for one record: an integer id, a content string and a date kept as a string.
 */
package izm.yazilim.pedometer.Classes;

public class ClassBildirimArsivi {

    /**
     * The fields are public and also have accessors, so callers may read or write them either way.
     */
    public int bildirimId;
    public String bildirimIcerik;
    public String bildirimTarih;

    public ClassBildirimArsivi() {

    }

    public int getBildirimId() {
        return bildirimId;
    }

    public void setBildirimId(int bildirimId) {
        this.bildirimId = bildirimId;
    }

    public String getBildirimIcerik() {
        return bildirimIcerik;
    }

    public void setBildirimIcerik(String bildirimIcerik) {
        this.bildirimIcerik = bildirimIcerik;
    }

    public String getBildirimTarih() {
        return bildirimTarih;
    }

    public void setBildirimTarih(String bildirimTarih) {
        this.bildirimTarih = bildirimTarih;
    }
}
