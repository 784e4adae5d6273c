/*
 * Menu of four network tools. The base setContentView binds the four rows through
 * ToolActivity_ViewBinding, and bindEvent routes their clicks to onClick. onClick maps the clicked
 * id to a type string and opens ConnectActivity with it.
 */
package com.prilania.vtbnetspeed.ui.mime.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.vtbnetspeed.R;

/**
 * The list of network tools. Each row opens ConnectActivity with the "type" that it matches.
 */
public class ToolActivity extends WrapperBaseActivity {

    /**
     * Filled by ToolActivity_ViewBinding before initView runs; null again after onDestroy unbinds.
     */
    @BindView(R.id.tv_ping)
    TextView tvPing;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.tv_dns)
    TextView tvDns;
    @BindView(R.id.tv_trace)
    TextView tvTrace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
    }

    @Override
    public void initView() {
        initToolBar("工具");
    }

    @Override
    public void bindEvent() {
        tvPing.setOnClickListener(this);
        tvPort.setOnClickListener(this);
        tvDns.setOnClickListener(this);
        tvTrace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The type strings differ in case and wording and are passed as they stand, so
        // ConnectActivity receives exactly these spellings.
        String type;
        switch (v.getId()) {
            case R.id.tv_ping:
                type = "Ping";
                break;
            case R.id.tv_port:
                type = "port";
                break;
            case R.id.tv_dns:
                type = "DNS";
                break;
            case R.id.tv_trace:
                type = "Traceroute";
                break;
            // Any other id, such as the right title image if it is ever wired to this listener,
            // starts nothing.
            default:
                return;
        }
        Intent intent = new Intent(this, ConnectActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
