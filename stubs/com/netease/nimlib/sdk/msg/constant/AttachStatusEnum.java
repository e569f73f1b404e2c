/*
 * Stand-in (stubs/) for the IM cloud's attachment transfer states.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
