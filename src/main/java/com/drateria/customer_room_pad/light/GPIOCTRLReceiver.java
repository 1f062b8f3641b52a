/*
 * Broadcast receiver that drives a native output from two custom intent actions: the gpio1_up
 * action calls set_ph10 with 1 and gpio1_down calls it with 0, each only when open() returned a
 * positive handle.
 */
package com.drateria.customer_room_pad.light;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GPIOCTRLReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // open() runs on every broadcast, before the action is checked, so unrelated actions still
        // call it.
        int handle=hhjni_ledclass.open();

        if (intent.getAction().equals("android.intent.action.yf_gpio1_up")){
            if(handle>0){
                hhjni_ledclass.set_ph10(handle, 1);//高电平
                Log.e("HH","================android.intent.action.yf_gpio1_up=");
            }
        }else if(intent.getAction().equals("android.intent.action.yf_gpio1_down")){
            if(handle>0){
                hhjni_ledclass.set_ph10(handle, 0);//低电平
                Log.e("HH","================android.intent.action.yf_gpio1_down=");
            }
        }
    }
}
