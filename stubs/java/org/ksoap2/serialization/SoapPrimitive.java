package org.ksoap2.serialization;

/**
 * Small working replacement for part of the ksoap2 SOAP client, which no registry serves: a
 * method's result as the text of its element.
 */
public class SoapPrimitive {
    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
