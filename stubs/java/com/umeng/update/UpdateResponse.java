/*
 * Stand-in for the Umeng update SDK's reply: the update server can't be had here, so no reply
 * ever names a new version.
 */
package com.umeng.update;

/**
 * Empty here, unlike Umeng's class, which carries fields such as hasUpdate and version.
 */
public class UpdateResponse {
}
