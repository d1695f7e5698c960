/*
 * Builds the side menu rows from the strings in SplashScreen.menu and maps each row position to an
 * action. Positions 0 to 4, 6 and 7 open an activity with CLEAR_TOP and NEW_TASK. Position 5 only
 * shows a toast. Position 8 opens a share chooser with a message in the current language that
 * includes store links built from the package name. The actions depend on the order of
 * SplashScreen.menu, so the list and these branches must change together.
 */
package izm.yazilim.pedometer.ListViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import izm.yazilim.pedometer.BildirimArsivi;
import izm.yazilim.pedometer.BilgiBankasi;
import izm.yazilim.pedometer.DestekGorus;
import izm.yazilim.pedometer.Hakkimizda;
import izm.yazilim.pedometer.Istatistiklerim;
import izm.yazilim.pedometer.Odullerim;
import izm.yazilim.pedometer.Profilim;
import izm.yazilim.pedometer.R;
import izm.yazilim.pedometer.SplashScreen;

public class ListViewAdapterMenu extends BaseAdapter{

    Context context;
    /**
     * Fetched once in the constructor and reused for every row.
     */
    private LayoutInflater inflater;

    public ListViewAdapterMenu(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The row count follows SplashScreen.menu. A row past position 8 would show its text but
        // would do nothing when tapped.
        return SplashScreen.menu.size();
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
        // The recycled view argument is not used, so every call inflates a new row and sets a new
        // listener.
        View satir = inflater.inflate(R.layout.satir_layout_menu, null);

        TextView txtMenu = satir.findViewById(R.id.txtMenu);
        txtMenu.setTypeface(SplashScreen.face);

        txtMenu.setText(SplashScreen.menu.get(position));
        satir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is final and captured by the listener, so each row keeps the index it
                // was built for.
                if(position==0){
                    Intent intent = new Intent(context, Profilim.class);
                    // CLEAR_TOP brings an existing instance of the target to the front and
                    // finishes the activities above it. NEW_TASK lets startActivity work from a
                    // context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
                else if(position==1){
                    Intent intent = new Intent(context, Istatistiklerim.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if(position==2){
                    Intent intent = new Intent(context, Odullerim.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if(position==3){
                    Intent intent = new Intent(context, BildirimArsivi.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if(position==4){
                    Intent intent = new Intent(context, BilgiBankasi.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

                else if(position==5){
                    // This entry opens no screen; the toast is its only action.
                    Toast.makeText(context,"Çok yakında..",Toast.LENGTH_SHORT).show();
                }
                else if(position==6){
                    Intent intent = new Intent(context, DestekGorus.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if(position==7){
                    Intent intent = new Intent(context, Hakkimizda.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if(position==8){
                    // share the store links of the app
                    Intent sendIntent = new Intent();
                    String msg ;
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The package name fills in the store link and the subject, so both follow the
                    // id of the installed app.
                    String appId = context.getPackageName();
                    // The message follows SplashScreen.dil. Any value other than exactly "Türkçe"
                    // gets the English text and chooser title.
                    if (SplashScreen.dil.equals("Türkçe")) {
                        msg = "Sen de her gün attığın adımları saysana!\n\n" + "https://play.google.com/store/apps/details?id=" + appId + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/idAPP_STORE_ID?mt=8";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, appId);
                        // createChooser always shows the app picker instead of using a remembered
                        // default app.
                        context.startActivity(Intent.createChooser(sendIntent, "Şununla Paylaş"));
                    }
                    else {
                        msg = "You also take the steps you take every day!\n\n" + "https://play.google.com/store/apps/details?id=" + appId + "\n\n" + "https://itunes.apple.com/us/app/ad%C4%B1m-sayar-pedometre/idAPP_STORE_ID?mt=8";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, appId);
                        context.startActivity(Intent.createChooser(sendIntent, "Share via"));

                    }
                }
            }
        });
        return satir;
    }
}
