// Stand-in for the Baichuan IM SDK's contact service.
package com.alibaba.mobileim.contact;

public interface IYWContactService {
    void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener);
}
