/*
 * Stand-in (stubs/) for the IM cloud's message events: observers can be registered and are called
 * by deliverCustomNotification, as the cloud would push a notification.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    private final List<Observer<CustomNotification>> customObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) {
            if (!customObservers.contains(observer)) {
                customObservers.add(observer);
            }
        } else {
            customObservers.remove(observer);
        }
    }

    /**
     * The SDK's observer interface has no such method, since notifications come from the cloud
     * there; here each registered observer runs at once on the calling thread.
     */
    public void deliverCustomNotification(CustomNotification notification) {
        for (Observer<CustomNotification> observer : new ArrayList<>(customObservers)) {
            observer.onEvent(notification);
        }
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        if (register) {
            if (!statusObservers.contains(observer)) {
                statusObservers.add(observer);
            }
        } else {
            statusObservers.remove(observer);
        }
    }

    /** 消息状态（如附件下载）有变化 */
    public void deliverMsgStatus(IMMessage message) {
        for (Observer<IMMessage> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(message);
        }
    }
}
