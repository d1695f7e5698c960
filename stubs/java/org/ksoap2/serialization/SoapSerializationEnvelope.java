package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Small working replacement for part of the ksoap2 SOAP client, which no registry serves: writes
 * the SOAP 1.2 request for the method and reads the reply, its result or its fault.
 */
public class SoapSerializationEnvelope {
    private static final String ENV = SoapEnvelope.ENV2003;

    /** With dotNet the properties are written in the method's namespace, else in none. */
    public boolean dotNet;
    private SoapObject bodyOut;
    private String result;
    private String fault;

    /** Only SOAP 1.2 (SoapEnvelope.VER12) is spoken. */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The text of the first element in the method's response; a SOAP fault throws. */
    public Object getResponse() throws IOException {
        if (fault != null) {
            throw new IOException("SOAP fault: " + fault);
        }
        return result == null ? null : new SoapPrimitive(result);
    }

    public boolean hasFault() {
        return fault != null;
    }

    public byte[] write() throws IOException {
        XmlSerializer xml = Xml.newSerializer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        xml.setOutput(out, "UTF-8");
        xml.startDocument("UTF-8", null);
        xml.setPrefix("soap", ENV);
        xml.setPrefix(dotNet ? "" : "n0", bodyOut.namespace);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Body");
        xml.startTag(bodyOut.namespace, bodyOut.name);
        String propertyNamespace = dotNet ? bodyOut.namespace : "";
        for (Map.Entry<String, Object> property : bodyOut.properties.entrySet()) {
            xml.startTag(propertyNamespace, property.getKey());
            xml.text(String.valueOf(property.getValue()));
            xml.endTag(propertyNamespace, property.getKey());
        }
        xml.endTag(bodyOut.namespace, bodyOut.name);
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
        xml.endDocument();
        return out.toByteArray();
    }

    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser xp = Xml.newPullParser();
        xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        xp.setInput(in, null);
        xp.nextTag();
        xp.require(XmlPullParser.START_TAG, ENV, "Envelope");
        xp.nextTag();
        xp.require(XmlPullParser.START_TAG, ENV, "Body");
        if (xp.nextTag() != XmlPullParser.START_TAG) {
            return;
        }
        if (ENV.equals(xp.getNamespace()) && "Fault".equals(xp.getName())) {
            fault = "";
            while (xp.next() != XmlPullParser.END_TAG || !"Fault".equals(xp.getName())) {
                if (xp.getEventType() == XmlPullParser.START_TAG && "Text".equals(xp.getName())) {
                    fault = xp.nextText();
                }
            }
        } else if (xp.nextTag() == XmlPullParser.START_TAG) {
            result = xp.nextText();
        }
    }
}
