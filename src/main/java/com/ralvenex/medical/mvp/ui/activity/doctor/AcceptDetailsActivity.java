/*
 * Screen that only inflates the activity_accept_details layout; initData does nothing, so
 * everything shown comes from the layout itself.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;

public class AcceptDetailsActivity extends BaseSupportActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_accept_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
