/*
 * Shows string maps as ListView rows. Each row holds the name under "Adi", the value under
 * "Kalori" followed by " kal.", and an icon chosen by that value. Rows are inflated fresh on every
 * call, with no recycling.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import izm.yazilim.pedometer.R;
import izm.yazilim.pedometer.SplashScreen;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapterOdullerim extends BaseAdapter{

    Context context;
    ArrayList<HashMap<String, String>> odullerim;
    private LayoutInflater inflater;

    public ListViewAdapterOdullerim(Context context, ArrayList<HashMap<String, String>> odullerim) {
        this.context = context;
        this.odullerim = odullerim;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return odullerim.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is not used, so every call inflates a new row.
        View satir = inflater.inflate(R.layout.satir_layout_odullerim, null);

        TextView txtAd = satir.findViewById(R.id.txtAd);
        TextView txtKalori = satir.findViewById(R.id.txtKalori);

        ImageView imgOdul = satir.findViewById(R.id.imgOdul);

        txtAd.setTypeface(SplashScreen.face);
        txtKalori.setTypeface(SplashScreen.face);

        txtAd.setText(odullerim.get(position).get("Adi"));
        txtKalori.setText(odullerim.get(position).get("Kalori") + " kal.");

        // medal below 200 calories, cup otherwise
        if(Integer.parseInt(odullerim.get(position).get("Kalori")) < 200){
            imgOdul.setImageResource(R.drawable.pedometremadalya);
        }
        else{
            imgOdul.setImageResource(R.drawable.pedometrekupa);
        }

        return satir;
    }
}
