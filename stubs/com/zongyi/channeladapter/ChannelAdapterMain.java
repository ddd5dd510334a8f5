/*
 * Stand-in for the channel adapter library (a sign-in service, not rebuilt): the callback types its
 * adapters answer on.
 */
package com.zongyi.channeladapter;

public class ChannelAdapterMain {
    public interface LoginCallback {
        void onSuccess();

        void onFailure(String error);
    }
}
