/*
 * Shows a web page in an AgentWeb view. It reads a WebEntity from the intent's "entity" extra,
 * uses its title for the title bar, and loads its URL in the bound container.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.model.entity.WebEntity;

public class WebActivity extends BaseSupportActivity {

    LinearLayout webView;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The extra must be present and be a WebEntity; a missing extra is null here, and the next
        // line throws.
        WebEntity webEntity = (WebEntity) getIntent().getSerializableExtra("entity");
        getTitleView().setTitle(webEntity.title);
        // AgentWeb fills the whole container, which the view binding found under R.id.webView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        AgentWeb.with(this)//传入Activity
                .setAgentWebParent(webView, params)//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(webEntity.getUrl());
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
