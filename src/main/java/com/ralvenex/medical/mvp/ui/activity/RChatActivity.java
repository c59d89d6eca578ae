/*
 * Hosts a RongCloud ConversationFragment for one chat. initData takes the title and target id from
 * query parameters of the intent's data URI. It sets the title and asks DataManager to refresh
 * that user's IM info. Back presses go to the fragment first; the activity finishes when the
 * fragment does not handle them.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.DataManager;

import io.rong.imkit.fragment.ConversationFragment;

import me.common.widget.AndroidBug5497Workaround;

public class RChatActivity extends BaseSupportActivity {


    @Override
    protected View getFitWindowView() {
        // The keyboard resize workaround is attached to the content view whenever the base class
        // asks for the fit-window view, before the base result is returned.
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        return super.getFitWindowView();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getData must be non-null; an intent without a data URI throws here. A missing or empty
        // parameter is simply skipped.
        String title = getIntent().getData().getQueryParameter("title");
        if (!TextUtils.isEmpty(title)) {
            getTitleView().setTitle(title);
        }

        String targetId = getIntent().getData().getQueryParameter("targetId");
        if (!TextUtils.isEmpty(targetId)) {
            // Refreshes the stored IM profile for the chat partner, if a target id is present.
            DataManager.get().refreshIMUserInfo(targetId);
        }

    }


    @Override
    public void onBackPressedSupport() {
        ConversationFragment conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        // Default back handling is used when the fragment is absent. When its onBackPressed
        // returns false, the activity just finishes.
        if (conversationFragment == null) {
            super.onBackPressedSupport();
        } else if (!conversationFragment.onBackPressed()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only passes the event to the base class; no key is handled here.
        return super.onKeyDown(keyCode, event);
    }
}
