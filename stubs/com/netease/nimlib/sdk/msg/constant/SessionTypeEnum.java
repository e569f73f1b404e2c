/*
 * Stand-in (stubs/) for the IM cloud's session types.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
