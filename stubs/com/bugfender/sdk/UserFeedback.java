/*
 * Stand-in for the maker's wrapper of a remote logging service (com.bugfender.sdk, not
 * available): its user feedback form. The feedback is written to the log.
 */
package com.bugfender.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks the user for a feedback text and logs it (tag "UserFeedback").
 */
public final class UserFeedback {

    private UserFeedback() {
    }

    /** Shows the feedback form over the given activity; "Send" logs the text. */
    public static void sendFeedback(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            MyBugfender.Log.w("UserFeedback", "No screen to ask for feedback on");
            return;
        }
        EditText input = new EditText(context);
        input.setHint("Describe the problem");
        new AlertDialog.Builder(context)
                .setTitle("Send Feedback")
                .setView(input)
                .setPositiveButton("Send", (dialog, which) -> {
                    MyBugfender.Log.d("UserFeedback", input.getText().toString(), android.util.Log.INFO);
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
