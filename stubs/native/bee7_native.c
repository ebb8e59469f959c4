/* Stand-in for the game engine's native code: PluginBee7's native callbacks print their calls to stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_aldelia_plugin_PluginBee7_nativeOnGiveReward(JNIEnv *env, jclass c, jstring appId,
        jint points, jint amount, jboolean isCapped, jlong campaignId, jboolean videoReward) {
    const char *app = appId ? (*env)->GetStringUTFChars(env, appId, NULL) : "null";
    fprintf(stderr, "nativeOnGiveReward(%s, %d, %d, %d, %lld, %d)\n", app, (int) points, (int) amount,
            isCapped, (long long) campaignId, videoReward);
    if (appId) (*env)->ReleaseStringUTFChars(env, appId, app);
}

JNIEXPORT void JNICALL Java_com_aldelia_plugin_PluginBee7_nativeOnAvailableChange(JNIEnv *env, jclass c, jboolean a) {
    fprintf(stderr, "nativeOnAvailableChange(%d)\n", a);
}

JNIEXPORT void JNICALL Java_com_aldelia_plugin_PluginBee7_nativeOnVisibleChange(JNIEnv *env, jclass c, jboolean v) {
    fprintf(stderr, "nativeOnVisibleChange(%d)\n", v);
}

JNIEXPORT void JNICALL Java_com_aldelia_plugin_PluginBee7_nativeOnGameWallWillClose(JNIEnv *env, jclass c) {
    fprintf(stderr, "nativeOnGameWallWillClose()\n");
}
