/*
 * Customizes the IM conversation list by supplying its own title bar and turning conversation
 * search on.
 */
package com.renvoro.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.renvoro.BaichuanModule;
import com.garbenex.R;

public class ConversationListUICustom extends IMConversationListUI {
	public ConversationListUICustom(Pointcut pointcut) {
		super(pointcut);
	}
	@Override
	public View getCustomConversationListTitle(Fragment fragment,
			Context context, LayoutInflater inflater) {
		// Inflating against a detached RelativeLayout gives the root its layout params without
		// attaching it. The layout's root must be a BorderRelativeLayout for this cast to succeed.
		BorderRelativeLayout titleBar = (BorderRelativeLayout)inflater.inflate(R.layout.custom_conversation_title_bar, new RelativeLayout(context), false);
		// setMinimumHeight takes pixels, so 56 is raw pixels, not dp.
		titleBar.setMinimumHeight(56);
		
		//显示最近联系人
		TextView titleTextView = titleBar.findViewById(R.id.title_txt);
		BaichuanModule.getIMKit();
		titleTextView.setText("最近联系人");
		
		//显示返回按钮
		TextView backButton = titleBar.findViewById(R.id.left_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button finishes the activity hosting the conversation list fragment.
				fragment.getActivity().finish();
			}
		});
		backButton.setVisibility(View.VISIBLE);
		return titleBar;
	}
	
	@Override
	public boolean enableSearchConversations(Fragment fragment) {
		// Returning true turns on search in the conversation list.
		return true;
	}
}
