/*
 * Opens a QQ chat with the customer-service number the server returns; a reply without data shows
 * the server's message instead.
 */
package com.telrorix.two.onetq.bu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.net.FootBallServer;
import com.telrorix.two.onetq.net.netbean.Customer;

/**
 * Customer service.
 */
public class MUtil {
    /**
     * Asks the server for the customer contact and opens a QQ chat with its number.
     */
    public static void showQQCustomer(final Activity activity) {
        ZClient.getService(FootBallServer.class).getQQ().enqueue(new ZCallback<ZResponse<Customer>>() {
            @Override
            public void onSuccess(ZResponse<Customer> response) {
                // Checked before getQq, which would otherwise be called on null data.
                if (response.getData() == null) {
                    ToastUtil.toast(response.getMessage());
                    return;
                }
                // The number goes into QQ's mqqwpa chat link as uin; the link opens only if an
                // installed app handles that scheme.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + response.getData().getQq() + "&version=1";
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app can handle the link, so the user is told to install QQ first.
                    ToastUtil.toast("请先安装QQ");
                }
            }
        });
    }
}
