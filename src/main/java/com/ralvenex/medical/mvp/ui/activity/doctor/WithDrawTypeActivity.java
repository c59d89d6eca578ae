/*
 * Lets the user pick Alipay as the withdrawal method, based on fresh user info. With no account
 * bound, tapping the row starts BindAlipayActivity for a result, and an OK result reloads the user
 * info so the row switches to the bound state. With an account bound, the row shows it and opens
 * WithDrawActivity2 with that account, closing this screen.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.widget.SuperTextView;

public class WithDrawTypeActivity extends BaseSupportActivity {
    SuperTextView stvAlipay;

    @Override
    protected void requestData() {
        DataManager.get().refreshUserInfo(entity -> {
            renderBindInfo(entity);
        });
    }

    private void renderBindInfo(UserEntity entity) {
        if (TextUtils.isEmpty(entity.alipayAccount)) {
            // Each render replaces the previous click listener, so the row's action follows the
            // latest user info.
            stvAlipay.setOnClickListener(view -> {
                startActivityForResult(new Intent(this, BindAlipayActivity.class), 100);
            });
        }else{
            stvAlipay.setRightString(entity.alipayAccount);
            stvAlipay.setOnClickListener(view -> {
                ArmsUtils.startActivity(new Intent(this, WithDrawActivity2.class).putExtra("entity",entity.alipayAccount));
                finish();
            });
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result triggers the reload.
        if (resultCode == Activity.RESULT_OK) {
            requestData();
        }
    }
}
