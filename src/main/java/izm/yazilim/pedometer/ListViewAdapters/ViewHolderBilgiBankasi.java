/*
 * Caches the title and short-description views of a ListViewAdapterBilgiBankasi row for reuse.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.widget.TextView;

class ViewHolderBilgiBankasi
{
    TextView txtBilgiBaslik;
    TextView txtBilgiKisaAciklama;
}
