/*
 * Plain data holder for one entry loaded by BilgiBankasiAsyncTask. It holds a title, a short
 * description shown in the list row and a full description passed to BilgiBankasiDetay when the
 * row is tapped.
 */
package izm.yazilim.pedometer.Classes;

public class ClassBilgiBankasi {

    public String bilgiBaslik;
    public String bilgiKisaAciklama;
    public String bilgiTamAciklama;

    public ClassBilgiBankasi() {

    }

    public String getBilgiBaslik() {
        return bilgiBaslik;
    }

    public void setBilgiBaslik(String bilgiBaslik) {
        this.bilgiBaslik = bilgiBaslik;
    }

    public String getBilgiKisaAciklama() {
        return bilgiKisaAciklama;
    }

    public void setBilgiKisaAciklama(String bilgiKisaAciklama) {
        this.bilgiKisaAciklama = bilgiKisaAciklama;
    }

    public String getBilgiTamAciklama() {
        return bilgiTamAciklama;
    }

    public void setBilgiTamAciklama(String bilgiTamAciklama) {
        this.bilgiTamAciklama = bilgiTamAciklama;
    }
}
