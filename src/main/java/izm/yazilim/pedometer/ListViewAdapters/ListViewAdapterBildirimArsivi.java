/*
 * Binds a list of string maps to ListView rows, one map per row. Each row shows the value under
 * "BildirimIcerik", rendered as HTML, and the value under "BildirimTarihi" as plain text, both in
 * SplashScreen.faceBold. Row views are recycled through a ViewHolderBildirimArsivi stored as the
 * view's tag.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import izm.yazilim.pedometer.R;
import izm.yazilim.pedometer.SplashScreen;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapterBildirimArsivi extends BaseAdapter {
    /**
     * Each map is read by the keys "BildirimIcerik" and "BildirimTarihi"; a missing key gives
     * null.
     */
    ArrayList<HashMap<String, String>> bildirimArsivis;
    Context context;
    ViewHolderBildirimArsivi holder;


    public ListViewAdapterBildirimArsivi(Context context, ArrayList<HashMap<String, String>> bildirimArsivis) {
        this.bildirimArsivis = bildirimArsivis;
        this.context = context;
    }


    @Override
    public int getCount() {
        return bildirimArsivis.size();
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

        // A row is inflated, and its views looked up and given fonts, only when Android passes no
        // recycled view. A recycled row reuses the holder from its tag, so findViewById runs once
        // per row view.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.satir_layout_bildirimler, null);

            holder = new ViewHolderBildirimArsivi();

            holder.txtBildirimIcerik = convertView.findViewById(R.id.txtBildirimIcerik);
            holder.txtBildirimTarih = convertView.findViewById(R.id.txtBildirimTarih);

            holder.txtBildirimIcerik.setTypeface(SplashScreen.faceBold);
            holder.txtBildirimTarih.setTypeface(SplashScreen.faceBold);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolderBildirimArsivi) convertView.getTag();
        }

        // Html.fromHtml turns markup in the content into styled text, so tags are rendered instead
        // of being shown as typed.
        holder.txtBildirimIcerik.setText(Html.fromHtml(bildirimArsivis.get(position).get("BildirimIcerik")));
        holder.txtBildirimTarih.setText(bildirimArsivis.get(position).get("BildirimTarihi"));


        return convertView;
    }
}
