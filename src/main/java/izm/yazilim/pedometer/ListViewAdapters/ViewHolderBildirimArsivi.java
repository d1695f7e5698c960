/*
 * Caches the two text views of a ListViewAdapterBildirimArsivi row between binds.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.widget.TextView;

class ViewHolderBildirimArsivi
{
    TextView txtBildirimIcerik;
    TextView txtBildirimTarih;
}
