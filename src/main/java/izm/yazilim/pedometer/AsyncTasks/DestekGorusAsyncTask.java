/*
 * Sends a free-text message to the same SOAP web service and reports the outcome with a Toast.
 * doInBackground passes the message as the "ileti" property of a GeriBildirim call and returns the
 * service's string reply. It returns null when the reply cannot be read and an empty string after
 * a transport or XML error. onPostExecute treats only the exact reply "Basarili" as success and
 * then opens Anasayfa.
 */
package izm.yazilim.pedometer.AsyncTasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import izm.yazilim.pedometer.Anasayfa;
import izm.yazilim.pedometer.SplashScreen;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class DestekGorusAsyncTask extends AsyncTask<Void, Object, String> {
    String icerik;
    private Context mContext;

    public DestekGorusAsyncTask(Context context, String icerik) {
        mContext = context;
        this.icerik = icerik;
    }


    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... args1) {
        String NAMESPACE = "http://pedometre.example/AdimSayarPedometre/";
        String METHOD_NAME = "GeriBildirim";
        String SOAP_ACTION = "http://pedometre.example/AdimSayarPedometre/GeriBildirim";

        final SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        // escape single quotes in the message
        request.addProperty("ileti", icerik.replace("'","\\'"));

        //Objeden bir soap oluşturuyoruz.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(SplashScreen.URL);
        transport.debug = true;

        try {
            transport.call(SOAP_ACTION, soapEnvelope);

            SoapPrimitive response = null;

            try{
                // A missing reply, or one that is not a primitive, ends up here and returns null,
                // which onPostExecute reports as a failure.
                response = (SoapPrimitive) soapEnvelope.getResponse();
            }
            catch (Exception e){

                return null;
            }

            return response.toString();

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        // Reached only after a transport or XML parse error; the empty string also fails the
        // success check.
        return "";
    }

    /**
     * After completing background task
     * Show the result to the user
     */

    @Override
    protected void onPostExecute(String response) {
        // With the constant first, a null response does not throw and falls through to the failure
        // toast.
        if("Basarili".equals(response)){
            Toast.makeText(mContext, "Başarılı", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mContext, Anasayfa.class);
            // CLEAR_TOP brings an existing Anasayfa to the front and finishes the activities above
            // it. NEW_TASK lets startActivity work when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        else{
            Toast.makeText(mContext, "Başarısız, tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
        }
    }
}
