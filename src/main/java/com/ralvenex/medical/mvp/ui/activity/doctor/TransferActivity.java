/*
 * Shows three TransferFragment pages under a sliding tab bar. initData builds one fragment each
 * for TYPE_STEP, TYPE_HPV and TYPE_LUNG, in that order. It then hands them, together with the
 * three titles in types, to stlTransferType, which drives vpTransfer.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.fragment.TransferFragment;

import java.util.ArrayList;

import me.common.widget.SlideTabLayout;

public class TransferActivity extends BaseSupportActivity {

    public static final int TYPE_STEP = 0;
    public static final int TYPE_HPV = 1;
    public static final int TYPE_LUNG = 2;

    @BindView(R.id.stl_transfer_type)
    SlideTabLayout stlTransferType;
    @BindView(R.id.vp_transfer)
    ViewPager vpTransfer;

    private String[] types = {"待接收", "已发起", "已分配"};

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TransferFragment.newInstance(TYPE_STEP));
        fragments.add(TransferFragment.newInstance(TYPE_HPV));
        fragments.add(TransferFragment.newInstance(TYPE_LUNG));
        // types and fragments both have three entries in matching order, so adding a page means
        // adding an entry to both.
        stlTransferType.setViewPager(vpTransfer, types, this, fragments);
    }
}
