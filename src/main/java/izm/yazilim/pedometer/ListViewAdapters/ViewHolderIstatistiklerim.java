/*
 * Caches the three text views of a ListViewAdapterIstatistiklerim row for reuse.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.widget.TextView;

class ViewHolderIstatistiklerim
{
    TextView txtYuruyusTarihi;
    TextView txtYuruyusYakilanKalori;
    TextView txtYuruyusAdimSayisi;
}
