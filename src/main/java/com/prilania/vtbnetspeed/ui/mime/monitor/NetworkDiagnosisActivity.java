/*
 * Runs a network diagnosis when the button is tapped. A ping check fills the connection,
 * communication and DNS status labels, and a speed test drives the dial and a signal-strength
 * label. portDetection() shows the loading dialog, pings on an io thread and hides the dialog on
 * either outcome. start() builds a SpeedManager whose finish callback posts to mHandler and saves
 * one WifiEntity through dao, then runs the test on an io thread and enables the button again.
 * initView only creates dao, so nothing runs until the button is tapped.
 */
package com.prilania.vtbnetspeed.ui.mime.monitor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.prilania.vtbnetspeed.utils.DeviceUtils;
import com.prilania.vtbnetspeed.utils.PingUtil;
import com.prilania.vtbnetspeed.utils.Task.DnsTask;
import com.prilania.vtbnetspeed.utils.VTBTimeUtils;
import com.prilania.vtbnetspeed.widget.view.ClockView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NetworkDiagnosisActivity extends WrapperBaseActivity {

    @BindView(R.id.clock_view)
    ClockView clockView;
    @BindView(R.id.tv_dns)
    TextView tvDns;
    @BindView(R.id.tv_connected)
    TextView tvConnected;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    @BindView(R.id.tv_signal)
    TextView tvSignal;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.con_two)
    ConstraintLayout conTwo;

    /**
     * Replaced by start() on each button tap.
     */
    private SpeedManager speedManager;
    /**
     * Created in initView; finishSpeed writes through it, so it must exist before the first test.
     */
    private WifiDaoUtil dao;

    public final int MSG_DELAY = 1;
    public final int MSG_FINISH = 2;

    /**
     * Bound to the main looper so finishSpeed can post from any thread. Only MSG_FINISH has a
     * case; any other code is ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    // These keys must match the ones written in finishSpeed below.
                    final String[] downResult = msg.getData().getStringArray("downResult");
                    final long finalDownSpeed = msg.getData().getLong("finalDownSpeed");
                    final String[] upResult = msg.getData().getStringArray("upResult");
                    final long finalUpSpeed = msg.getData().getLong("finalUpSpeed");

                    setSpeedView(finalDownSpeed, downResult);
                    // The signal label comes from the upload result. MB or GB gives 强. For KB,
                    // above 200 gives 强, above 30 up to 200 gives 正常, and 30 or less gives 弱. Any
                    // other unit also gives 弱. For example, 120 with a KB unit gives 正常.
                    double up = Double.valueOf(upResult[0]);
                    if (upResult[1].contains("MB") || upResult[1].contains("GB")) {
                        tvSignal.setText("强");
                    } else if (upResult[1].contains("KB")) {
                        if (up > 200) {
                            tvSignal.setText("强");
                        } else if (up > 30) {
                            tvSignal.setText("正常");
                        } else {
                            tvSignal.setText("弱");
                        }
                    } else {
                        tvSignal.setText("弱");
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_diagnosis);
    }

    @Override
    public void initView() {
        // Unlike the monitoring screen, no test runs here until tv_button is tapped.
        initToolBar("网络诊断");
        dao = new WifiDaoUtil(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindEvent() {
        // Both views send their clicks to onClick, which dispatches them by view ID.
        tvButton.setOnClickListener(this);
        conTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_button:
                // Both checks start together and finish independently. The ping updates the three
                // status labels, and the speed test updates the clock and signal label. The button
                // stays disabled until the speed test ends, so tests never overlap.
                tvButton.setEnabled(false);
                portDetection();
                start();
                break;
            case R.id.con_two:
                // The settings row only shows a toast.
                ToastUtils.showShort("设置");

                break;

        }
    }

    private void dns(){
        TextView txt = new TextView(this);
        txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvDns.setText("正常");
            }
        });
        DnsTask task = new DnsTask("www.baidu.com",txt);
        task.doTask();
    }


    /**
     * Owns the loading dialog: it is shown here and hidden on both subscriber paths. PingUtil
     * turns the ping output into a float. A value of -1 counts as failure and shows a toast,
     * leaving the labels as they were. Any other value, including 0, sets all three labels to 正常.
     * An exception thrown during the ping also ends in the error toast.
     */
    private void portDetection() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(PingUtil.getPacketLossOnPingString("http://www.baidu.com:8080",5,100));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        float d = PingUtil.getPacketLossPingStringOnFloat(s);
                        if(d != -1){
                            tvConnected.setText("正常");
                            tvCommunication.setText("正常");
                            tvDns.setText("正常");
                        }else{
                            ToastUtils.showShort("连接失败,请检查url是否正确");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                        ToastUtils.showShort("连接失败,请检查url是否正确");
                    }
                });
    }

    private void start() {
        // A new record for each tap. Its ms is never set here, because the delay listener below
        // does nothing.
        WifiEntity entity = new WifiEntity();
        speedManager = new SpeedManager.Builder()
                .setNetDelayListener(new NetDelayListener() {
                    // Delay results are not used on this screen.
                    @Override
                    public void result(String delay) {

                    }
                })
                .setSpeedListener(new SpeedListener() {
                    @Override
                    public void speeding(long downSpeed, long upSpeed) {

                    }

                    @Override
                    public void finishSpeed(long downSpeed, long upSpeed) { //获取网络速度结果
                        final String[] downResult = ConverUtil.fomartSpeed(downSpeed);//下载
                        final String[] upResult = ConverUtil.fomartSpeed(upSpeed);//上传

                        // Posting to mHandler moves the dial and signal-label updates onto the
                        // main looper.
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
                        // Exactly one row is inserted for each completed test, without a delay
                        // value.
                        dao.insertWifi(entity);

                    }
                })
                .setPindCmd("www.baidu.com") //检测网络延迟的地址
                .setSpeedCount(5)  //速度检测的次数
                .setSpeedTimeOut(2000) //检测超时时间
                .builder();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                speedManager.startSpeed();
                // The empty string only completes the thread hop. The subscriber ignores the value and
                // enables the button again.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Both the success and the error path enable the button again, so it can
                        // be tapped for a new diagnosis.
                        tvButton.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        tvButton.setEnabled(true);
                        ToastUtils.showShort("测速失败,请检查网络连接");
                    }
                });

    }


    /**
     * Returns without touching the dial unless result holds exactly a value and a unit. Otherwise
     * the dial gets ConverUtil's percent for the raw download speed and the label "value unit".
     */
    private void setSpeedView(long speed, final String[] result) {
        if (null == result || 2 != result.length) {
            return;
        }
        clockView.setCompleteDegree(ConverUtil.getSpeedPercent(speed), result[0] + " " + result[1]);
    }
}
