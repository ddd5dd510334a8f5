/*
 * Runs once the binding has been idle for the reconnect delay: drops it and binds again silently,
 * so the next call finds a fresh binding.
 */
package com.xiaomi.gamecenter.sdk;

public class ReconnectTask implements Runnable {
    private final SDKConnection connection;

    ReconnectTask(SDKConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.disconnect();
        connection.connect(true);
    }
}
