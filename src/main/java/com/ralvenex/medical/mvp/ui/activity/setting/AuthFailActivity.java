package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.utils.RouterUtils;

/**
 * 认证失败: shows the audit reason of the "entity" extra (RouterUtils.startAuthDetailActivity) and
 * lets the user certify again for the same role.
 */
public class AuthFailActivity extends BaseSupportActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_auth_fail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both callers always pass an entity; remark is the server's auditReason and may be null.
        VerifyEntity entity = (VerifyEntity) getIntent().getSerializableExtra("entity");
        ((TextView) findViewById(R.id.tv_fail_reason)).setText(entity.remark);
        findViewById(R.id.tv_auth_again).setOnClickListener(v -> {
            // roleType is the role the user applied for (1 doctor, 2 nurse, 3 expert).
            RouterUtils.startIdentityAuthenticationActivity(entity.roleType);
            finish();
        });
    }
}
