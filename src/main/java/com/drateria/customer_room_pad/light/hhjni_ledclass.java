/*
 * Declares native calls backed by the hhjni_ledclass library, which is loaded at class
 * initialization; set_ph10 and set_hdmi_off take open()'s handle.
 */
package com.drateria.customer_room_pad.light;

public class hhjni_ledclass {
    static{
        System.loadLibrary("hhjni_ledclass");
    }
	public static native int open();
	public static native void set_ph10(int handle, int onoff);
    public static native void set_hdmi_on(int onoff);
    public static native void set_hdmi_off(int handle);
}
