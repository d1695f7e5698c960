package org.ksoap2;

/**
 * Small working replacement for part of the ksoap2 SOAP client, which no registry serves: the SOAP
 * version that the app asks for and the namespace of its envelope.
 */
public class SoapEnvelope {
    public static final int VER12 = 120;
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
}
