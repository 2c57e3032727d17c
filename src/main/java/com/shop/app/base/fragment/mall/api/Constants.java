/*
 * Strings for an AES cipher: key, IV, CBC transformation with PKCS5 padding, and algorithm name.
 */
package com.shop.app.base.fragment.mall.api;

public class Constants {
    public final static String KEY  ="YOUR_AES_KEY_16B";

    public final static String IV  ="625202f9149e0611";

    public final static String CBC  ="AES/CBC/PKCS5Padding";

    public final static String AES  ="AES";

}
