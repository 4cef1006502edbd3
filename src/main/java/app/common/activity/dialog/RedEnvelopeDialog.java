package app.common.activity.dialog;

import android.content.Context;

import lib.core.task.dialog.MessageDialog;

/**
 * Shows the money of a red packet just opened and the red-packet balance.
 */
public class RedEnvelopeDialog extends MessageDialog {

    public RedEnvelopeDialog(Context context) {
        super(context, "开心收下");
    }

    public void setData(String money, String exchangeCoupon, String source) {
        title.setText(String.format("恭喜获得%s元", money));
        text.setText(String.format("红包余额%s元，满额即可提现", exchangeCoupon));
    }
}
