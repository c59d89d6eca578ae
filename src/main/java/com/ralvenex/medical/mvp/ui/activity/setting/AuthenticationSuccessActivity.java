/*
 * Shows the stored user's certification result: avatar, name, duties, unit, department and
 * formatted ID card number. A boolean extra decides whether the department row with its icon and
 * label is shown, and it is shown when the extra is absent. The back view is the only click
 * handled, and it closes the screen.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.UserUtils;

import me.common.utils.DataUtils;
import me.common.widget.CircleImageView;

/**
 * 认证成功
 */
public class AuthenticationSuccessActivity extends BaseSupportActivity {
    //头像
    CircleImageView ivIcon;
    //昵称
    TextView tvNickName;
    AppCompatTextView atvIcon;
    ImageView ivIconLy;
    TextView tvLy;
    TextView tvLyBg;
    TextView tvNextLyBg;
    AppCompatTextView tvLoginBtn;
    TextView tvTypeTitle;

    /**
     * From the auth_cation extra, true when absent; it only drives the three visibility calls in
     * initData.
     */
    private boolean isDoctor;
    private UserEntity userInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        isDoctor = getIntent().getBooleanExtra("auth_cation", true);
        ivIconLy.setVisibility(isDoctor ? View.VISIBLE : View.GONE);
        tvLy.setVisibility(isDoctor ? View.VISIBLE : View.GONE);
        tvNextLyBg.setVisibility(isDoctor ? View.VISIBLE : View.GONE);
        // Every label below comes from this one stored user record.
        userInfo = UserUtils.getInstance().getUserInfo();
        // The head image path is turned into a full URL by Api.getImgUrl and loaded with the
        // shared avatar options.
        GlideArms.with(this)
                .load(Api.getImgUrl(userInfo.getHeadImage()))
                .apply(RequestOptionsManager.getAvatarOptions())
                .into(ivIcon);
        tvNickName.setText(userInfo.getName());
        atvIcon.setText(userInfo.getDuties());
        tvLyBg.setText(userInfo.getSiName());
        tvNextLyBg.setText(userInfo.getDepartmentName());
        // The ID card number is shown after formatting by DataUtils.formatCard, with an ID prefix.
        tvLoginBtn.setText("ID：" + DataUtils.formatCard(userInfo.idCardNo));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_authentication_success;
    }

    /**
     * Only iv_back_white is bound to this method, and it finishes the activity.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_white) {
            finish();
        }
    }
}
