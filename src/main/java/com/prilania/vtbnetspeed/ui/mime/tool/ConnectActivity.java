/*
 * Network tool screen whose mode comes from the intent's "type" extra: "Ping", "port", "DNS" or
 * "Traceroute". initView reads the mode, sets the title and shows the count and loss panel only
 * for Ping and port. Start checks the host, resets the outputs and hands tvDetails to a DnsTask,
 * TraceTask or PingTask, which write their results into it; in Ping mode a text watcher on
 * tvDetails turns that output into a loss rate. The port check instead calls PingUtil off the main
 * thread and fills the panel itself.
 */
package com.prilania.vtbnetspeed.ui.mime.tool;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbnetspeed.R;
import com.prilania.vtbnetspeed.utils.PingUtil;
import com.prilania.vtbnetspeed.utils.Task.DnsTask;
import com.prilania.vtbnetspeed.utils.Task.InfoTask;
import com.prilania.vtbnetspeed.utils.Task.PingTask;
import com.prilania.vtbnetspeed.utils.Task.TraceTask;
import com.prilania.vtbnetspeed.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConnectActivity extends WrapperBaseActivity {


    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.con_show)
    ConstraintLayout conShow;
    /**
     * Set only in initView. The text watcher and onClick dereference it, so they need the extra to
     * be present, since switch or equals on a null String throws NullPointerException.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
    }
    @Override
    public void initView() {
        // Lets the details view scroll when a task writes more lines than fit.
        tvDetails.setMovementMethod(ScrollingMovementMethod.getInstance());
        type = getIntent().getStringExtra("type");

        // "port" gets a fixed title; any other mode uses its type string itself as the toolbar
        // title.
        if ("port".equals(type)) {
            initToolBar("端口检测");
        } else
            initToolBar(type);

        // ping状态字段隐藏显示.
        if ("Ping".equals(type) || "port".equals(type)) {
            // INVISIBLE keeps the panel's space in the layout, so the details view does not shift
            // between modes.
            conShow.setVisibility(View.VISIBLE);
        } else {
            conShow.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void bindEvent() {
        tvStart.setOnClickListener(this);
        // Fires on every change to tvDetails, including the clear in onClick and each write by a
        // task, so the loss figure updates as Ping output arrives.
        tvDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable editable) {
                if (type.equals("Ping")) {
                    if (!VTBStringUtils.isEmpty(editable.toString())) {
                        String pingOutput = tvDetails.getText().toString();
                        float value = PingUtil.getPacketLossPingStringOnFloat(pingOutput);
                        // A result of -1 is taken to mean no loss figure can be read yet, so count
                        // and rate keep the 0 set in onClick until the output holds one.
                        if (value != -1) {
                            tvCount.setText("10");
                            // Float concatenation gives a value such as 20.0 as "20.0%".
                            tvRate.setText(value + "%");
                        }
                    }
                }

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                String url = etUrl.getText().toString().trim();
                if (VTBStringUtils.isEmpty(url)) {
                    ToastUtils.showShort("请先输入域名/主机");
                    return;
                }
                // The outputs are reset before each run. Clearing tvDetails fires the watcher with
                // empty text, which its isEmpty check skips.
                VTBStringUtils.closeSoftKeyboard(this);
                tvDetails.setText("");
                tvCount.setText("0");
                tvRate.setText("0");
                // An unmatched type does nothing after the reset. A null type throws here because
                // switch on a null String raises NullPointerException.
                switch (type) {
                    case "Ping":
                        ping(url);
                        break;
                    case "port":
                        portDetection(url);
                        break;
                    case "DNS":
                        dns(url);
                        break;
                    case "Traceroute":
                        trace(url);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    // DNS检测
    private void dns(String url) {
        DnsTask dns = new DnsTask(url, tvDetails);
        dns.doTask();
    }

    // 追踪路由
    private void trace(String url) {
        TraceTask trace = new TraceTask(this, url, tvDetails);
        trace.doTask();
    }

    // 信息
    private void info(String url) {
        InfoTask info = new InfoTask(url, tvDetails);
        info.doTask();
    }

    // Ping
    private void ping(String url) {
        // 去掉http://或https://
        if (url.startsWith("http://") || url.startsWith("https://")) {
            url = url.replace("http://", "").replace("https://", "");
        }

        PingTask ping = new PingTask(url, tvDetails);
        ping.doTask();

    }

    private void portDetection(String url) {
        // Unlike ping, the port check requires a scheme and passes the full string to PingUtil
        // unchanged.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The dialog is hidden in both the result and the error consumer, so it closes
            // whichever way the ping ends.
            showLoadingDialog();
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // The blocking ping runs on an io-scheduler thread; only its output string
                    // moves to the main thread, where the views are touched.
                    emitter.onNext(PingUtil.getPacketLossOnPingString(url, 10, 100));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String pingOutput) throws Exception {
                            hideLoadingDialog();
                            float value = PingUtil.getPacketLossPingStringOnFloat(pingOutput);
                            // On -1 the user gets a failure toast and the outputs keep their reset
                            // values. Otherwise the details are replaced only by non-empty output,
                            // and count and rate are filled.
                            if (value != -1) {
                                if (!VTBStringUtils.isEmpty(pingOutput)) {
                                    tvDetails.setText(pingOutput);
                                }
                                tvCount.setText("10");
                                tvRate.setText(value + "%");

                            } else {
                                ToastUtils.showShort("连接失败,请检查url是否正确");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Any exception from the ping gives the same failure toast as an
                            // unreadable result.
                            hideLoadingDialog();
                            ToastUtils.showShort("连接失败,请检查url是否正确");
                        }
                    });

        } else {
            ToastUtils.showShort("请添加http:// 或 https://");
        }

    }
}
