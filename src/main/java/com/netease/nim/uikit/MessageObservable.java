/*
 * Keeps a list of message-receipt listeners and calls them on the main thread. Register,
 * unregister and notify can be called from any thread under the instance lock; notifyObservers
 * posts a task that copies the list and calls each listener.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class MessageObservable {

    /**
     * Guarded by this instance's lock. Nothing blocks duplicates, so a listener added twice is
     * called twice, and one unregister removes one entry.
     */
    private List<MessageObserver> observers = new ArrayList<>();

    private Handler uiHandler;
    
    public interface MessageObserver {
        /**
         * 消息回执
         */
        void observeMessageReceipt();
    }

    public MessageObservable(Context context) {
        // Binding the Handler to the main looper makes every callback run on the UI thread.
        uiHandler = new Handler(context.getMainLooper());
    }
    
    /**
     * Returns at once; listeners run later, when the main looper reaches the posted task.
     */
    public synchronized void notifyObservers() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Iterates a copy taken under the lock, so registering or unregistering
                // during delivery does not affect this loop.
                List<MessageObserver> snapshot;
                synchronized (MessageObservable.this) {
                    snapshot = new ArrayList<>(observers);
                }
                for (MessageObserver observer : snapshot) {
                    observer.observeMessageReceipt();
                }
            }
        });
    }

    public synchronized void registerObserver(MessageObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(MessageObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }
}
