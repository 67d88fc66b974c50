/*
 * Lists the kinds that Notification.getNotificationType maps type text onto.
 */
package com.nornevel.watchlive.data.entity;

public enum NotificationType {
    BREAKING_NEWS,
    PLAY,
    REWARD,
    LEARN,
    USER_VALIDATION
}
