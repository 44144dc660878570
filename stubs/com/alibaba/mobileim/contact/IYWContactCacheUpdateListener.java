// Stand-in for the Baichuan IM SDK's contact cache listener.
package com.alibaba.mobileim.contact;

public interface IYWContactCacheUpdateListener {
    void onFriendCacheUpdate(String currentUserid, String currentAppkey);
}
