/*
 * Holds the package's messaging permission name as a string constant, nested under permission.
 */
package izm.yazilim.pedometer;

public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "izm.yazilim.pedometer.permission.C2D_MESSAGE";
    }
}
