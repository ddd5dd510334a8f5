/*
 * Stand-in for the Unity engine's player (a host program, not rebuilt): UnitySendMessage records
 * each message in messages as "<gameObject>.<method>(<argument>)" instead of passing it to a scene.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        messages.add(gameObject + "." + method + "(" + argument + ")");
    }
}
