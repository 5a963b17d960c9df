/*
 * newInstance stores the action and makes the dialog not cancelable, so only complete closes it:
 * it dismisses first, then runs the action.
 */
package app.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import tr.veldara.ekt.birislem.R;

/**
 * Shows the please-wait text until complete() is called, which closes it and then runs the
 * action it was made with.
 */
public class WaitDialog extends DialogFragment {
  private Runnable onComplete;

  public static WaitDialog newInstance(Runnable onComplete) {
    WaitDialog dialog = new WaitDialog();
    dialog.onComplete = onComplete;
    dialog.setCancelable(false);
    return dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireActivity()).setMessage(R.string.please_wait).create();
  }

  public void complete() {
    // Allowing state loss lets complete work even after the activity has saved its state.
    dismissAllowingStateLoss();
    onComplete.run();
  }
}
