// Stand-in for the NetEase IM SDK (com.netease.nimlib): keeps the observers of incoming system messages.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserverImpl implements SystemMessageObserver {
    public final Observers<SystemMessage> receiveSystemMsg = new Observers<>();

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        receiveSystemMsg.register(observer, register);
    }
}
