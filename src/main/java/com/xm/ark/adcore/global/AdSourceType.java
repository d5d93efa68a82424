/*
 * Lists the ad types a loader can report; rewarded video is the only one.
 */
package com.xm.ark.adcore.global;

public enum AdSourceType {
    REWARD_VIDEO
}
