/*
 * Four point-type constants with no fields or methods of their own.
 */
package com.nornevel.watchlive.json;

public enum PointType {
    POINT_FOLLOW_HOMEPAGE,
    POINT_BREAKING_NEWS,
    POINT_FOLLOW_BRAND_LISTING,
    POINT_BRAND_PAGE,
}
