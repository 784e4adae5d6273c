/*
 * Binding for ToolActivity. The super constructor binds the title bar first, then the four tool
 * rows are looked up. unbind clears the rows and then calls the base unbind, which clears the
 * title bar.
 */
package com.prilania.vtbnetspeed.ui.mime.tool;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbnetspeed.R;

public class ToolActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's target so each level can type and clear its own reference.
   */
  private ToolActivity target;

  public ToolActivity_ViewBinding(ToolActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
    target.tvDns = Utils.findRequiredViewAsType(source, R.id.tv_dns, "field 'tvDns'", TextView.class);
    target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_trace, "field 'tvTrace'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPing = null;
    target.tvPort = null;
    target.tvDns = null;
    target.tvTrace = null;

    // Must come last and must run, since the base unbind is marked CallSuper and clears the
    // title-bar fields.
    super.unbind();
  }
}
