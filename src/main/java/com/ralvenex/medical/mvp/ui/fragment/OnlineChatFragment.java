package com.ralvenex.medical.mvp.ui.fragment;

import android.net.Uri;
import android.os.Bundle;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 在线咨询: the IM conversation list of the doctor's private chats. Tapping one opens it through
 * RongIM, which starts RChatActivity.
 */
public class OnlineChatFragment extends BaseSupportFragment {

    public static OnlineChatFragment newInstance() {
        Bundle args = new Bundle();
        OnlineChatFragment fragment = new OnlineChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_online_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A restored list fragment comes back with this one, so it is added only once.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_list) != null) return;
        ConversationListFragment listFragment = new ConversationListFragment();
        // Private conversations, not aggregated ("false").
        listFragment.setUri(Uri.parse("rong://" + _mActivity.getPackageName()).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter("private", "false")
                .build());
        getChildFragmentManager().beginTransaction().add(R.id.fl_conversation_list, listFragment).commit();
    }
}
