/*
 * Runs a speed and latency test as soon as the screen is set up, then shows the latency, the
 * download and upload figures, a dial, an upload progress bar, and the external and local IP
 * addresses. start() builds a SpeedManager whose callbacks post Messages to mHandler, which
 * updates the views on the main looper; the finish callback also saves one WifiEntity through dao.
 * The test and the external IP lookup run on an RxJava io thread, while the local IP is read
 * directly in start(). initView must create dao before calling start(), because the finish
 * callback writes through it.
 */
package com.prilania.vtbnetspeed.ui.mime.monitor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.tools.speedlib.SpeedManager;
import com.tools.speedlib.listener.NetDelayListener;
import com.tools.speedlib.listener.SpeedListener;
import com.tools.speedlib.utils.ConverUtil;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbnetspeed.R;
import com.prilania.vtbnetspeed.entitys.WifiEntity;
import com.prilania.vtbnetspeed.greendao.daoUtils.WifiDaoUtil;
import com.prilania.vtbnetspeed.ui.mime.set.SetActivity;
import com.prilania.vtbnetspeed.ui.mime.tool.ToolActivity;
import com.prilania.vtbnetspeed.utils.DeviceUtils;
import com.prilania.vtbnetspeed.utils.NetWorkSpeedUtils;
import com.prilania.vtbnetspeed.utils.VTBTimeUtils;
import com.prilania.vtbnetspeed.widget.view.ClockView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NetMonitoringActivity extends WrapperBaseActivity {

    /**
     * Each annotated field is assigned by ID in NetMonitoringActivity_ViewBinding and set back to
     * null when that binding unbinds.
     */
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.con_two)
    ConstraintLayout conTwo;
    @BindView(R.id.con_three)
    ConstraintLayout conThree;
    @BindView(R.id.clock_view)
    ClockView clockView;
    @BindView(R.id.tv_ip_one)
    TextView tvIpOne;
    @BindView(R.id.tv_ip_two)
    TextView tvIpTwo;
    @BindView(R.id.pb_one)
    ProgressBar pb;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Rebuilt on every start() call, with listeners that capture the WifiEntity created in that
     * same call.
     */
    private SpeedManager speedManager;
    /**
     * Created in initView before start(); finishSpeed inserts each completed test through it.
     */
    private WifiDaoUtil dao;

    /**
     * Message codes for mHandler. Because they are final ints set from constants, they count as
     * constant variables and can be used as switch case labels.
     */
    public final int MSG_DELAY = 1;
    public final int MSG_FINISH = 2;

    /**
     * Bound to the main looper, so the speed callbacks can post from any thread and the view
     * updates still run on the UI thread. Any other what value matches no case and is ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_DELAY:
                    // obj holds the delay string exactly as the NetDelayListener reported it.
                    tvMs.setText(msg.obj.toString());
                    break;
                case MSG_FINISH:
                    // These Bundle keys must match the ones written in finishSpeed; a key that is
                    // absent gives a null array here, and the indexing below needs both arrays.
                    final String[] downResult = msg.getData().getStringArray("downResult");
                    final long finalDownSpeed = msg.getData().getLong("finalDownSpeed");
                    final String[] upResult = msg.getData().getStringArray("upResult");
                    final long finalUpSpeed = msg.getData().getLong("finalUpSpeed");

                    // Here the value and unit are joined with no space, while setSpeedView passes
                    // them to the dial with a space between.
                    tvDownload.setText(downResult[0] + downResult[1]);
                    setSpeedView(finalDownSpeed, downResult);
                    tvUp.setText(upResult[0] + upResult[1]);
                    // The upload bar has three steps. A unit containing MB or GB fills it. For KB,
                    // 250 gives 100, 150 gives 50 and 20 gives 0. A unit matching none of these
                    // leaves the earlier progress as it was.
                    double up = Double.valueOf(upResult[0]);
                    if (upResult[1].contains("MB") || upResult[1].contains("GB")) {
                        pb.setProgress(100);
                    } else if (upResult[1].contains("KB")) {
                        if (up > 200) {
                            pb.setProgress(100);
                        } else if (up > 30) {
                            pb.setProgress(50);
                        } else {
                            pb.setProgress(0);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_monitoring);
    }

    @Override
    public void initView() {
        initToolBar("网络监测");
        showRightImage();
        // The right toolbar image shows the settings icon; onClick opens SetActivity for the
        // iv_title_right ID.
        getRightImageRight().setImageResource(R.mipmap.ic_set);
        dao = new WifiDaoUtil(this);
        // The test starts as soon as the views are set up, with no user action needed.
        start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindEvent() {
        // This activity handles the clicks for all four views; onClick dispatches them by view ID.
        conTwo.setOnClickListener(this);
        ivHistory.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivWifi.setOnClickListener(this);

        setRightImageOnClickListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                skipAct(ToolActivity.class);
                break;
            case R.id.con_two:
                // Toggles the extra section: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
                // VISIBLE.
                conThree.setVisibility(conThree.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_title_right:
                skipAct(SetActivity.class);
                break;
            case R.id.iv_wifi:
                ToastUtils.showShort("网络诊断");
                skipAct(NetworkDiagnosisActivity.class);
                break;

        }
    }

    /**
     * One entity is filled across two callbacks. The delay callback sets ms, and finishSpeed sets
     * the rest and inserts it. ms is only stored if the delay result arrives before finishSpeed.
     * The loading dialog shown here is hidden in finishSpeed, or on an error.
     */
    private void start() {
        // A new record for each start() call, shared only by the two listeners below.
        WifiEntity entity = new WifiEntity();
        showLoadingDialog();
        speedManager = new SpeedManager.Builder()
                .setNetDelayListener(new NetDelayListener() {
                    @Override
                    public void result(String delay) { //获取网络延迟
                        // A new Message is created for each result; mHandler shows the delay text
                        // on tvMs.
                        final Message msg = new Message();
                        msg.what = MSG_DELAY;
                        msg.obj = delay;
                        mHandler.sendMessage(msg);

                        entity.setMs(delay);
                    }
                })
                .setSpeedListener(new SpeedListener() {
                    @Override
                    public void speeding(long downSpeed, long upSpeed) {

                    }

                    @Override
                    public void finishSpeed(long downSpeed, long upSpeed) { //获取网络速度结果
                        // The code treats index 0 as the numeric value and index 1 as the unit,
                        // the same two-element shape setSpeedView checks for.
                        final String[] downResult = ConverUtil.fomartSpeed(downSpeed);//下载
                        final String[] upResult = ConverUtil.fomartSpeed(upSpeed);//上传

                        final Message msg = new Message();
                        msg.what = MSG_FINISH;
                        Bundle data = new Bundle();
                        data.putStringArray("downResult", downResult);
                        data.putLong("finalDownSpeed", downSpeed);
                        data.putStringArray("upResult", upResult);
                        data.putLong("finalUpSpeed", upSpeed);
                        msg.setData(data);
                        mHandler.sendMessage(msg);

                        // The network type is read when the test finishes, not when it starts.
                        entity.setNetworkType(DeviceUtils.WifiConnected(mContext) ? "wifi" : "mobile");
                        entity.setTime(VTBTimeUtils.currentDateParserLong());
                        entity.setDownloadSpeed(downResult[0] + downResult[1]);
                        entity.setUploadSpeed(upResult[0] + upResult[1]);
                        // Exactly one row is inserted for each completed test.
                        dao.insertWifi(entity);

                        hideLoadingDialog();

                    }
                })
                .setPindCmd("www.baidu.com") //检测网络延迟的地址
                .setSpeedCount(6)  //速度检测的次数
                .setSpeedTimeOut(2000) //检测超时时间
                .builder();

        // startSpeed() and the external IP lookup run on an io thread. The lookup runs after
        // startSpeed() returns, and the IP is delivered to the main thread. If either throws, the
        // error consumer hides the loading dialog and tells the user.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                speedManager.startSpeed();
                emitter.onNext(NetWorkSpeedUtils.getNetExtraNetIpAddress());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tvIpOne.setText(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                        ToastUtils.showShort("测速失败,请检查网络连接");
                    }
                });

        // The local address is read directly here, apart from the io chain above, so tvIpTwo can
        // be filled before the test or the external lookup has finished.
        String ip = NetWorkSpeedUtils.getIntranetIPAddress(this);
        tvIpTwo.setText(ip);

    }


    /**
     * Returns without touching the dial unless result holds exactly a value and a unit. Otherwise
     * the dial gets ConverUtil's percent for the raw speed and the label "value unit", with a
     * space.
     */
    private void setSpeedView(long speed, final String[] result) {
        if (null == result || 2 != result.length) {
            return;
        }
        clockView.setCompleteDegree(ConverUtil.getSpeedPercent(speed), result[0] + " " + result[1]);
    }
}
