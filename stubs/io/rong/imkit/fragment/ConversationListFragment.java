/*
 * Stand-in for RongCloud IMKit (io.rong.imkit): the conversation list. It lists the private conversations the
 * in-memory RongIMClient holds, each with its user's name and unread count, and opens a tapped one through
 * RongIM.startPrivateChat.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private LinearLayout rows;
    private final Runnable onChange = this::showConversations;

    /** The list's uri, rong://<package>/conversationlist?private=false; the stand-in lists private chats. */
    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeListener(onChange);
        RongUserInfoManager.getInstance().addListener(onChange);
        showConversations();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeListener(onChange);
        RongUserInfoManager.getInstance().removeListener(onChange);
        super.onPause();
    }

    private void showConversations() {
        if (getView() == null) {
            return;
        }
        rows.removeAllViews();
        Context context = rows.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (String targetId : RongIMClient.getInstance().getTargetIds(Conversation.ConversationType.PRIVATE)) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
            String title = user != null ? user.getName() : targetId;
            int unread = RongIMClient.getInstance().getUnreadCount(targetId);
            TextView row = new TextView(context);
            row.setPadding(pad, pad, pad, pad);
            row.setText(unread > 0 ? title + " (" + unread + ")" : title);
            row.setOnClickListener(v -> RongIM.getInstance().startPrivateChat(v.getContext(), targetId, title));
            rows.addView(row);
        }
    }
}
