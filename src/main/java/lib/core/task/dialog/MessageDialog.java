/*
 * Inflates dialog_task_message into a BottomDialog and labels its button with the given text. The
 * title and text views stay public, so subclass constructors fill them once super returns.
 */
package lib.core.task.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.green.R;

import app.core.ui.dialog.BottomDialog;

/**
 * The tasks' message dialogs: a title, a text, a button and a close; either closes the dialog,
 * the button then runs onConfirm.
 */
public class MessageDialog extends BottomDialog {

    public final TextView title, text;

    public MessageDialog(Context context, String button) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_task_message, null);
        title = layout.findViewById(R.id.tv_reward_tip);
        text = layout.findViewById(R.id.dialog_text_title);
        TextView confirm = layout.findViewById(R.id.dialog_btn);
        confirm.setText(button);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is requested before onConfirm runs, so the hook acts on a dialog
                // already told to close; the close button never reaches the hook.
                dismiss();
                onConfirm();
            }
        });
        layout.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCustomView(layout);
    }

    /**
     * Does nothing here, so a plain MessageDialog's button only closes it; subclasses override it
     * to act.
     */
    protected void onConfirm() {
    }
}
