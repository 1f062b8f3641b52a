/* Stand-in for the pad's LED/GPIO driver library behind hhjni_ledclass (a device not had here):
   open gives a handle, and each call prints what it sets. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jint JNICALL Java_com_drateria_customer_1room_1pad_light_hhjni_1ledclass_open(JNIEnv *env, jclass cls) {
    fprintf(stderr, "hhjni_ledclass: open -> 1\n");
    return 1;
}

JNIEXPORT void JNICALL Java_com_drateria_customer_1room_1pad_light_hhjni_1ledclass_set_1ph10(JNIEnv *env, jclass cls, jint handle, jint onoff) {
    fprintf(stderr, "hhjni_ledclass: set_ph10 handle %d -> PH10 %s\n", handle, onoff ? "high" : "low");
}

JNIEXPORT void JNICALL Java_com_drateria_customer_1room_1pad_light_hhjni_1ledclass_set_1hdmi_1on(JNIEnv *env, jclass cls, jint onoff) {
    fprintf(stderr, "hhjni_ledclass: set_hdmi_on %d\n", onoff);
}

JNIEXPORT void JNICALL Java_com_drateria_customer_1room_1pad_light_hhjni_1ledclass_set_1hdmi_1off(JNIEnv *env, jclass cls, jint handle) {
    fprintf(stderr, "hhjni_ledclass: set_hdmi_off handle %d\n", handle);
}
