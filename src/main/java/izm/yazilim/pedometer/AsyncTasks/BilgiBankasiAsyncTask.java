/*
 * Loads a list of entries from a SOAP web service on a background thread and shows them in a
 * ListView. onPreExecute shows a spinner dialog that the user cannot dismiss. doInBackground calls
 * the service at SplashScreen.URL, parses the returned string as a JSON array and builds
 * ClassBilgiBankasi objects into the bilgiBankasis field. onPostExecute closes the dialog and, if
 * that field is non-null, binds it through ListViewAdapterBilgiBankasi and makes the list visible.
 * The field, not the result parameter, carries the data from the background step to the UI step.
 */
package izm.yazilim.pedometer.AsyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import izm.yazilim.pedometer.Classes.ClassBilgiBankasi;
import izm.yazilim.pedometer.ListViewAdapters.ListViewAdapterBilgiBankasi;
import izm.yazilim.pedometer.R;
import izm.yazilim.pedometer.SplashScreen;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class BilgiBankasiAsyncTask extends AsyncTask<Void, Object, ArrayList> {
    private Context mContext;
    ClassBilgiBankasi bilgiBankasi;
    /**
     * Null until a response is parsed, and set back to null on a transport, XML or JSON error;
     * onPostExecute reads null as "show nothing".
     */
    ArrayList<ClassBilgiBankasi> bilgiBankasis;
    ListViewAdapterBilgiBankasi adapterBilgiBankasi;

    ProgressDialog pDialog;
    ListView lvBilgiBankasi;

    public BilgiBankasiAsyncTask(Context context, ListView lvBilgiBankasi) {
        mContext = context;
        this.lvBilgiBankasi = lvBilgiBankasi;
        bilgiBankasis = null;
    }


    /**
     * Before starting background thread
     * Show Progress Bar Dialog
     */

    @Override
    protected void onPreExecute() {
        // Built on the UI thread before the work starts; with setCancelable(false) it stays up
        // until onPostExecute dismisses it.
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage(mContext.getResources().getString(R.string.yukleniyor));
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected ArrayList doInBackground(Void... args1) {
        String NAMESPACE = "http://pedometre.example/AdimSayarPedometre/";
        String METHOD_NAME = "BilgiBankasi";
        String SOAP_ACTION = "http://pedometre.example/AdimSayarPedometre/BilgiBankasi";

        final SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        //Objeden bir soap oluşturuyoruz.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        // Makes ksoap2 encode the request in the form that .NET web services expect.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(SplashScreen.URL);
        transport.debug = true;

        try {
            transport.call(SOAP_ACTION, soapEnvelope);

            SoapPrimitive response = null;

            try{
                // The reply must be a single primitive string holding JSON. If it is absent or of
                // another type, the task returns null, bilgiBankasis stays null and no list is
                // shown.
                response = (SoapPrimitive) soapEnvelope.getResponse();
            }
            catch (Exception e){

                return null;
            }

            String sonuc_net= response.toString();
            // An empty JSON array gives an empty list, which still reaches the adapter and makes
            // the ListView visible with no rows.
            JSONArray result = new JSONArray(sonuc_net);

            int length = result.length();
            bilgiBankasis = new ArrayList<>(length);
            for(int i = 0; i < length; i++){
                bilgiBankasi = new ClassBilgiBankasi();
                JSONObject bilgiBankasiJsonObj = result.getJSONObject(i);
                // getString throws JSONException when a key is missing, so one bad entry ends the
                // whole parse in the catch below instead of skipping that entry.
                bilgiBankasi.setBilgiBaslik(bilgiBankasiJsonObj.getString("bilgiBaslik"));
                String bilgiKisaAciklama = bilgiBankasiJsonObj.getString("bilgiKisaAciklama");
                // strip escape backslashes from the short description
                bilgiKisaAciklama = bilgiKisaAciklama.replace("\\","");
                bilgiBankasi.setBilgiKisaAciklama(bilgiKisaAciklama);
                bilgiBankasi.setBilgiTamAciklama(bilgiBankasiJsonObj.getString("bilgiTamAciklama"));
                bilgiBankasis.add(bilgiBankasi);
            }

        } catch (XmlPullParserException | IOException | JSONException e) {
            e.printStackTrace();
            // Drops any partly built list, so a failure shows nothing rather than a truncated
            // list.
            bilgiBankasis = null;
        }

        return bilgiBankasis;
    }

    /**
     * After completing background task
     * Dismiss the progress dialog
     */

    @Override
    protected void onPostExecute(ArrayList response) {
        if(pDialog != null){
            pDialog.dismiss();
        }
        // Holds the same list reference that doInBackground returned.
        if(bilgiBankasis != null){
            lvBilgiBankasi.setVisibility(View.VISIBLE);
            adapterBilgiBankasi = new ListViewAdapterBilgiBankasi(mContext, bilgiBankasis);
            lvBilgiBankasi.setAdapter(adapterBilgiBankasi);
        }
    }
}
