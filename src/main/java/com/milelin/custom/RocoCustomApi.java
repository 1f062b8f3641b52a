/*
 * Wraps device-control requests as broadcasts. Each action method builds an Intent with a fixed
 * action string, adding extras for GPIO and power schedules, and sends it through a Context, so
 * the effect depends on whatever receiver handles that action. Most calls use the constructor's
 * context, while the power-time methods use the one passed in. getDaysTotal packs a per-day 0/1
 * array into a bitmask.
 */
package com.milelin.custom;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

public class RocoCustomApi {
    private static final String ACTION_HIDESTATUSBAR = "com.milelin.hideStatusBar";
    private final String ACTION_SHOWSTATUSBAR = "com.milelin.showStatusBar";
    private static final String ACTION_HIDENAVIGATIONBAR = "com.milelin.hideNavigationBar";
    private static final String ACTION_SHOWNAVIGATIONBAR = "com.milelin.showNavigationBar";
    private static final String ACTION_REBOOT = "com.action.reboot";
    private static final String ACTION_GPIO_CONTROL = "com.gpio_control";
    private static final String ACTION_POWERON = "com.milelin.setPowerOn";
    private static final String ACTION_POWEROFF = "com.milelin.setPowerOff";
    /**
     * Context for every broadcast except SetPowerOnTime and SetPowerOffTime, which take their own.
     */
    private Context mContext;
    private ContentResolver cr;
    private String TAG = "RocoCustomApi";

    public RocoCustomApi(Context context) {
        this.mContext = context;
        /** 获取ContentResolver对象 */
        cr = mContext.getContentResolver();
    }

    /**
     * 系统重启
     */
    public void Reboot() {
        // Sends the reboot action with no extras.
        sendBroadcast(this.mContext, ACTION_REBOOT);
    }

    /**
     * 设置状态栏显示与隐藏
     *
     * @param statusBar
     */
    public void SetStatusBar(boolean statusBar) {
        // true broadcasts the show action and false the hide action; neither Intent carries
        // extras.
        if (statusBar) {
            Intent mIntent = new Intent();
            mIntent.setAction(ACTION_SHOWSTATUSBAR);
            this.mContext.sendBroadcast(mIntent);
        } else {
            Intent mIntent = new Intent();
            mIntent.setAction(ACTION_HIDESTATUSBAR);
            this.mContext.sendBroadcast(mIntent);
        }
    }


    /**
     * 设置导航栏的显示和隐藏
     *
     * @param navigationBar
     */
    public void SetNavigationBar(boolean navigationBar) {
        if (navigationBar) {
            Intent mIntent = new Intent();
            mIntent.setAction(ACTION_SHOWNAVIGATIONBAR);
            this.mContext.sendBroadcast(mIntent);
        } else {
            Intent mIntent = new Intent();
            mIntent.setAction(ACTION_HIDENAVIGATIONBAR);
            this.mContext.sendBroadcast(mIntent);
        }
    }

    /**
     * 设置GPIO口的状态
     *
     * @param gpio
     * @param gpioState
     */
    public void SetGPIOState(String gpio, String gpioState) {
        // Pin and state both travel as strings under the iot_gpio and iot_gpioState extras, with
        // no checks here.
        Intent mIntent = new Intent(ACTION_GPIO_CONTROL);
        mIntent.putExtra("iot_gpio", gpio);
        mIntent.putExtra("iot_gpioState", gpioState);
        this.mContext.sendBroadcast(mIntent);
    }

    /**
     * 设置开机时间
     *
     * @param hours   小时
     * @param minutes 分钟
     * @param result  星期几 一周的哪几天开启
     * @param checked 是否使能
     */
    public void SetPowerOnTime(int hours, int minutes, int[] result, boolean checked, Context context) {
        // The receiver reads the extras hours, minutes, enable and repeat; the day array is sent
        // as given, not packed by getDaysTotal.
        Intent mIntent = new Intent(ACTION_POWERON);
        mIntent.putExtra("hours", hours);
        mIntent.putExtra("minutes", minutes);
        mIntent.putExtra("enable", checked);
        mIntent.putExtra("repeat", result);
        context.sendBroadcast(mIntent);
    }

    /**
     * 设置关机时间
     *
     * @param hours   小时
     * @param minutes 分钟
     * @param result  星期几 一周的哪几天开启
     * @param checked 是否使能
     */
    public void SetPowerOffTime(int hours, int minutes, int[] result, boolean checked, Context context) {
        // Carries the same extras as SetPowerOnTime and differs only in the action.
        Intent mIntent = new Intent(ACTION_POWEROFF);
        mIntent.putExtra("hours", hours);
        mIntent.putExtra("minutes", minutes);
        mIntent.putExtra("enable", checked);
        mIntent.putExtra("repeat", result);
        context.sendBroadcast(mIntent);
    }

    /**
     * Bit i is set when days[i] equals 1 and cleared otherwise, so any other value counts as off;
     * for example {1,0,1} gives binary 101, which is 5.
     */
    public int getDaysTotal(int[] days) {
        int daysTotal = 0;
        for (int i = 0; i < days.length; i++) {
            if (days[i] == 1) {
                daysTotal |= 1 << i;
            } else {
                daysTotal &= ~(1 << i);
            }
        }
        return daysTotal;
    }

    /**
     * Reboot uses this helper; it sends an action-only broadcast through whichever context is
     * passed in.
     */
    public void sendBroadcast(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

}
