/*
 * Lists DtdServiceEntity records for one status tab in a single non-paged request, each row
 * showing avatar, name, age, address, appointment time, a status label and a distance derived from
 * the address. The status travels from newInstance's arguments through initData to requestData,
 * which sends it with the host activity's range to the presenter; the answer comes back through
 * setDtdServiceAddData. convert fills each row and starts a lookup when no distance is cached, a
 * row tap opens the service screen, and the order button deletes the order on the server before
 * dropping the row.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.RegeocodeTask;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.di.component.DaggerDtdServiceComponent;
import com.ralvenex.medical.di.module.DtdServiceModule;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.DtdServiceEntity;
import com.ralvenex.medical.mvp.presenter.DtdServiceActivityPresenter;
import com.ralvenex.medical.mvp.ui.activity.home.DtdServiceActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * 描述:服务
 */
public class DtdServiceFragment extends BaseLCEFragment<DtdServiceEntity, DtdServiceActivityPresenter>
    implements DtdServiceActivityContract.View {

  /**
   * Codes compared with the tab status and with each item's status in convert; an empty status, as
   * in TYPE_ALL_DTD, adds no status key to the request.
   */
  public static final String TYPE_WAIT_DTD = "7";
  public static final String TYPE_ACCESS_DTD = "8";
  public static final String TYPE_FINISH_DTD = "6";
  public static final String TYPE_ALL_DTD = "";
  public static final String DTD_SERVICE_STATUS = "DTD_SERVICE_STATUS";
  @BindView(R.id.rcv_common)
  RecyclerView rcvCommon;
  /**
   * Never null once initData has run, since getString falls back to an empty string for a missing
   * or null value; convert calls equals on it.
   */
  private String status;
  /**
   * Replaced on each requestData call and used by convert for rows that have no cached distance.
   */
  private RegeocodeTask task;

  public static DtdServiceFragment newInstance(String status) {
    DtdServiceFragment fragment = new DtdServiceFragment();
    Bundle args = new Bundle();
    args.putString(DTD_SERVICE_STATUS, status);
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * Any EventBus post tagged event_report_refresh reloads the list through the base class's
   * requestData, ignoring the payload.
   */
  @Subscriber(tag = "event_report_refresh")
  public void onRefreshEvent(String event) {
    requestData();
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerDtdServiceComponent.builder()
        .appComponent(appComponent)
        .dtdServiceModule(new DtdServiceModule(this))
        .build()
        .inject(this);
  }

  /**
   * The whole list comes in one answer (no page is sent), so load-more is off.
   */
  @Override
  protected boolean isLoadMoreEnable() {
    return false;
  }

  /**
   * Page arguments are ignored; status "7" with range R builds {status=7, timeType=R}, and an
   * empty status with an empty range sends an empty map. The cast needs the host to be
   * DtdServiceActivity.
   */
  @Override
  protected void requestData(int pageIndex, int pageSize) {
    Map<String, String> map = new HashMap<>();
    if (!TextUtils.isEmpty(status)) {
      map.put("status", status);
    }
    String range = ((DtdServiceActivity) _mActivity).getRange();
    if (!TextUtils.isEmpty(range)) {
      map.put("timeType", range);
    }
    mPresenter.getDtdService(map);
    task = new RegeocodeTask(_mActivity);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    status = getArguments().getString(DTD_SERVICE_STATUS, "");
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_inspection_doc;
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.include_common_recycler;
  }

  @Override
  protected RecyclerView createRecyclerView() {
    rcvCommon.addItemDecoration(new LineItemDecoration(ContextCompat.getColor(_mActivity, R.color.transparent), 20));
    return rcvCommon;
  }

  @Override
  protected void convert(final ViewHelper helper, DtdServiceEntity item) {
    TextView tv_distance = helper.getView(R.id.tv_distance);
    // Tagging the view with its item lets the asynchronous lookup tell whether this recycled view
    // still shows the same item.
    tv_distance.setTag(R.id.tv_distance, item);
    if (TextUtils.isEmpty(item.mDistance)) {
      task.getFromAddressObservable(item.address)
          .compose(RxUtils.applySchedulers(false))
          .subscribe(s -> {
            // If the view was rebound meanwhile from item A to item B, the tag holds B and A's
            // distance is not written on B's row.
            if (tv_distance.getTag(R.id.tv_distance) == item) {
              tv_distance.setText("距离" + s);
            }

            // Cached on the item either way, so the next bind of A takes the else branch without
            // another lookup.
            item.mDistance = "距离" + s;
          });
    } else {
      tv_distance.setText(item.mDistance);
    }
    CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
    GlideArms.with(DtdServiceFragment.this)
        .load(Api.getImgUrl(item.headImage))
        .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
        .into(civ_avatar);
    helper.setText(R.id.tv_nick, item.fullName);
    // Hidden first and shown again only in the two finished branches, so a reused view never keeps
    // the button from an earlier finished row.
    helper.setVisible(R.id.tv_adr_order, false);
    // A tab set to one of the three codes labels every row by that code; only when it matches
    // none, as on the all tab, does the item's own status pick the label.
    if (status.equals(TYPE_WAIT_DTD)) {
      helper.setText(R.id.tv_score, "待服务");
      helper.setTextColor(R.id.tv_score, getResources().getColor(R.color.text_blue));
    } else if (status.equals(TYPE_ACCESS_DTD)) {
      helper.setText(R.id.tv_score, "待评估");
      helper.setTextColor(R.id.tv_score, getResources().getColor(R.color.tab_select));
    } else if (status.equals(TYPE_FINISH_DTD)) {
      helper.setText(R.id.tv_score, "已完成");
      helper.setTextColor(R.id.tv_score, getResources().getColor(R.color.text_FFAE3B));
      helper.setVisible(R.id.tv_adr_order, true);
    } else if (String.valueOf(item.status).equals(TYPE_WAIT_DTD)) {
      helper.setText(R.id.tv_score, "待服务");
      helper.setTextColor(R.id.tv_score, getResources().getColor(R.color.text_blue));
    }else if (String.valueOf(item.status).equals(TYPE_FINISH_DTD)) {
      helper.setText(R.id.tv_score, "已完成");
      helper.setTextColor(R.id.tv_score, getResources().getColor(R.color.text_FFAE3B));
      helper.setVisible(R.id.tv_adr_order, true);
    }else if (String.valueOf(item.status).equals(TYPE_ACCESS_DTD)) {
      helper.setText(R.id.tv_score, "待评估");
      helper.setTextColor(R.id.tv_score, getResources().getColor(R.color.tab_select));
    }

    helper.setValueText(R.id.mtv_num, item.totalQty);
    // Exactly one age view is visible per row, chosen by isMale, and only that one gets the age.
    if (item.isMale()) {
      helper.setVisible(R.id.tv_male_age, true);
      helper.setVisible(R.id.tv_nurse_female, false);
      helper.setText(R.id.tv_male_age, String.valueOf(item.userAge));
    } else {
      helper.setVisible(R.id.tv_nurse_female, true);
      helper.setVisible(R.id.tv_male_age, false);
      helper.setText(R.id.tv_nurse_female, String.valueOf(item.userAge));
    }
    helper.setText(R.id.tv_adr_ess, item.address);
    helper.setText(R.id.tv_inspection_time, item.appointDate);
    // The position is read at click time, not bind time, so it reflects rows removed since
    // binding.
    helper.getView(R.id.tv_adr_order).setOnClickListener(
        v -> {
          deleteOrderNoAI(helper.getAdapterPosition(), item);
        }
    );


  }

  /**
   * Deletes item.appointId on the io scheduler with results on the main thread, stopping at
   * FragmentEvent.DESTROY; a new RxErrorHandler per call routes failures to
   * ResponseErrorListenerImpl. Only onSuccess removes row pos and shows the toast, so a failed
   * delete leaves the list as it was.
   */
  private void deleteOrderNoAI(int pos, DtdServiceEntity item) {
    final RxErrorHandler mErrorHandler = RxErrorHandler.builder()
        .with(mContext)
        .responseErrorListener(new ResponseErrorListenerImpl())
        .build();
    ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
        .obtainRetrofitService(ApiUserService.class)
        .deleteOrderAI(item.appointId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindUntilEvent(((Lifecycleable) mContext), FragmentEvent.DESTROY))
        .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {

          @Override
          public void onSuccess(Object o) {
            getAdapter().remove(pos);
            RxToast.success("删除订单成功");
          }
        })
    ;
  }

  @Override
  protected void onItemClick(BaseGuideAdapter<DtdServiceEntity, ViewHelper> adapter, int position,
      DtdServiceEntity entity) {

    RouterUtils.startServiceActivity(entity.appointId);
  }

  @Override
  public void setDtdServiceAddData(List<DtdServiceEntity> dtdServiceList) {
    setOrAddNewData(dtdServiceList);
  }
}
