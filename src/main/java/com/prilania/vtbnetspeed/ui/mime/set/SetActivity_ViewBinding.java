/*
 * Assigns SetActivity's five row fields from a root view and clears them again on unbind; the
 * superclass binds its own fields before these and unbinds them after.
 */
package com.prilania.vtbnetspeed.ui.mime.set;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbnetspeed.R;

public class SetActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private SetActivity target;

  public SetActivity_ViewBinding(SetActivity target) {
    // With no explicit root, this searches the activity window's decor view, which holds whatever
    // content setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent or is not a LinearLayout, and the error names the
    // quoted field. A layout lacking any row fails here rather than later in bindEvent.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_mine_clear, "field 'llClear'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMessage = null;
    target.llClear = null;
    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;

    super.unbind();
  }
}
