// Stand-in for Pushy's device credentials (me.pushy:sdk), which can't be had here.
package me.pushy.sdk.model;

public class PushyDeviceCredentials {
    public String token;

    public PushyDeviceCredentials(String token) {
        this.token = token;
    }
}
