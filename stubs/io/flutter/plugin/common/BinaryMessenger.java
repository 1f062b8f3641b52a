// Stand-in for the Flutter engine's BinaryMessenger: calls pass as objects, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Hands a call from the Dart side to the handler of the channel; the reply goes to reply. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
