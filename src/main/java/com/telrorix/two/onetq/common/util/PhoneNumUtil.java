package com.telrorix.two.onetq.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.net.MiServer;

/**
 * Reports the device's phone number to the server.
 */
public class PhoneNumUtil {
    /**
     * The number is read only when the phone-state permission is granted; nothing is sent when no
     * number can be read.
     */
    public static void sendPhoneNum(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String phone;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The number may be null or empty when the SIM does not store it.
            phone = tm.getLine1Number();
        } catch (SecurityException e) {
            // Newer systems also ask for the phone-numbers permission.
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The reply is ignored; a failure still shows a toast through ZCallback.
        ZClient.getService(MiServer.class).sendPhoneNum(phone).enqueue(new ZCallback<ZResponse>() {
            @Override
            public void onSuccess(ZResponse response) {
            }
        });
    }
}
