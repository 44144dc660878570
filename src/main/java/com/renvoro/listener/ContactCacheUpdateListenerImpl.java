/*
 * Contact cache update listener for the IM SDK that keeps the given context but does nothing when
 * the friend cache changes.
 */
package com.renvoro.listener;

import android.content.Context;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;

public class ContactCacheUpdateListenerImpl  implements IYWContactCacheUpdateListener {
	
	private Context context;
	
	public ContactCacheUpdateListenerImpl(Context rContext) {
		context=rContext;
	}

	@Override
	public void onFriendCacheUpdate(String currentUserid, String currentAppkey) {
	}

}
