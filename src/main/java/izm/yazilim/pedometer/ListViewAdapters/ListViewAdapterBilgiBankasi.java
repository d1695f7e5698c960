/*
 * Shows ClassBilgiBankasi entries as ListView rows, each with its title and short description in
 * SplashScreen.faceBold. Row views are recycled through a ViewHolderBilgiBankasi kept in the
 * view's tag. Tapping a row opens BilgiBankasiDetay with the entry's title and full description as
 * the extras "bilgiBaslik" and "bilgiTamAciklama". The detail screen receives the full text only
 * through that intent.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import izm.yazilim.pedometer.BilgiBankasiDetay;
import izm.yazilim.pedometer.Classes.ClassBilgiBankasi;
import izm.yazilim.pedometer.R;
import izm.yazilim.pedometer.SplashScreen;

import java.util.ArrayList;

public class ListViewAdapterBilgiBankasi extends BaseAdapter {
    ArrayList<ClassBilgiBankasi> bilgiBankasis;
    Context context;
    ViewHolderBilgiBankasi holder;


    public ListViewAdapterBilgiBankasi(Context context, ArrayList<ClassBilgiBankasi> bilgiBankasis) {
        this.bilgiBankasis = bilgiBankasis;
        this.context = context;
    }


    @Override
    public int getCount() {
        return bilgiBankasis.size();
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

        // The row is inflated and its views looked up only when there is no recycled view; a
        // recycled row takes its holder from the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.satir_layout_bilgibankasi, null);

            holder = new ViewHolderBilgiBankasi();

            holder.txtBilgiBaslik = convertView.findViewById(R.id.txtBilgiBaslik);
            holder.txtBilgiKisaAciklama = convertView.findViewById(R.id.txtBilgiKisaAciklama);

            holder.txtBilgiBaslik.setTypeface(SplashScreen.faceBold);
            holder.txtBilgiKisaAciklama.setTypeface(SplashScreen.faceBold);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolderBilgiBankasi) convertView.getTag();
        }

        holder.txtBilgiBaslik.setText(bilgiBankasis.get(position).getBilgiBaslik());
        holder.txtBilgiKisaAciklama.setText(bilgiBankasis.get(position).getBilgiKisaAciklama());
        // A new listener is set on every bind because a recycled row view can now show a different
        // position. The listener captures the current position, so a tap opens the entry the row
        // is showing.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context, BilgiBankasiDetay.class);
                myIntent.putExtra("bilgiBaslik",bilgiBankasis.get(position).getBilgiBaslik());
                myIntent.putExtra("bilgiTamAciklama",bilgiBankasis.get(position).getBilgiTamAciklama());
                context.startActivity(myIntent);
            }
        });


        return convertView;
    }
}
