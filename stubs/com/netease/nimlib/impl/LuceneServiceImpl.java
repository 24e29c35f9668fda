// Stand-in for the NetEase IM SDK (com.netease.nimlib): case-sensitive text search over the logged-in account's messages in the IM cloud (ImCloud).
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

public class LuceneServiceImpl implements LuceneService {
    @Override
    public InvocationFuture<List<MsgIndexRecord>> searchAllSession(String query, int limit) {
        return NimFuture.of(200, ImCloud.search(AuthServiceImpl.account, query, null, limit));
    }

    @Override
    public InvocationFuture<List<MsgIndexRecord>> searchSession(String query, SessionTypeEnum sessionType, String sessionId) {
        return NimFuture.of(200, ImCloud.search(AuthServiceImpl.account, query, ImCloud.key(sessionId, sessionType), 0));
    }
}
