/*
 * Shows string maps as ListView rows with three texts each: the value of "YuruyusTarihi" as given,
 * and the values of "YuruyusYakilanKalori" and "YuruyusAdimSayisi", each after a label taken from
 * string resources. All three use SplashScreen.faceBold. Row views are recycled through a
 * ViewHolderIstatistiklerim stored in the view's tag.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import izm.yazilim.pedometer.R;
import izm.yazilim.pedometer.SplashScreen;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapterIstatistiklerim extends BaseAdapter {
    /**
     * Values are shown exactly as stored in the maps, with no number formatting.
     */
    ArrayList<HashMap<String, String>> istatistiklerim;
    Context context;
    ViewHolderIstatistiklerim holder;


    public ListViewAdapterIstatistiklerim(Context context, ArrayList<HashMap<String, String>> istatistiklerim) {
        this.istatistiklerim = istatistiklerim;
        this.context = context;
    }


    @Override
    public int getCount() {
        return istatistiklerim.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only newly inflated rows look up their views and set fonts; recycled rows reuse the
        // holder from the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.satir_layout_istatistiklerim, null);

            holder = new ViewHolderIstatistiklerim();

            holder.txtYuruyusTarihi = convertView.findViewById(R.id.txtYuruyusTarihi);
            holder.txtYuruyusYakilanKalori = convertView.findViewById(R.id.txtYuruyusYakilanKalori);
            holder.txtYuruyusAdimSayisi = convertView.findViewById(R.id.txtYuruyusAdimSayisi);

            holder.txtYuruyusTarihi.setTypeface(SplashScreen.faceBold);
            holder.txtYuruyusYakilanKalori.setTypeface(SplashScreen.faceBold);
            holder.txtYuruyusAdimSayisi.setTypeface(SplashScreen.faceBold);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolderIstatistiklerim) convertView.getTag();
        }

        holder.txtYuruyusTarihi.setText(istatistiklerim.get(position).get("YuruyusTarihi"));
        // The label resource is joined directly to the value. For example, label "X" and value
        // "350" give "X350", so any separator must be part of the resource text, and a null value
        // shows as "null".
        holder.txtYuruyusYakilanKalori.setText(context.getResources().getString(R.string.yakilanKalori) + istatistiklerim.get(position).get("YuruyusYakilanKalori"));
        holder.txtYuruyusAdimSayisi.setText(context.getResources().getString(R.string.adimSayisi) + istatistiklerim.get(position).get("YuruyusAdimSayisi"));


        return convertView;
    }
}
