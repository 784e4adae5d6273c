/*
 * Assigns ConnectActivity's six view fields from a root view and clears them on unbind; the
 * superclass binds its own fields before these and unbinds them after.
 */
package com.prilania.vtbnetspeed.ui.mime.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbnetspeed.R;

public class ConnectActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private ConnectActivity target;

  public ConnectActivity_ViewBinding(ConnectActivity target) {
    // With no explicit root, this searches the activity window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectActivity_ViewBinding(ConnectActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, and the error names the
    // quoted field, so a mismatched layout fails here.
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.conShow = Utils.findRequiredViewAsType(source, R.id.con_show, "field 'conShow'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ConnectActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, so each binding is unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUrl = null;
    target.tvStart = null;
    target.tvCount = null;
    target.tvRate = null;
    target.tvDetails = null;
    target.conShow = null;

    // The superclass releases its own bindings only after this class's fields are cleared.
    super.unbind();
  }
}
