/*
 * Assigns NetMonitoringActivity's thirteen bound view fields by ID from a root view and sets them
 * back to null on unbind. In both steps it chains to WrapperBaseActivity_ViewBinding, which
 * handles the base class's views.
 */
package com.prilania.vtbnetspeed.ui.mime.monitor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbnetspeed.R;
import com.prilania.vtbnetspeed.widget.view.ClockView;

public class NetMonitoringActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null marks that the bindings have already been cleared.
     */
    private NetMonitoringActivity target;

    @UiThread
    public NetMonitoringActivity_ViewBinding(NetMonitoringActivity target) {
        // With no root given, the window's decor view is used, so every ID is searched in the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetMonitoringActivity_ViewBinding(NetMonitoringActivity target, View source) {
        // The base binding runs first, so the base class's views are bound before this class's own
        // fields.
        super(target, source);

        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the ID is missing under source or the
        // view has another type, so a layout change that drops one of these IDs fails here at bind
        // time.
        target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
        target.conTwo = Utils.findRequiredViewAsType(source, R.id.con_two, "field 'conTwo'", ConstraintLayout.class);
        target.conThree = Utils.findRequiredViewAsType(source, R.id.con_three, "field 'conThree'", ConstraintLayout.class);
        target.clockView = Utils.findRequiredViewAsType(source, R.id.clock_view, "field 'clockView'", ClockView.class);
        target.tvIpOne = Utils.findRequiredViewAsType(source, R.id.tv_ip_one, "field 'tvIpOne'", TextView.class);
        target.tvIpTwo = Utils.findRequiredViewAsType(source, R.id.tv_ip_two, "field 'tvIpTwo'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pb'", ProgressBar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NetMonitoringActivity target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null releases the activity's references to its views.
        target.ivHistory = null;
        target.ivWifi = null;
        target.ivMenu = null;
        target.tvUp = null;
        target.tvDownload = null;
        target.tvMs = null;
        target.conTwo = null;
        target.conThree = null;
        target.clockView = null;
        target.tvIpOne = null;
        target.tvIpTwo = null;
        target.pb = null;
        target.container = null;

        // The base class's views are cleared last, after this class's own fields.
        super.unbind();
    }
}
