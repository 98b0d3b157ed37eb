/*
 * Holds fixed strings for the app. MainActivity uses APPLICATION_ID to build its store page links.
 */
package com.beldatia.whatsappontablet.util;

/**
* Base Java class which contains the common application variables.
*
*/

public class Constants {

    /**
     * Must match the app's store listing id, or the rate links open the wrong page.
     */
    public static final String APPLICATION_ID =  "com.beldatia.whatsappontablet" ;
    /**
     * Kept as Base64 text; nothing in this class decodes it.
     */
    public static final String base64EncodedPublicKey   = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvoCYEUJu0KZZvGzt9lHEIuy66GEt9vxP2EpVC37slkAdgvHuLWaTxINO9/s01cznJxY8CR2UA/hTNJDpssxtmmTMtzroluUwZ/KJTr+qT3sUtIxx5Iu7TDyRfn4h/Ka6P50n8NY1GAvb4aq6qCTYKB63t2cDgLnFDF7s3F9tocLPUYY9Fx0JZ8HbG3/28QDz/xhrS2PVX+6lMYsNhgLGA4xB66TPAkI/YIGsjrB4gsnIkyV2e5rgYZVOBD5JHTA6SHtWGvDHDN4WLnMb1ffj7RVdcesNuj2vg52jPVk4BFjCU3puP6dYPscizzPJ6IvZruJV1DH4H9IH8f82cJvjMQIDAQAB";

    /**
     * Joined in order, this string and base64EncodedPublicKeyn give exactly
     * base64EncodedPublicKey.
     */
    private static final String base64EncodedPublicKey1 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvoCYEUJu0KZZvGzt9lHEIuy66GEt9vxP2EpVC37slkAdgvHuLWaTxINO9/s01cznJxY8CR2UA/hTNJDpssxtmmTMtzroluUwZ/KJTr+qT3sUtIxx5Iu7TDyRfn4h/Ka6P50n8NY1GAvb4aq6qCTYKB63t2cDgLnFDF7s3F9tocLPUYY9Fx0JZ8Hb";

    /**
     * Second part of that split; it starts where the first part ends.
     */
    private static final String base64EncodedPublicKeyn = "G3/28QDz/xhrS2PVX+6lMYsNhgLGA4xB66TPAkI/YIGsjrB4gsnIkyV2e5rgYZVOBD5JHTA6SHtWGvDHDN4WLnMb1ffj7RVdcesNuj2vg52jPVk4BFjCU3puP6dYPscizzPJ6IvZruJV1DH4H9IH8f82cJvjMQIDAQAB";

}
