/*
 * Binds NetworkDiagnosisActivity's seven view fields by ID after the base binding has bound its
 * own views, and on unbind clears them before the base binding clears its views.
 */
package com.prilania.vtbnetspeed.ui.mime.monitor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbnetspeed.R;
import com.prilania.vtbnetspeed.widget.view.ClockView;

public class NetworkDiagnosisActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null marks that the bindings have already been cleared.
     */
    private NetworkDiagnosisActivity target;

    @UiThread
    public NetworkDiagnosisActivity_ViewBinding(NetworkDiagnosisActivity target) {
        // With no root given, the window's decor view is used as the search root for every ID.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetworkDiagnosisActivity_ViewBinding(NetworkDiagnosisActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its ID is missing or the view has another type, so a layout
        // mismatch fails when the binding is created.
        target.clockView = Utils.findRequiredViewAsType(source, R.id.clock_view, "field 'clockView'", ClockView.class);
        target.tvDns = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tvDns'", TextView.class);
        target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tv_connected, "field 'tvConnected'", TextView.class);
        target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
        target.tvSignal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
        target.conTwo = Utils.findRequiredViewAsType(source, R.id.con_two, "field 'conTwo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NetworkDiagnosisActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these fields to null drops the activity's references to its views before the
        // base class clears its own.
        target.clockView = null;
        target.tvDns = null;
        target.tvConnected = null;
        target.tvCommunication = null;
        target.tvSignal = null;
        target.tvButton = null;
        target.conTwo = null;

        super.unbind();
    }
}
